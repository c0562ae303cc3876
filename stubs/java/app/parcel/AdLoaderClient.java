// Stand-in for the ad network's app-open ad loader: no ad network is reachable here, so every load reports no fill to the callback on the main thread.
package app.parcel;

import android.os.Handler;
import android.os.Looper;

import adcore.AppOpenCallbackWrapper;

public final class AdLoaderClient {
    private AppOpenCallbackWrapper callback;

    public void setOption(ParcelableInt option) {
    }

    public void setCallback(AppOpenCallbackWrapper callback) {
        this.callback = callback;
    }

    public void load(Object request) {
        new Handler(Looper.getMainLooper()).post(callback::onAdFailedToLoad);
    }
}
