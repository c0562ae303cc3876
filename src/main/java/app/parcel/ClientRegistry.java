package app.parcel;

/**
 * Holds the factory ad loaders are built with.
 */
public final class ClientRegistry {
    public static final ClientRegistry INSTANCE = new ClientRegistry();
    public final ClientFactory clientFactory = new ClientFactory();
}
