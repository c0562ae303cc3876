// Stand-in for the Kotlin `Firebase.analytics` accessor: one shared FirebaseAnalytics.
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsProvider {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics get() {
        return INSTANCE;
    }
}
