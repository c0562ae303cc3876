// Stand-in for play-services' OnConnectionFailedListener; type only.
package connection;

public interface ConnectionFailedListener {
}
