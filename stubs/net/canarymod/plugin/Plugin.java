// Stand-in for CanaryLib's Plugin.
package net.canarymod.plugin;

public abstract class Plugin {

    public abstract boolean enable();

    public abstract void disable();
}
