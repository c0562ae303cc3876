/*
 * Walks the field headers of a safe-parcel object up to its end and keeps the int under id 2. It
 * builds a ParcelableInt from that value, or from 0 when the id is absent.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a ParcelableInt back: field 2 inside the object header; other ids are skipped. */
public final class ParcelableIntCreator implements Parcelable.Creator<ParcelableInt> {
    @Override
    public ParcelableInt createFromParcel(Parcel parcel) {
        int value = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which is where the field id sits.
            if ((char) header == 2) {
                value = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableInt(value);
    }

    @Override
    public ParcelableInt[] newArray(int size) {
        return new ParcelableInt[size];
    }
}
