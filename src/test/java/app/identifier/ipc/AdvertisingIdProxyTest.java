/*
 * Checks AdvertisingIdProxy against a local Binder acting as the remote service, so its
 * transaction codes and reply parsing run without a real service.
 */
package app.identifier.ipc;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
    boolean fail;
    // Answers code 1 with an id, 2 with the int it was sent, 6 with 0; or with a remote exception.
    Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The call fails unless the proxy first writes this exact interface token.
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            if (fail) {
                reply.writeException(new IllegalStateException());
            } else {
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString("ad-id");
                } else {
                    reply.writeInt(code == 2 ? data.readInt() : 0);
                }
            }
            return true;
        }
    };

    @Test
    public void readsIdAndFlagsAndRethrowsRemoteException() throws Exception {
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service);
        assertEquals("ad-id", proxy.getAdvertisingId());
        // Only code 2 can answer nonzero, so true here means this call uses code 2 and sends a
        // nonzero int.
        assertTrue(proxy.isLimitAdTrackingEnabled());
        assertFalse(proxy.isTrackingRestricted());
        fail = true;
        // The proxy rethrows the exception written by the service as its own type, not as
        // RemoteException.
        assertThrows(IllegalStateException.class, proxy::isTrackingRestricted);
    }
}
