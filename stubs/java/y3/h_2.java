// Stand-in for the gms Task under a shrunk name; hands on to com.google.android.gms.tasks.Task.
package y3;

import com.google.android.gms.tasks.Task;

public class h_2<T> {
    final Task<T> task;

    h_2(Task<T> task) {
        this.task = task;
    }

    public void b(d_2 listener) {
        task.addOnCompleteListener(done -> listener.b(this));
    }

    public boolean m() {
        return task.isSuccessful();
    }

    public T j() {
        return task.getResult();
    }
}
