// Stand-in for a library cache Utils keeps in a static field that nothing reads.
package app.core;

public final class CodeCache {
    public CodeCache(int size) {
    }
}
