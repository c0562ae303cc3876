/*
 * Holds one static int, which is zero until something assigns it.
 */
package app.identifier.ipc;

/** AdvertisingIdProxy reads codecId into an unused local; this class holds only that field. */
public final class ParcelCodec {
    public static int codecId;
}
