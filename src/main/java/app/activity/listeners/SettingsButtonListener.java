/*
 * Click handler on MainActivity that logs a settings click as "btn_settings_MainActivity" and then
 * opens SettingsActivity on top. It builds the intent from the activity itself rather than from a
 * stored context field, so only firebaseAnalytics has to be set. If it is unset, the click throws
 * and nothing opens.
 */
package app.activity.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telterex.adblockvpn.MainActivity;
import com.telterex.adblockvpn.SettingsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View it) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics analytics = activity.firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        } else {
            Bundle params = new Bundle();
            params.putString("btn_settings_MainActivity", "click_on_setting_btn");
            analytics.logEvent("btn_settings_MainActivity", params);
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        }
    }

    public SettingsButtonListener(MainActivity activity) {
        this.activity = activity;
    }
}
