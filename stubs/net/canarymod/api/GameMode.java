// Stand-in for CanaryLib's GameMode.
package net.canarymod.api;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
