// Stand-in for the ad network's settings read when an ad-measurement session is set up; G is the value handed to the session.
package app.parcel;

public final class o3_2 {
    public String G;
}
