// Stand-in for CanaryLib's PluginListener.
package net.canarymod.plugin;

public interface PluginListener {
}
