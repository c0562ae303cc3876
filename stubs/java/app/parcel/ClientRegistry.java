// Stand-in for the ad network's registry that holds the factory ad loaders are built with.
package app.parcel;

public final class ClientRegistry {
    public static final ClientRegistry INSTANCE = new ClientRegistry();
    public final ClientFactory clientFactory = new ClientFactory();
}
