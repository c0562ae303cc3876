// Stand-in for the Play review library's review request: no Play Store answers here, so it fails the request.
package h5;

public final class g_2 implements Runnable {
    private final y3.i source;

    public g_2(i service, y3.i result, y3.i source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.trySetException(new a_2());
    }
}
