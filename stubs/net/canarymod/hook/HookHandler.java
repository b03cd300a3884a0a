// Stand-in for CanaryLib's HookHandler.
package net.canarymod.hook;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Has no priority or ignoreCanceled elements, unlike CanaryLib's HookHandler.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface HookHandler {
}
