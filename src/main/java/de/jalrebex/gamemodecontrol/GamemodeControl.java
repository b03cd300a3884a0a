/*
 * Starts the plugin by registering one gamemode listener with Canary's hook system on enable;
 * disabling does nothing.
 */
package de.jalrebex.gamemodecontrol;

import net.canarymod.Canary;
import net.canarymod.plugin.Plugin;

public class GamemodeControl extends Plugin {

    @Override
    public boolean enable() {
        Canary.hooks().registerListener(new GamemodeControlListener(), this);
        return true;
    }

    @Override
    public void disable() {

    }
}
