// Stand-in for CanaryLib's GameModeChangeHook.
package net.canarymod.hook.player;

import net.canarymod.api.GameMode;
import net.canarymod.api.entity.living.humanoid.Player;
import net.canarymod.hook.Hook;

public class GameModeChangeHook extends Hook {

    private Player player;
    private GameMode oldMode;
    private GameMode newMode;

    public GameModeChangeHook(Player player, GameMode oldMode, GameMode newMode) {
        this.player = player;
        this.oldMode = oldMode;
        this.newMode = newMode;
    }

    public Player getPlayer() {
        return player;
    }

    public GameMode getOldMode() {
        return oldMode;
    }

    public GameMode getNewMode() {
        return newMode;
    }
}
