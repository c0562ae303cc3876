/*
 * Handles the supervisor's handler messages, each keyed by a ComponentKey in msg.obj and run while
 * holding the connections map lock. Message 0 unbinds and removes a state with no clients left;
 * message 1 treats a state still at status 3 as a timed-out bind and reports it disconnected.
 */
package gms;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

import com.google.android.gms.common.internal.Preconditions;

public final class SupervisorCallback implements Handler.Callback {
    public final ConnectionSupervisor supervisor;

    // what 0: drop a connection nobody uses any more; what 1: a bind timed out.
    @Override
    public final boolean handleMessage(Message msg) {
        ComponentName componentName;
        int what = msg.what;
        if (what != 0) {
            if (what != 1) {
                return false;
            }
            synchronized (this.supervisor.connections) {
                ComponentKey key = (ComponentKey) msg.obj;
                ConnectionState connectionState = this.supervisor.connections.get(key);
                if (connectionState != null && connectionState.status == 3) {
                    // The new Exception only supplies a stack trace for the log.
                    Exception exc = new Exception();
                    String valueOf = String.valueOf(key);
                    Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + valueOf, exc);
                    ComponentName componentName2 = connectionState.componentName;
                    if (componentName2 == null) {
                        Objects.requireNonNull(key);
                        componentName2 = null;
                    }
                    // Without a stored component name, one is made from the key's package and the
                    // class name "unknown"; a null key or package throws.
                    if (componentName2 == null) {
                        String str = key.packageName;
                        Preconditions.checkNotNull(str);
                        componentName = new ComponentName(str, "unknown");
                    } else {
                        componentName = componentName2;
                    }
                    connectionState.onServiceDisconnected(componentName);
                }
            }
            return true;
        }
        synchronized (this.supervisor.connections) {
            ComponentKey key2 = (ComponentKey) msg.obj;
            ConnectionState connectionState2 = this.supervisor.connections.get(key2);
            // A client that bound again in the meantime makes the map non-empty, so the state is
            // kept.
            if (connectionState2 != null && connectionState2.connections.isEmpty()) {
                if (connectionState2.bound) {
                    // Removes this state's pending timeout message, keyed by its token, before
                    // unbinding; status 2 is the value that ConnectionSupervisor.bind answers by
                    // binding again.
                    connectionState2.owner.handler.removeMessages(1, connectionState2.token);
                    ConnectionSupervisor owner = connectionState2.owner;
                    owner.tracker.unbindService(owner.context, connectionState2);
                    connectionState2.bound = false;
                    connectionState2.status = 2;
                }
                this.supervisor.connections.remove(key2);
            }
        }
        return true;
    }

    public SupervisorCallback(ConnectionSupervisor connectionSupervisor) {
        this.supervisor = connectionSupervisor;
    }
}
