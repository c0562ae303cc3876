// Stand-in for the ads SDK's flag table: the app-open flag.
package adcore;

public class FeatureFlags {
    public static final FlagKey appOpenFlag = new FlagKey();
}
