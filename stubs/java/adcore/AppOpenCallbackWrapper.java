// Stand-in for the ads SDK's app-open load callback binder: hands a failed load to the app's callback.
package adcore;

import ads.AppOpenAdCallback;

public class AppOpenCallbackWrapper {
    private final AppOpenAdCallback callback;

    public AppOpenCallbackWrapper(AppOpenAdCallback callback, String adUnitId) {
        this.callback = callback;
    }

    public void onAdFailedToLoad() {
        callback.onAdFailedToLoad();
    }
}
