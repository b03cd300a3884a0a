// Stand-in for CanaryLib's Hook.
package net.canarymod.hook;

public class Hook {

    private boolean canceled;

    public void setCanceled() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
