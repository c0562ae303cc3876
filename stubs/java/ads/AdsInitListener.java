// Stand-in for the ads SDK's initialisation-complete listener the app hands in: it does nothing.
package ads;

public final class AdsInitListener {
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    public void onInitializationComplete() {
    }
}
