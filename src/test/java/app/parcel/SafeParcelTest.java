/*
 * Round-trips safe-parcel data through both creators: a ParcelableInt through its own writer, and
 * a hand-built MethodInvocation object with its fields out of order and one unknown id.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import gms.MethodInvocationCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
    @Test
    public void parcelableIntReadsBack() {
        Parcel p = Parcel.obtain();
        new ParcelableInt(7).writeToParcel(p, 0);
        // Rewinds so the creator reads from the start of what was written.
        p.setDataPosition(0);
        assertEquals(7, ParcelableInt.CREATOR.createFromParcel(p).value);
    }

    @Test
    public void methodInvocationReadsAnyOrderAndSkipsUnknownIds() {
        Parcel p = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 7, "entry", false);
        // Id 42 matches no case in MethodInvocationCreator, so it is skipped.
        SafeParcelWriter.writeLong(p, 42, 9L);
        SafeParcelWriter.writeLong(p, 4, 10L);
        SafeParcelWriter.writeInt(p, 1, 3);
        SafeParcelWriter.finishObjectHeader(p, start);
        p.setDataPosition(0);
        MethodInvocation read = (MethodInvocation) new MethodInvocationCreator().createFromParcel(p);
        // Stopping exactly at the data size shows the skipped field was consumed in full.
        assertEquals(p.dataSize(), p.dataPosition());
        // Written back, it is the invocation with those fields set and latency -1.
        Parcel actual = Parcel.obtain();
        Parcel expected = Parcel.obtain();
        read.writeToParcel(actual, 0);
        new MethodInvocation(3, 0, 0, 10L, 0L, null, "entry", 0, -1).writeToParcel(expected, 0);
        // Comparing the marshalled bytes checks every field at once, including those left at their
        // defaults.
        assertArrayEquals(expected.marshall(), actual.marshall());
    }
}
