// Stand-in for CanaryLib's Entity.
package net.canarymod.api.entity;

public class Entity {

    public boolean isPlayer() {
        return false;
    }
}
