package app.parcel;

/**
 * Ad settings read when an ad-measurement session is set up; G is the value handed to the session.
 */
public final class o3_2 {
    public String G;
}
