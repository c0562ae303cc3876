package app.parcel;

/**
 * Ad size of a load; app-open ads have no fixed size.
 */
public final class AdSizeSpec {
    public static AdSizeSpec forAppOpen() {
        return new AdSizeSpec();
    }
}
