// Stand-in for the app's app-open ad load callback (AppOpenAdLoadCallback): hands a failed load to the AdLoadCallback.
package ads;

import android.app.Activity;

public class AppOpenAdCallback {
    private final AdLoadCallback callback;

    public AppOpenAdCallback(Activity activity, AdLoadCallback callback) {
        this.callback = callback;
    }

    public void onAdFailedToLoad() {
        callback.onAdLoadFailed();
    }
}
