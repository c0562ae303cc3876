// Stand-in for play-services' SafeParcelReader under the names the code uses; hands on to it.
package safeparcel;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.*;

import android.os.Parcel;

public class SafeParcelReader {
    public static int beginHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readIntField(Parcel parcel, int header) {
        return readInt(parcel, header);
    }

    public static long readLongField(Parcel parcel, int header) {
        return readLong(parcel, header);
    }

    public static String readStringField(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static void skipField(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    public static void finishHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }
}
