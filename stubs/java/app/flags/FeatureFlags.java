// Stand-in for a Play-services-style flag supplier: its flag is off unless a test sets it.
package app.flags;

public final class FeatureFlags {
    public static final FeatureFlags instance = new FeatureFlags();
    public Object value = false;

    public FeatureFlags current() {
        return this;
    }

    public Object check() {
        return value;
    }
}
