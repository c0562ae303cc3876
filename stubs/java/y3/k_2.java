// Stand-in for the gms Tasks under a shrunk name; hands on to com.google.android.gms.tasks.Tasks.
package y3;

import com.google.android.gms.tasks.Tasks;

public final class k_2 {
    public static h_2 d(Exception e) {
        return new h_2<>(Tasks.forException(e));
    }

    public static h_2 e(Object result) {
        return new h_2<>(Tasks.forResult(result));
    }
}
