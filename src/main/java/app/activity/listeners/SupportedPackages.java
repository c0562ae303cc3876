package app.activity.listeners;

import java.util.ArrayList;

/**
 * A mutable list whose order follows the array below.
 */
public final class SupportedPackages {
    public static final ArrayList<String> PACKAGES = new ArrayList<>(new g6.a_2(new String[]{
		"com.telterex.adultblockvpn",
		"com.telterex.adblockvpn",
		"com.telterex.dodge"
	}));
}
