/*
 * Holds a fixed set of three application package names.
 */
package app.activity.listeners;

import java.util.ArrayList;
import java.util.Arrays;

public final class SupportedPackages {
    /**
     * The list is copied into a new ArrayList, so it can be changed at runtime through add or
     * remove, and any change is visible to every reader of PACKAGES.
     */
    public static final ArrayList<String> PACKAGES = new ArrayList<>(Arrays.asList(new String[]{
		"com.telterex.adultblockvpn",
		"com.telterex.adblockvpn",
		"com.telterex.dodge"
	}));
}
