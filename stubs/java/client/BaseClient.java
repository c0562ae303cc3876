// Stand-in for play-services' BaseGmsClient: only its two callback types.
package client;

public class BaseClient {
    public interface AvailabilityCallback {
    }

    public interface ConnectCallback {
    }
}
