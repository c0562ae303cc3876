// Stand-in for the Play review library's ReviewManager implementation: its service client and main-thread handler.
package h5;

import android.os.Handler;
import android.os.Looper;

public final class f_2 {
    public final i a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public f_2(i service) {
        a = service;
    }
}
