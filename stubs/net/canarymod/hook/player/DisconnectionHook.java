// Stand-in for CanaryLib's DisconnectionHook.
package net.canarymod.hook.player;

import net.canarymod.api.entity.living.humanoid.Player;
import net.canarymod.hook.Hook;

public class DisconnectionHook extends Hook {

    private Player player;

    public DisconnectionHook(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
