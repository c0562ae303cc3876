// Stand-in for Google Mobile Ads' banner AdView (not served): a plain View whose loadAd shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Google Mobile Ads requests and shows a banner here; this stub does nothing.
     */
    public void loadAd(AdRequest request) {
    }
}
