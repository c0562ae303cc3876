// Stand-in for the Play review library's result receiver: completes the review flow when the dialog reports back.
package h5;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class e_2 extends ResultReceiver {
    private final y3.i source;

    public e_2(Handler handler, y3.i source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(null);
    }
}
