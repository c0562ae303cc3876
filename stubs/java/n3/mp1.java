// Stand-in for the ad SDK's no-op ad-measurement session.
package n3;

public final class mp1 implements xo1 {
    public void d() {
    }

    public void j(int version) {
    }

    public void Q(String value) {
    }
}
