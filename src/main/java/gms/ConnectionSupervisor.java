/*
 * Shares service bindings by ComponentKey so several ServiceConnection clients reuse one
 * ConnectionState. bind, under the map's lock, either creates and binds a new state or attaches
 * the client to an existing one, cancelling any pending drop message for that key. Messages are
 * handled by SupervisorCallback on a handler built from the given looper, and that callback locks
 * the same map.
 */
package gms;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import com.google.android.gms.common.stats.ConnectionTracker;

import android.os.Handler;

public final class ConnectionSupervisor extends ClientSupervisor {

    /**
     * The code here and in SupervisorCallback locks this map itself.
     */
    @GuardedBy("connectionStatus")
    public final HashMap<ComponentKey, ConnectionState> connections = new HashMap<>();
    public final Context context;
    public volatile Handler handler;
    public final ConnectionTracker tracker;
    public final long bindTimeoutMs;
    public final long unbindDelayMs;

    @Override
    public final boolean bind(ComponentKey key, ServiceConnection serviceConnection, String str, Executor executor) {
        boolean z2;
        synchronized (this.connections) {
            ConnectionState connectionState = this.connections.get(key);
            if (connectionState == null) {
                connectionState = new ConnectionState(this, key);
                connectionState.connections.put(serviceConnection, serviceConnection);
                connectionState.bind(str, executor);
                this.connections.put(key, connectionState);
            } else {
                this.handler.removeMessages(0, key);
                if (connectionState.connections.containsKey(serviceConnection)) {
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + key.toString());
                }
                connectionState.connections.put(serviceConnection, serviceConnection);
                int status = connectionState.status;
                if (status == 1) {
                    serviceConnection.onServiceConnected(connectionState.componentName, connectionState.binder);
                } else if (status == 2) {
                    connectionState.bind(str, executor);
                }
            }
            z2 = connectionState.bound;
        }
        return z2;
    }

    public ConnectionSupervisor(Context context, Looper looper) {
        SupervisorCallback supervisorCallback = new SupervisorCallback(this);
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper, supervisorCallback);
        this.tracker = ConnectionTracker.getInstance();
        this.bindTimeoutMs = 5000L;
        this.unbindDelayMs = 300000L;
    }
}
