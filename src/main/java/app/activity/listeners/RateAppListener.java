/*
 * When the rate button is clicked, starts an in-app review request and passes the resulting task
 * to ReviewFlowListener, which launches the review flow if the request succeeded. The request is
 * built inline. Without a service connection (reviewService.a is null), the result is a task that
 * has already failed. Otherwise a TaskCompletionSource is registered with the connection under its
 * lock, bindTask is posted through serviceConnection.a(), and the source's task is returned.
 */
package app.activity.listeners;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.telterex.adblockvpn.SettingsActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

import n3.h4_2;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View it) {
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Context applicationContext = activity.getApplicationContext();
        // Falls back to the activity itself if no application context is available.
        Context context = applicationContext == null ? activity : applicationContext;

        final h5.f_2 reviewManager = new h5.f_2(new h5.i(context));
        h5.i reviewService = reviewManager.a;
        i5.h_2 logger = h5.i.c;
        logger.b("requestInAppReview (%s)", reviewService.b);
        Task<Object> reviewFlowTask;
        // With no connection, an error is logged only when the PlayCore tag allows ERROR. The task
        // fails with h5.a_2, and ReviewFlowListener ignores failed tasks, so the click then has no
        // visible effect.
        if (reviewService.a == null) {
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        i5.h_2.c(logger.a, "Play Store app is either not installed or not the official version", args));
            }
            reviewFlowTask = Tasks.forException(new h5.a_2());
        } else {
            TaskCompletionSource<Object> completionSource = new TaskCompletionSource<>();
            i5.q_2 serviceConnection = reviewService.a;
            h5.g_2 request = new h5.g_2(reviewService, completionSource, completionSource);
            // The source is added to e, and its completion listener is attached, under the same
            // lock f that other code on this connection holds. The two steps therefore happen as
            // one unit.
            synchronized (serviceConnection.f) {
                serviceConnection.e.add(completionSource);
                completionSource.getTask().addOnCompleteListener(new h4_2(serviceConnection, completionSource));
            }
            synchronized (serviceConnection.f) {
                // getAndIncrement counts the requests. The debug line appears only when the count
                // was already above zero before this request.
                if (serviceConnection.k.getAndIncrement() > 0) {
                    i5.h_2 connectionLogger = serviceConnection.b;
                    Object[] args = new Object[0];
                    Objects.requireNonNull(connectionLogger);
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", i5.h_2.c(connectionLogger.a, "Already connected to the service.", args));
                    }
                }
            }
            i5.k_2 bindTask = new i5.k_2(serviceConnection, completionSource, request);
            serviceConnection.a().post(bindTask);
            reviewFlowTask = completionSource.getTask();
        }
        Intrinsics.checkNotNullExpressionValue(reviewFlowTask, "reviewManager.requestReviewFlow()");
        // The listener is attached on both paths, including the already-failed task.
        reviewFlowTask.addOnCompleteListener(new ReviewFlowListener(reviewManager, activity));
    }

    public RateAppListener(SettingsActivity activity) {
        this.activity = activity;
    }
}
