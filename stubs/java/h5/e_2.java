// Stand-in for the Play review library's result receiver: completes the review flow when the dialog reports back.
package h5;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class e_2 extends ResultReceiver {
    private final TaskCompletionSource<Object> source;

    public e_2(Handler handler, TaskCompletionSource<Object> source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(null);
    }
}
