// Stand-in for the Play review library's bind-and-run task: runs the request (the stand-in binds no service).
package i5;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class k_2 implements Runnable {
    private final Runnable request;

    public k_2(q_2 connection, TaskCompletionSource<Object> source, h5.g_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
