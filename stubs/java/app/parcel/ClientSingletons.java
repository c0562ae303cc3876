// Stand-in for the ad network's shared client state: the reader of the ad flags.
package app.parcel;

import adcore.FlagKey;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();
    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(FlagKey key) {
            return key.getValue();
        }
    }
}
