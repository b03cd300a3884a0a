// Stand-in for CanaryLib's DamageSource.
package net.canarymod.api;

public class DamageSource {

    private DamageType type;

    public DamageSource(DamageType type) {
        this.type = type;
    }

    public DamageType getDamagetype() {
        return type;
    }
}
