/*
 * Handles gamemode commands and protects players from the first fall damage after they leave
 * spectator mode. A player is recorded in a shared list when their mode changes from spectator to
 * anything other than creative or spectator. The next fall damage hook for that player is canceled
 * and the entry removed, and a disconnect also removes it. Command handling intercepts /gamemode
 * and /mode with a mode argument and checks a per-mode permission. A third argument also needs a
 * per-mode ".other" permission and targets a matched player instead of the sender. Each recognized
 * or unrecognized mode word cancels the command hook.
 */
package de.jalrebex.gamemodecontrol;

import java.util.ArrayList;

import net.canarymod.Canary;
import net.canarymod.api.DamageType;
import net.canarymod.api.GameMode;
import net.canarymod.api.entity.living.humanoid.Player;
import net.canarymod.chat.ChatFormat;
import net.canarymod.hook.HookHandler;
import net.canarymod.hook.command.PlayerCommandHook;
import net.canarymod.hook.entity.DamageHook;
import net.canarymod.hook.player.DisconnectionHook;
import net.canarymod.hook.player.GameModeChangeHook;
import net.canarymod.plugin.PluginListener;

public class GamemodeControlListener implements PluginListener {

    /**
     * Players who left spectator for a qualifying mode and have not yet taken fall damage or
     * disconnected. The list is held only in memory and shared by every handler on this listener
     * instance, and its contains and remove calls match by equals.
     */
    private ArrayList<Player> switched = new ArrayList<Player>();

    @HookHandler
    public void onLogout(DisconnectionHook hook) {
        Player player = hook.getPlayer();
        // Drops a pending entry so a player who disconnects before landing leaves nothing behind;
        // remove takes out one occurrence.
        if (switched.contains(player)) {
            switched.remove(player);
        }
    }

    @HookHandler
    public void onGameModeChange(GameModeChangeHook hook) {
        // Any new mode other than creative or spectator qualifies. For example, spectator to
        // survival records the player, while spectator to creative does not.
        if (hook.getOldMode().equals(GameMode.SPECTATOR) && !hook.getNewMode().equals(GameMode.CREATIVE) && !hook.getNewMode().equals(GameMode.SPECTATOR)) {
            switched.add(hook.getPlayer());
        }
    }

    @HookHandler
    public void onDamage(DamageHook hook) {
        // Only player defenders are looked up, and the cast below relies on this check.
        if (hook.getDefender().isPlayer()) {
            Player player = (Player) hook.getDefender();
            // Only fall damage consumes the entry, so other damage types pass through and leave
            // the player protected for a later fall. Canceling and removing together make the
            // protection cover a single fall.
            if (switched.contains(player) && hook.getDamageSource().getDamagetype().equals(DamageType.FALL)) {
                hook.setCanceled();
                switched.remove(player);
            }
        }
    }

    @HookHandler
    public void onPlayerCommand(PlayerCommandHook hook) {
        Player player = hook.getPlayer();
        // The comparisons below expect the command word, slash included, at index 0 and the mode
        // word at index 1.
        String[] message = hook.getCommand();

        // A bare command with no mode word, or any shorter input, is not canceled here and passes
        // on unchanged.
        if (message.length >= 2) {

            String p1 = message[0];
            String mode = message[1];

            // Any other command word leaves the hook untouched.
            if (p1.equalsIgnoreCase("/gamemode") || p1.equalsIgnoreCase("/mode")) {
                // Each mode accepts a letter, a full name or a number, case-insensitively. For
                // example, '/MODE Survival' and '/gamemode 0' both land here.
                if (mode.equalsIgnoreCase("s") || mode.equalsIgnoreCase("survival") || mode.equalsIgnoreCase("0")) {
                    if (player.hasPermission("gmc.survival")) {
                        // A third word targets another player and needs the .other permission on
                        // top of gmc.survival; words after the third are ignored.
                        if (message.length >= 3) {
                            if (player.hasPermission("gmc.survival.other")) {
                                String name = message[2];
                                // matchPlayer resolves the typed name to a player or null, and the
                                // null case only sends a notice to the sender.
                                Player other = Canary.getServer().matchPlayer(name);
                                if (other != null) {
                                    other.setMode(GameMode.SURVIVAL);
                                    player.message(ChatFormat.GREEN + other.getName() + " is now in survival mode.");
                                } else {
                                    player.notice("Can't find player " + name + ".");
                                }
                            } else {
                                player.notice("You do not have permission to change the gamemode of this player.");
                            }
                        } else {
                            player.setMode(GameMode.SURVIVAL);
                            player.message(ChatFormat.GREEN + "You are now in survival mode.");
                        }
                    } else {
                        player.notice("You do not have permission to do that.");
                    }
                    // The hook is canceled whether the change succeeded, was denied or found no
                    // player, so every outcome of this branch consumes the command.
                    hook.setCanceled();
                } else if (mode.equalsIgnoreCase("c") || mode.equalsIgnoreCase("creative") || mode.equalsIgnoreCase("1")) {
                    if (player.hasPermission("gmc.creative")) {
                        if (message.length >= 3) {
                            if (player.hasPermission("gmc.creative.other")) {
                                String name = message[2];
                                Player other = Canary.getServer().matchPlayer(name);
                                if (other != null) {
                                    other.setMode(GameMode.CREATIVE);
                                    player.message(ChatFormat.GREEN + other.getName() + " is now in creative mode.");
                                } else {
                                    player.notice("Can't find player " + name + ".");
                                }
                            } else {
                                player.notice("You do not have permission to change the gamemode of this player.");
                            }
                        } else {
                            player.setMode(GameMode.CREATIVE);
                            player.message(ChatFormat.GREEN + "You are now in creative mode.");
                        }
                    } else {
                        player.notice("You do not have permission to do that.");
                    }
                    hook.setCanceled();
                } else if (mode.equalsIgnoreCase("a") || mode.equalsIgnoreCase("adventure") || mode.equalsIgnoreCase("2")) {
                    if (player.hasPermission("gmc.adventure")) {
                        if (message.length >= 3) {
                            if (player.hasPermission("gmc.adventure.other")) {
                                String name = message[2];
                                Player other = Canary.getServer().matchPlayer(name);
                                if (other != null) {
                                    other.setMode(GameMode.ADVENTURE);
                                    player.message(ChatFormat.GREEN + other.getName() + " is now in adventure mode.");
                                } else {
                                    player.notice("Can't find player " + name + ".");
                                }
                            } else {
                                player.notice("You do not have permission to change the gamemode of this player.");
                            }
                        } else {
                            player.setMode(GameMode.ADVENTURE);
                            player.message(ChatFormat.GREEN + "You are now in adventure mode.");
                        }
                    } else {
                        player.notice("You do not have permission to do that.");
                    }
                    hook.setCanceled();
                } else if (mode.equalsIgnoreCase("sp") || mode.equalsIgnoreCase("spectator") || mode.equalsIgnoreCase("3")) {
                    if (player.hasPermission("gmc.spectator")) {
                        if (message.length >= 3) {
                            if (player.hasPermission("gmc.spectator.other")) {
                                String name = message[2];
                                Player other = Canary.getServer().matchPlayer(name);
                                if (other != null) {
                                    other.setMode(GameMode.SPECTATOR);
                                    player.message(ChatFormat.GREEN + other.getName() + " is now in spectator mode.");
                                } else {
                                    player.notice("Can't find player " + name + ".");
                                }
                            } else {
                                player.notice("You do not have permission to change the gamemode of this player.");
                            }
                        } else {
                            player.setMode(GameMode.SPECTATOR);
                            player.message(ChatFormat.GREEN + "You are now in spectator mode.");
                        }
                    } else {
                        player.notice("You do not have permission to do that.");
                    }
                    hook.setCanceled();
                } else {
                    // An unrecognized mode word such as '/gamemode x' gets a usage line built from
                    // the command word as typed, for example 'Usage: /gamemode <mode> [player]'.
                    player.notice("Usage: " + p1 + " <mode> [player]");
                    // The hook is still canceled, so a wrong mode word is consumed here like a
                    // valid one.
                    hook.setCanceled();
                }
            }
        }
    }
}
