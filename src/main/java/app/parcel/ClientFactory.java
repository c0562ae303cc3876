package app.parcel;

/**
 * Factory of ad loader clients; the ad network itself is not present, so it holds nothing.
 */
public final class ClientFactory {
}
