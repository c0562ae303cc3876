// Stand-in for the ad SDK's flag table (the ad-measurement flags b, c, d, e); each is off unless a test sets it.
package n3;

public final class yr {
    public static final yr b = new yr(), c = new yr(), d = new yr(), e = new yr();

    public boolean on;

    public Object e() {
        return on;
    }
}
