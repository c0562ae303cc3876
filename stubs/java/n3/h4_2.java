// Stand-in for the Play review library's completion cleanup: drops the finished request from the connection's pending set.
package n3;

public final class h4_2 implements y3.d_2 {
    private final i5.q_2 connection;
    private final y3.i source;

    public h4_2(i5.q_2 connection, y3.i source) {
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void b(y3.h_2 task) {
        synchronized (connection.f) {
            connection.e.remove(source);
        }
    }
}
