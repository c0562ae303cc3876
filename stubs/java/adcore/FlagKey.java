// Stand-in for an ads SDK feature flag: off unless a test sets it.
package adcore;

public class FlagKey {
    public Object value = false;

    public Object getValue() {
        return value;
    }
}
