/*
 * Rebuilds a MethodInvocation from a safe-parcel object. After checking the object header, it
 * reads one field header at a time and stores the value in the local that matches the field id.
 * Once the object's end is reached, it passes all nine locals to the constructor.
 */
package gms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads MethodInvocation fields by id in any order. A repeated id overwrites the earlier value.
 */
public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        String str2 = null;
        long j2 = 0;
        long j3 = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        // Field 9 defaults to -1 when absent. Other ints and longs default to 0, and strings to
        // null.
        int i6 = -1;
        // The returned end is an absolute parcel position, so the loop stops at this object's end
        // even if more data follows it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header, which hold the field id.
            switch ((char) header) {
                case 1:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    j2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    j3 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    i5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    i6 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so parcels carrying extra fields still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The read must land exactly on end; any mismatch between the field sizes and the object's
        // length is rejected here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Ids map to arguments as follows: 1 to 3 go to the first three ints, 4 and 5 to the
        // longs, 6 and 7 to the strings, and 8 and 9 to the last two ints. For example, a parcel
        // holding only id 4 = 10 gives (0, 0, 0, 10, 0, null, null, 0, -1).
        return new MethodInvocation(i2, i3, i4, j2, j3, str, str2, i5, i6);
    }

    @Override
    public final Object[] newArray(int i2) {
        return new MethodInvocation[i2];
    }
}
