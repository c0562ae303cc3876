// Stand-in for Play's AppUpdateInfo: availability 1 (no update) and no update intent unless set.
package appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
    public int updateAvailability = 1;
    public int installStatus;
    public PendingIntent updateIntent;

    /**
     * Play picks the intent for the options' update type; this stub ignores the options.
     */
    public PendingIntent getUpdateIntent(AppUpdateOptions options) {
        return updateIntent;
    }
}
