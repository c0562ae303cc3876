// Stand-in for the ad network's ad size of a load; app-open ads have no fixed size.
package app.parcel;

public final class AdSizeSpec {
    public static AdSizeSpec forAppOpen() {
        return new AdSizeSpec();
    }
}
