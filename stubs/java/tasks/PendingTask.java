// Stand-in for a completed Play services Task: a success listener gets the result at once.
package tasks;

public class PendingTask {
    private final Object result;

    public PendingTask(Object result) {
        this.result = result;
    }

    public void onSuccess(OnSuccessListener listener) {
        listener.onSuccess(result);
    }
}
