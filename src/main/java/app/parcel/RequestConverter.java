package app.parcel;

import android.content.Context;

/**
 * Turns request data into what the loader sends; the request goes on as it is.
 */
public final class RequestConverter {
    public static final RequestConverter INSTANCE = new RequestConverter();

    public Object convert(Context context, RequestData data) {
        return data;
    }
}
