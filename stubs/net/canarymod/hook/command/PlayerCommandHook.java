// Stand-in for CanaryLib's PlayerCommandHook.
package net.canarymod.hook.command;

import net.canarymod.api.entity.living.humanoid.Player;
import net.canarymod.hook.Hook;

public class PlayerCommandHook extends Hook {

    private Player player;
    private String[] command;

    public PlayerCommandHook(Player player, String[] command) {
        this.player = player;
        this.command = command;
    }

    public Player getPlayer() {
        return player;
    }

    public String[] getCommand() {
        return command;
    }
}
