// Stand-in for the ad SDK class holding the static l1_2 b.
package v3;

public final class m1_2 {
    public static l1_2 b;
}
