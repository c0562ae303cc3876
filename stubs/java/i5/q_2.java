// Stand-in for the Play review library's service-connection manager: its lock, pending requests, counter, logger and handler.
package i5;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class q_2 {
    public final Object f = new Object();
    public final Set<TaskCompletionSource<Object>> e = new HashSet<>();
    public final AtomicInteger k = new AtomicInteger();
    public final h_2 b = new h_2("ReviewService");

    public Handler a() {
        return new Handler(Looper.getMainLooper());
    }
}
