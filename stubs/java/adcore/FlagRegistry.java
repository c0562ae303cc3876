// Stand-in for the ads SDK's flag registry: the app-open background flag; initialising loads nothing.
package adcore;

import android.content.Context;

public class FlagRegistry {
    public static final FlagKey appOpenBackgroundFlag = new FlagKey();

    public static void initialize(Context context) {
    }
}
