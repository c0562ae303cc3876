// Stand-in for the ad SDK's string check: true for a non-empty value.
package n3;

public final class dp1 {
    public static boolean b(String value) {
        return value != null && !value.isEmpty();
    }
}
