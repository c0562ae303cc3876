/*
 * Closes the terms and conditions screen when its attached view is clicked, by finishing the
 * activity given at construction.
 */
package app.activity.listeners;

import android.view.View;

import com.telterex.adblockvpn.TermAndConditionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TermsCloseClickListener implements View.OnClickListener {
    public final TermAndConditionActivity activity;

    public TermsCloseClickListener(TermAndConditionActivity termAndConditionActivity) {
        this.activity = termAndConditionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TermAndConditionActivity termAndConditionActivity = this.activity;
        // A null activity fails here with a Kotlin null-parameter error before finish is
        // attempted.
        Intrinsics.checkNotNullParameter(termAndConditionActivity, "this$0");
        termAndConditionActivity.finish();
    }
}
