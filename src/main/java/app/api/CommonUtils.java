package app.api;

import android.content.Context;

import ads.AdsInitListener;

public final class CommonUtils {
    /** Starts the ad network. It can't run here, so this only reports that it is done. */
    public static void initialize(Context context, AdsInitListener listener) {
        listener.onInitializationComplete();
    }
}
