package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable wrapper for a single int, written as field 2 inside a header that SafeParcelWriter opens
 * and closes.
 */
public final class ParcelableInt extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableInt> CREATOR = new ParcelableIntCreator();
    public final int value;

    public ParcelableInt(int i) {
        this.value = i;
    }

    @Override 
    public final void writeToParcel(Parcel out, int flags) {
        // finishObjectHeader takes the position returned here, so the two calls must stay paired
        // around every field write.
        int headerStart = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, this.value);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
