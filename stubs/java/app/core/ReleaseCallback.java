// Stand-in for a library callback that releases an object it is handed.
package app.core;

public interface ReleaseCallback {
    void release(Object obtained);
}
