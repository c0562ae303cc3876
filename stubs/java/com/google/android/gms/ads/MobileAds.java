// Stand-in for Google Mobile Ads' MobileAds (not served): the ad network can't run here, so initialising only reports that it is done.
package com.google.android.gms.ads;

import android.content.Context;

import ads.AdsInitListener;

public final class MobileAds {
    public static void initialize(Context context, AdsInitListener listener) {
        // Google Mobile Ads calls the listener later with an initialisation status; here it is
        // called at once, with none.
        listener.onInitializationComplete();
    }
}
