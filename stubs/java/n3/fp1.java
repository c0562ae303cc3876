// Stand-in for the ad SDK's "ad measurement is enabled" check; off unless a test sets enabled.
package n3;

public final class fp1 {
    public static boolean enabled;

    public static boolean a() {
        return enabled;
    }
}
