// Stand-in for the ads SDK's logger: errors go to android.util.Log.
package adcore;

import android.util.Log;

public class AdLogger {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
