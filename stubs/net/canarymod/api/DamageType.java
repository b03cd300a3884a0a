// Stand-in for CanaryLib's DamageType.
package net.canarymod.api;

public enum DamageType {
    FALL, GENERIC
}
