// Stand-in for CanaryLib's Canary.
package net.canarymod;

import net.canarymod.api.Server;
import net.canarymod.hook.HookExecutor;

public class Canary {

    private static final HookExecutor hooks = new HookExecutor();
    private static final Server server = new Server();

    public static HookExecutor hooks() {
        return hooks;
    }

    public static Server getServer() {
        return server;
    }
}
