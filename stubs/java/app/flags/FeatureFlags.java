// Stand-in for a Play-services-style flag supplier; no flag is switched on here.
package app.flags;

public final class FeatureFlags {
    public static final FeatureFlags instance = new FeatureFlags();

    public FeatureFlags current() {
        return this;
    }

    public Object check() {
        return Boolean.FALSE;
    }
}
