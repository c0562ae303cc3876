// Stand-in for the app's ad-load outcome callback.
package ads;

public interface AdLoadCallback {
    void onAdLoadFailed();

    void onAdLoadSucceeded();
}
