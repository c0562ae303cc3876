/*
 * Reports the outcome of the splash screen's ad load to Firebase Analytics and then opens
 * MainActivity. Success and failure differ only in the event name and value they log, and both
 * read the activity's analytics instance when the callback runs.
 */
package app.activity.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.telterex.adblockvpn.MainActivity;
import com.telterex.adblockvpn.SplashActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdLoadCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadResultListener implements AdLoadCallback {
    public final SplashActivity activity;

    public AdLoadResultListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // ads.AdLoadCallback
    public final void onAdLoadFailed() {
        // The analytics field is read when the ad result arrives, so it must already be set on the
        // activity by then. When it is null, the Kotlin late-init error is thrown and MainActivity
        // is not started.
        FirebaseAnalytics firebaseAnalytics = this.activity.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ad_load_fail", "failed");
            firebaseAnalytics.logEvent("ad_load_fail", bundle);
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    @Override // ads.AdLoadCallback
    public final void onAdLoadSucceeded() {
        FirebaseAnalytics firebaseAnalytics = this.activity.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ad_load_success", "successful");
            firebaseAnalytics.logEvent("ad_load_success", bundle);
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
