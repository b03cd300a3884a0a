// Stand-in for CanaryLib's HookExecutor.
package net.canarymod.hook;

import java.lang.reflect.Method;
import java.util.ArrayList;

import net.canarymod.plugin.Plugin;
import net.canarymod.plugin.PluginListener;

public class HookExecutor {

    private ArrayList<PluginListener> listeners = new ArrayList<PluginListener>();

    public void registerListener(PluginListener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /**
     * Runs handlers in registration order, while CanaryLib orders them by HookHandler priority.
     */
    public void callHook(Hook hook) {
        for (PluginListener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(HookHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(hook)) {
                    try {
                        method.invoke(listener, hook);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
