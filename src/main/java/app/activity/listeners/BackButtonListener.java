/*
 * Click handler for the settings screen's back button: it logs the click to analytics, then
 * finishes the SettingsActivity it was built with.
 */
package app.activity.listeners;

import android.os.Bundle;
import android.view.View;

import com.telterex.adblockvpn.SettingsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class BackButtonListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick( View it) {
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics analytics = activity.firebaseAnalytics;
        // The event is logged before finish(), so it is recorded as the screen closes. An unset
        // firebaseAnalytics field throws here, and then the screen stays open.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        } else {
            Bundle params = new Bundle();
            params.putString("btn_back_click", "back to MainActivity");
            analytics.logEvent("btn_back_click", params);
            activity.finish();
        }
    }

    public BackButtonListener(SettingsActivity activity) {
        this.activity = activity;
    }
}
