// Stand-in for play-services' ConnectionCallbacks listener; type only.
package connection;

public interface ConnectionCallbacks {
}
