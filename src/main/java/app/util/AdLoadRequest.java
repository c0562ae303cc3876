package app.util;

import app.parcel.RequestData;

/**
 * An ad request made from its Builder. Loaders send its data.
 */
public final class AdLoadRequest {
    public final RequestData data;

    public AdLoadRequest(Builder builder) {
        this.data = new RequestData();
    }

    public static final class Builder {
    }
}
