// Stand-in for the gms TaskCompletionSource under a shrunk name; extends com.google.android.gms.tasks.TaskCompletionSource.
package y3;

import com.google.android.gms.tasks.TaskCompletionSource;

public class i<T> extends TaskCompletionSource<T> {
    public final h_2<T> a = new h_2<>(getTask());
}
