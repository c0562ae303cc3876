// Stand-in for a library pool Utils keeps in a static field that nothing reads.
package app.core;

public final class BufferPool {
    public BufferPool(int size) {
    }
}
