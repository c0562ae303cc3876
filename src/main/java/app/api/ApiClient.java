/*
 * Gives the connection callbacks and the failure listener their own nested names; neither adds a
 * member to the interface it extends.
 */
package app.api;

import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;

/** A client's connection listeners; each is the connection type that buildClient takes. */
public abstract class ApiClient {
    public interface ConnectionListener extends ConnectionCallbacks {
    }

    public interface FailureListener extends ConnectionFailedListener {
    }
}
