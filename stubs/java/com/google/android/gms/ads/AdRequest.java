// Stand-in for Google Mobile Ads' AdRequest (not served), made from its Builder; loaders send its data.
package com.google.android.gms.ads;

import app.parcel.RequestData;

public final class AdRequest {
    public final RequestData data;

    /**
     * The builder is ignored here; Google Mobile Ads copies its settings into the request.
     */
    public AdRequest(Builder builder) {
        this.data = new RequestData();
    }

    public static final class Builder {
    }
}
