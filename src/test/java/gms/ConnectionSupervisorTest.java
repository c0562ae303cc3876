/*
 * Tests ConnectionSupervisor, which shares one platform binding per ComponentKey among many
 * ServiceConnections and runs its handler on the main looper. The instance initializer makes the
 * Robolectric application answer binds of test.BIND in com.example with binder; other actions get
 * no answer unless declared unbindable. The tests reach into connections and handler to drive
 * unbinding and callbacks by hand, and advance the looper to fire the 5-second timeouts.
 */
package gms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConnectionSupervisorTest {
    /**
     * Keeps the last binder received and the last component reported lost, so the tests can see
     * what the supervisor passed on.
     */
    static class Conn implements ServiceConnection {
        IBinder binder;
        ComponentName lost;

        public void onServiceConnected(ComponentName n, IBinder b) {
            binder = b;
        }

        public void onServiceDisconnected(ComponentName n) {
            lost = n;
        }
    }

    Application app = RuntimeEnvironment.getApplication();
    ComponentKey key = new ComponentKey("test.BIND", "com.example");
    IBinder binder = new Binder();
    ConnectionSupervisor supervisor = new ConnectionSupervisor(app, Looper.getMainLooper());
    ShadowLooper looper = shadowOf(Looper.getMainLooper());

    {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("test.BIND").setPackage("com.example"), new ComponentName("com.example", "S"), binder);
    }

    @Test
    public void bindsOnceAndUnbindsWhenUnused() {
        Conn a = new Conn();
        assertTrue(supervisor.bind(key, a, "test", null));
        looper.idle();
        assertSame(binder, a.binder);
        ConnectionState state = supervisor.connections.get(key);
        // Emptying the state's client list and then dispatching message 0 for the key makes the
        // supervisor drop the entry and unbind. The connection unbound is the ConnectionState
        // itself, not a client.
        state.connections.clear();
        supervisor.handler.dispatchMessage(supervisor.handler.obtainMessage(0, key));
        assertTrue(supervisor.connections.isEmpty());
        assertEquals(state, shadowOf(app).getUnboundServiceConnections().get(0));
    }

    @Test
    public void rules() {
        Conn a = new Conn(), late = new Conn(), other = new Conn();
        supervisor.bind(key, a, "test", null);
        // Binding the same connection to one key twice throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> supervisor.bind(key, a, "test", null));
        looper.idle();
        // A client bound after the binding is live gets the binder at once, without the looper
        // being idled.
        supervisor.bind(key, late, "test", null);
        assertSame(binder, late.binder);
        // A bind whose callback never comes times out as a disconnect; a late timeout is ignored.
        // A refused bind is left unbound with no timeout.
        ComponentKey silent = new ComponentKey("test.NONE", "com.example");
        ComponentKey refused = new ComponentKey("test.REFUSED", "com.example");
        shadowOf(app).declareActionUnbindable("test.REFUSED");
        Conn refusedConn = new Conn();
        supervisor.bind(silent, other, "test", r -> {});
        assertFalse(supervisor.bind(refused, refusedConn, "test", null));
        // A refused bind returns false but still leaves an entry for its key, with status 2.
        assertEquals(2, supervisor.connections.get(refused).status);
        looper.idleFor(Duration.ofSeconds(5));
        assertNull(a.lost);
        assertNull(refusedConn.lost);
        // After 5 s, only the silent key's client is told of a loss, with the class name
        // "unknown". The connected a and the refused key's client hear nothing.
        assertEquals(new ComponentName("com.example", "unknown"), other.lost);
        // After a timeout or a refusal the next bind of the key binds again.
        supervisor.bind(silent, new Conn(), "test", null);
        supervisor.bind(refused, new Conn(), "test", null);
        // The count is 5: one binding for key, which late shared, the first silent and refused
        // binds, and one more for each of those two keys.
        assertEquals(5, shadowOf(app).getBoundServiceConnections().size());
        // A connection lost and bound again times out 5 s after the new bind, not the first.
        ComponentKey lossy = new ComponentKey("test.LOSSY", "com.example");
        Conn c = new Conn();
        supervisor.bind(lossy, c, "test", r -> {});
        ConnectionState state = supervisor.connections.get(lossy);
        ComponentName name = new ComponentName("com.example", "L");
        // Calling the state's own callbacks stands for the platform connecting and then dropping
        // the binding one second later.
        state.onServiceConnected(name, binder);
        looper.idleFor(Duration.ofSeconds(1));
        state.onServiceDisconnected(name);
        c.lost = null;
        supervisor.bind(lossy, new Conn(), "test", r -> {});
        // 4 s after the rebind, 5 s after the first bind, nothing has timed out yet. The fifth
        // second after the rebind fires the timeout, and c, still a client, gets the name it last
        // connected with.
        looper.idleFor(Duration.ofSeconds(4));
        assertNull(c.lost);
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(name, c.lost);
    }
}
