/*
 * Receives the review-request task started by RateAppListener and, if the task succeeded, launches
 * the review flow from the settings screen. A failed task is dropped silently. The launched flow's
 * outcome goes to InstallerNameProvider.first, so it is ignored as well.
 */
package app.activity.listeners;

import android.content.Intent;

import com.telterex.adblockvpn.SettingsActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener implements OnCompleteListener<Object> {
    public final h5.f_2 reviewManager;
    public final SettingsActivity activity;

    @Override
    public final void onComplete(Task<Object> task) {
        h5.f_2 reviewManager = this.reviewManager;
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(reviewManager, "$reviewManager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "request");
        if (task.isSuccessful()) {
            final Object result = task.getResult();
            // A successful task with a null result still throws here, before the cast to h5.b_2.
            Intrinsics.checkNotNull(result);
            h5.b_2 reviewInfo = (h5.b_2) result;
            Task<Object> flow;
            // When reviewInfo.b() is true, no activity is started and the flow is a task that has
            // already completed with null.
            if (reviewInfo.b()) {
                flow = Tasks.forResult(null);
            } else {
                // Otherwise a PlayCoreDialogWrapperActivity is started. It receives the
                // confirmation intent from reviewInfo.a() and the current system UI visibility
                // flags of the decor view.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource<Object> completionSource = new TaskCompletionSource<>();
                // The result receiver wraps reviewManager.b together with a new completion source,
                // and that source's task becomes the flow returned below.
                intent.putExtra("result_receiver", new h5.e_2(reviewManager.b, completionSource));
                activity.startActivity(intent);
                flow = completionSource.getTask();
            }

            Intrinsics.checkNotNullExpressionValue(flow, "reviewManager.launchReviewFlow(this, reviewInfo)");
            flow.addOnCompleteListener(InstallerNameProvider.first);
        }

    }

    public ReviewFlowListener(h5.f_2 reviewManager, SettingsActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }
}
