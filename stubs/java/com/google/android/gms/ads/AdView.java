// Stand-in for Google Mobile Ads' banner AdView (not served): a plain View; a(request) = loadAd, which shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.util.AdLoadRequest;

public final class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(AdLoadRequest request) {
    }
}
