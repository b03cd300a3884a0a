// Stand-in for CanaryLib's DamageHook.
package net.canarymod.hook.entity;

import net.canarymod.api.DamageSource;
import net.canarymod.api.entity.Entity;
import net.canarymod.hook.Hook;

public class DamageHook extends Hook {

    private Entity defender;
    private DamageSource source;

    public DamageHook(Entity defender, DamageSource source) {
        this.defender = defender;
        this.source = source;
    }

    public Entity getDefender() {
        return defender;
    }

    public DamageSource getDamageSource() {
        return source;
    }
}
