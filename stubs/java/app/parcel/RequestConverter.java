// Stand-in for the ad network's request converter: the request goes on as it is.
package app.parcel;

import android.content.Context;

public final class RequestConverter {
    public static final RequestConverter INSTANCE = new RequestConverter();

    public Object convert(Context context, RequestData data) {
        return data;
    }
}
