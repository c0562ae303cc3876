// Stand-in for the Play review library's review request: answers with a review info whose intent opens this app's Play Store page.
package h5;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class g_2 implements Runnable {
    private final i service;
    private final TaskCompletionSource<Object> source;

    public g_2(i service, TaskCompletionSource<Object> result, TaskCompletionSource<Object> source) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + service.b)).setPackage("com.android.vending");
        source.trySetResult(new b_2(PendingIntent.getActivity(service.context, 0, page, PendingIntent.FLAG_IMMUTABLE), false));
    }
}
