// Stand-in for the ad network's request data, as handed to the ad loader; a default request carries nothing.
package app.parcel;

public final class RequestData {
}
