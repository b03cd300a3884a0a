// Stand-in for CanaryLib's Server.
package net.canarymod.api;

import java.util.ArrayList;

import net.canarymod.api.entity.living.humanoid.Player;

public class Server {

    private ArrayList<Player> players = new ArrayList<Player>();

    public void addPlayer(Player player) {
        players.add(player);
    }

    public void removePlayer(Player player) {
        players.remove(player);
    }

    public Player matchPlayer(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }
}
