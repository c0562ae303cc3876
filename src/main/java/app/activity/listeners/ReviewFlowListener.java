package app.activity.listeners;

import android.content.Intent;

import com.telterex.adblockvpn.SettingsActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener implements y3.d_2 {
    public final h5.f_2 reviewManager;
    public final SettingsActivity activity;

    @Override
    public final void b(y3.h_2 task) {
        h5.f_2 reviewManager = this.reviewManager;
        SettingsActivity activity = this.activity;
        int state = SettingsActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(reviewManager, "$reviewManager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "request");
        // A failed review request is dropped silently.
        if (task.m()) {
            final Object result = task.j();
            Intrinsics.checkNotNull(result);
            h5.b_2 reviewInfo = (h5.b_2) result;
            y3.h_2 flow;
            // When reviewInfo.b() is true, the flow completes at once without starting any
            // activity.
            if (reviewInfo.b()) {
                flow = y3.k_2.e(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                // The wrapper activity gets the current system UI visibility and a receiver that
                // completes the task when it reports back.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                y3.i completionSource = new y3.i<>();
                intent.putExtra("result_receiver", new h5.e_2(reviewManager.b, completionSource));
                activity.startActivity(intent);
                flow = completionSource.a;
            }

            Intrinsics.checkNotNullExpressionValue(flow, "reviewManager.launchReviewFlow(this, reviewInfo)");
            // The attached listener ignores the outcome.
            flow.b(InstallerNameProvider.first);
        }

    }

    public ReviewFlowListener(h5.f_2 reviewManager, SettingsActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }
}
