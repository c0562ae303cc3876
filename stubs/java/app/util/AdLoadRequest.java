// Stand-in for the ad network's ad request, made from its Builder; loaders send its data.
package app.util;

import app.parcel.RequestData;

public final class AdLoadRequest {
    public final RequestData data;

    public AdLoadRequest(Builder builder) {
        this.data = new RequestData();
    }

    public static final class Builder {
    }
}
