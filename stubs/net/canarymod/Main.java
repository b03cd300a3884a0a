// Stand-in for the CanaryMod server: enables the plug-in in Canary.inf and plays actions typed on standard input.
package net.canarymod;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Properties;

import net.canarymod.api.DamageSource;
import net.canarymod.api.DamageType;
import net.canarymod.api.entity.living.humanoid.Player;
import net.canarymod.hook.Hook;
import net.canarymod.hook.command.PlayerCommandHook;
import net.canarymod.hook.entity.DamageHook;
import net.canarymod.hook.player.DisconnectionHook;
import net.canarymod.plugin.Plugin;

public class Main {

    public static void main(String[] args) throws Exception {
        Properties inf = new Properties();
        inf.load(Main.class.getResourceAsStream("/Canary.inf"));
        Plugin plugin = (Plugin) Class.forName(inf.getProperty("main-class")).newInstance();
        plugin.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Unlike a real server, actions come only as typed lines: "join <name> [permissions...]"
        // adds a player, "<name> /cmd args" fires a command, "<name> falls" or "<name> quits";
        // anything else prints "unknown".
        for (String line; (line = in.readLine()) != null;) {
            String[] word = line.trim().split(" +");
            if (word[0].equals("join") && word.length > 1) {
                Canary.getServer().addPlayer(new Player(word[1], Arrays.copyOfRange(word, 2, word.length)));
                continue;
            }
            Player player = Canary.getServer().matchPlayer(word[0]);
            String action = player != null && word.length > 1 ? word[1] : "";
            Hook hook = null;
            if (action.startsWith("/")) {
                hook = new PlayerCommandHook(player, Arrays.copyOfRange(word, 1, word.length));
            } else if (action.equals("falls")) {
                hook = new DamageHook(player, new DamageSource(DamageType.FALL));
            } else if (action.equals("quits")) {
                hook = new DisconnectionHook(player);
                Canary.getServer().removePlayer(player);
            }
            if (hook == null) {
                System.out.println(line + ": unknown");
            } else {
                Canary.hooks().callHook(hook);
                System.out.println(line + (hook.isCanceled() ? ": canceled" : ": done"));
            }
        }
        plugin.disable();
    }
}
