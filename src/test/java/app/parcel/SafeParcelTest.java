package app.parcel;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import gms.ConnectionInfoCreator;
import gms.ConnectionRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
    @Test
    public void parcelableIntReadsBack() {
        Parcel p = Parcel.obtain();
        new ParcelableInt(7).writeToParcel(p, 0);
        p.setDataPosition(0);
        assertEquals(7, ParcelableInt.CREATOR.createFromParcel(p).value);
    }

    @Test
    public void connectionRequestReadsAnyOrderAndSkipsUnknownIds() {
        Parcel p = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 7, "entry", false);
        SafeParcelWriter.writeLong(p, 42, 9L);
        SafeParcelWriter.writeLong(p, 4, 10L);
        SafeParcelWriter.writeInt(p, 1, 3);
        SafeParcelWriter.finishObjectHeader(p, start);
        p.setDataPosition(0);
        ConnectionRequest r = (ConnectionRequest) new ConnectionInfoCreator().createFromParcel(p);
        assertEquals(3, r.methodKey);
        assertEquals(10L, r.startTimeMillis);
        assertEquals("entry", r.callingEntryPoint);
        assertEquals(-1, r.latencyMillis);
        assertEquals(p.dataSize(), p.dataPosition());
    }
}
