/*
 * Click handler that finishes the PrivacyActivity it was built with, which returns to the activity
 * below it in the stack. Unlike the settings listeners, it logs no analytics event.
 */
package app.activity.listeners;

import android.view.View;

import com.telterex.adblockvpn.PrivacyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyCloseListener implements View.OnClickListener {
    public final PrivacyActivity activity;

    @Override
    public final void onClick(View it) {
        PrivacyActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public PrivacyCloseListener(PrivacyActivity activity) {
        this.activity = activity;
    }
}
