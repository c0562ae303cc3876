/*
 * Checks that buildLegacyClient forwards its listeners to buildClient, and checks the text that
 * ApiException and MissingFeatureException build from their arguments.
 */
package app.api;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import client.ClientSettings;
import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    @Test
    public void legacyClientHandsOnToBuildClient() {
        Object[] got = new Object[2];
        ApiClient.ConnectionListener cb = new ApiClient.ConnectionListener() {};
        ApiClient.FailureListener fl = new ApiClient.FailureListener() {};
        // buildClient records the two listeners it receives, so the assertion below sees whether
        // they arrived unchanged and in order.
        new Api.ClientBuilder<Api.Client, Object>() {
            @Override
            public Api.Client buildClient(Context c, Looper l, ClientSettings s, Object o, ConnectionCallbacks ccb, ConnectionFailedListener cfl) {
                got[0] = ccb;
                got[1] = cfl;
                return null;
            }
        }.buildLegacyClient(null, null, null, null, cb, fl);
        assertArrayEquals(new Object[] {cb, fl}, got);
        // When buildClient is not overridden, buildLegacyClient ends in
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> new Api.ClientBuilder<Api.Client, Object>() {}.buildLegacyClient(null, null, null, null, cb, fl));
    }

    @Test
    public void exceptionMessages() {
        // The message is the status code, a colon and a space, then the status message; without a
        // status message the text after the colon is empty.
        assertEquals("13: timeout", new ApiException(new Status(13, "timeout")).getMessage());
        assertEquals("13: ", new ApiException(new Status(13)).getMessage());
        Feature feature = new Feature("sync", 1L);
        assertEquals("Missing " + feature, new MissingFeatureException(feature).getMessage());
    }
}
