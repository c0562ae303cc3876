package app.parcel;

import adcore.FlagKey;

/**
 * Shared ad client state: the reader of the ad flags.
 */
public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();
    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(FlagKey key) {
            return key.getValue();
        }
    }
}
