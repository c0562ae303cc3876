// Stand-in for the ad network's factory of ad loader clients; the ad network is not present, so it holds nothing.
package app.parcel;

public final class ClientFactory {
}
