// Stand-in for CanaryLib's Player.
package net.canarymod.api.entity.living.humanoid;

import java.util.Arrays;
import java.util.HashSet;

import net.canarymod.Canary;
import net.canarymod.api.GameMode;
import net.canarymod.api.entity.Entity;
import net.canarymod.hook.player.GameModeChangeHook;

public class Player extends Entity {

    private String name;
    private HashSet<String> permissions;
    private GameMode mode = GameMode.SURVIVAL;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = new HashSet<String>(Arrays.asList(permissions));
    }

    @Override
    public boolean isPlayer() {
        return true;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public GameMode getMode() {
        return mode;
    }

    public void setMode(GameMode mode) {
        GameMode old = this.mode;
        this.mode = mode;
        Canary.hooks().callHook(new GameModeChangeHook(this, old, mode));
    }

    /**
     * Prints to standard output with the name in brackets, where CanaryLib's Player sends the text
     * to that player's chat.
     */
    public void message(String text) {
        System.out.println("[" + name + "] " + text);
    }

    public void notice(String text) {
        message("\u00a7c" + text);
    }
}
