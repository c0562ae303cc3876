/*
 * Declares one abstract bind that takes a ComponentKey, a connection, a string and an executor,
 * and returns a boolean.
 */
package gms;

import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/** Hands out service bindings shared per ComponentKey; ConnectionSupervisor is the implementation. */
public abstract class ClientSupervisor {
    public abstract boolean bind(ComponentKey key, ServiceConnection serviceConnection, String str, Executor executor);
}
