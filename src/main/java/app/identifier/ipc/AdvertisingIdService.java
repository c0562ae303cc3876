/*
 * Declares three remote queries, the id string and two flags; each may throw RemoteException if
 * the binder transaction fails.
 */
package app.identifier.ipc;

import android.os.IInterface;
import android.os.RemoteException;

/** The advertising-id service's binder interface; AdvertisingIdProxy is its client side. */
public interface AdvertisingIdService extends IInterface {
    String getAdvertisingId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean isTrackingRestricted() throws RemoteException;
}
