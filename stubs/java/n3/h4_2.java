// Stand-in for the Play review library's completion cleanup: drops the finished request from the connection's pending set.
package n3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class h4_2 implements OnCompleteListener<Object> {
    private final i5.q_2 connection;
    private final TaskCompletionSource<Object> source;

    public h4_2(i5.q_2 connection, TaskCompletionSource<Object> source) {
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void onComplete(Task<Object> task) {
        synchronized (connection.f) {
            connection.e.remove(source);
        }
    }
}
