/*
 * Drives the GamemodeControl plug-in by firing command, damage and disconnection hooks for players
 * with chosen permissions, then checks the hook's canceled flag, the player's mode and the
 * captured standard output. The server's players and the output buffer are static, so every test
 * shares them.
 */
package de.jalrebex.gamemodecontrol;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

import net.canarymod.Canary;
import net.canarymod.api.DamageSource;
import net.canarymod.api.DamageType;
import net.canarymod.api.GameMode;
import net.canarymod.api.entity.living.humanoid.Player;
import net.canarymod.hook.Hook;
import net.canarymod.hook.command.PlayerCommandHook;
import net.canarymod.hook.entity.DamageHook;
import net.canarymod.hook.player.DisconnectionHook;

public class GamemodeControlTest {

    /**
     * Receives System.out after enable(), and said() empties it on each check.
     */
    private static ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeClass
    public static void enable() {
        new GamemodeControl().enable();
        System.setOut(new PrintStream(out, true));
    }

    private static Player join(String name, String... permissions) {
        Player player = new Player(name, permissions);
        // Lets matchPlayer find this player for commands aimed at others.
        Canary.getServer().addPlayer(player);
        return player;
    }

    private static boolean call(Hook hook) {
        Canary.hooks().callHook(hook);
        // True means a listener canceled the hook, as for a handled command or a spared fall.
        return hook.isCanceled();
    }

    private static boolean type(Player player, String... command) {
        return call(new PlayerCommandHook(player, command));
    }

    private static boolean hurt(Player player, DamageType type) {
        return call(new DamageHook(player, new DamageSource(type)));
    }

    private static boolean said(String text) {
        boolean found = out.toString().contains(text);
        out.reset();
        return found;
    }

    @Test
    public void changesOwnMode() {
        Player ann = join("ann", "gmc.creative");
        assertTrue(type(ann, "/gamemode", "1"));
        assertEquals(GameMode.CREATIVE, ann.getMode());
        // 'a' is adventure, which ann may not use, so the mode stays creative, yet the command is
        // still canceled.
        assertTrue(type(ann, "/gamemode", "a"));
        assertEquals(GameMode.CREATIVE, ann.getMode());
        assertTrue(said("You do not have permission to do that."));
    }

    @Test
    public void changesAnotherPlayersMode() {
        Player cid = join("cid", "gmc.spectator", "gmc.spectator.other");
        Player dan = join("dan", "gmc.spectator");
        // 'DAN' still finds dan, since matchPlayer ignores case.
        assertTrue(type(cid, "/mode", "3", "DAN"));
        assertEquals(GameMode.SPECTATOR, dan.getMode());
        assertTrue(said("dan is now in spectator mode."));
        type(cid, "/mode", "sp", "nobody");
        assertTrue(said("Can't find player nobody."));
        // dan lacks gmc.spectator.other, so cid stays in the default survival mode.
        type(dan, "/mode", "sp", "cid");
        assertEquals(GameMode.SURVIVAL, cid.getMode());
        assertTrue(said("You do not have permission to change the gamemode of this player."));
    }

    @Test
    public void answersUnknownModeWithUsage() {
        Player eve = join("eve");
        assertTrue(type(eve, "/mode", "fly"));
        assertTrue(said("Usage: /mode <mode> [player]"));
        // A missing mode argument, or another command such as /tell, leaves the hook uncanceled.
        assertFalse(type(eve, "/gamemode"));
        assertFalse(type(eve, "/tell", "c"));
    }

    @Test
    public void sparesFirstFallAfterSpectator() {
        Player fay = join("fay", "gmc.survival", "gmc.creative", "gmc.adventure", "gmc.spectator");
        type(fay, "/gamemode", "sp");
        type(fay, "/gamemode", "s");
        // Generic damage is not canceled and does not use up the spared fall.
        assertFalse(hurt(fay, DamageType.GENERIC));
        assertTrue(hurt(fay, DamageType.FALL));
        // The spare covers one fall only.
        assertFalse(hurt(fay, DamageType.FALL));
        type(fay, "/gamemode", "sp");
        type(fay, "/gamemode", "a");
        // Leaving spectator for adventure spares a fall too.
        assertTrue(hurt(fay, DamageType.FALL));
        type(fay, "/gamemode", "sp");
        type(fay, "/gamemode", "c");
        // Leaving spectator for creative spares none.
        assertFalse(hurt(fay, DamageType.FALL));
    }

    @Test
    public void forgetsSparedFallOnLogout() {
        Player gus = join("gus", "gmc.survival", "gmc.spectator");
        type(gus, "/gamemode", "sp");
        type(gus, "/gamemode", "s");
        // gus stays on the server, and only this hook is fired, which drops the spared fall.
        call(new DisconnectionHook(gus));
        assertFalse(hurt(gus, DamageType.FALL));
    }
}
