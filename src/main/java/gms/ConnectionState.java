/*
 * Holds one shared binding for a key and fans its callbacks out to every registered connection.
 * bind() builds an intent from the key's action and package and asks the owner's tracker to bind
 * it. When that succeeds, it posts message 1, with the key as token, after the owner's timeout. A
 * connect cancels that message, stores the binder and component name, and tells each connection; a
 * disconnect tells them too. Both callbacks run under the lock on the owner's connections map.
 */
package gms;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * One binding shared by every ServiceConnection of a key. Status 1 = connected, 2 = unbound,
 * 3 = binding; token is the key the bind timeout is posted with.
 */
public final class ConnectionState implements ServiceConnection {
    public final Map<ServiceConnection, ServiceConnection> connections = new HashMap<>();
    public int status = 2;
    /**
     * Holds the tracker's answer to the last bind request.
     */
    public boolean bound;
    public ComponentName componentName;
    public IBinder binder;
    public final ConnectionSupervisor owner;
    public final Object token;

    public ConnectionState(ConnectionSupervisor owner, ComponentKey key) {
        this.owner = owner;
        this.token = key;
    }

    public void bind(String str, Executor executor) {
        ComponentKey key = (ComponentKey) this.token;
        this.status = 3;
        // The served tracker binds with flags 4225 whatever is passed.
        this.bound = owner.tracker.zza(owner.context, str, new Intent(key.action).setPackage(key.packageName), this, 4225, executor);
        if (this.bound) {
            owner.handler.sendMessageDelayed(owner.handler.obtainMessage(1, this.token), owner.bindTimeoutMs);
        } else {
            // A refused bind is unbound again, so the next bind of the key retries.
            this.status = 2;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (owner.connections) {
            // Removing message 1 under this token cancels the pending bind timeout, since the
            // service has answered.
            owner.handler.removeMessages(1, this.token);
            this.binder = service;
            this.componentName = name;
            for (ServiceConnection connection : connections.values()) {
                connection.onServiceConnected(name, service);
            }
            this.status = 1;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (owner.connections) {
            for (ServiceConnection connection : connections.values()) {
                connection.onServiceDisconnected(name);
            }
            // The binder and component name keep their last values; only the status changes.
            this.status = 2;
        }
    }
}
