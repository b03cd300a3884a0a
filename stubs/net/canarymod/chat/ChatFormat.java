// Stand-in for CanaryLib's ChatFormat.
package net.canarymod.chat;

public class ChatFormat {

    public static final String GREEN = "\u00a7a";
}
