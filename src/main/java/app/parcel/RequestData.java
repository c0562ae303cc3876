package app.parcel;

/**
 * The data of an ad request, as handed to the ad loader. A default request carries nothing.
 */
public final class RequestData {
}
