/*
 * Click handler on the settings screen: it logs a terms click as "btn_term_click", then opens
 * TermAndConditionActivity above SettingsActivity. The analytics field is checked before the
 * context field.
 */
package app.activity.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telterex.adblockvpn.SettingsActivity;
import com.telterex.adblockvpn.TermAndConditionActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class TermsOpenListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View it) {
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics analytics = activity.firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        } else {
            Bundle params;
            params = new Bundle();
            params.putString("btn_term_click", "view term");
            analytics.logEvent("btn_term_click", params);
            // If only context is unset, the event has already been logged when this throws, so
            // analytics records a view that never opened.
            Context context = activity.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            } else {
                activity.startActivity(new Intent(context, TermAndConditionActivity.class));
            }
        }
    }

    public TermsOpenListener(SettingsActivity activity) {
        this.activity = activity;
    }
}
