// Stand-in for a library's releasable resource (like play-services' api.Releasable).
package app.core;

public interface Releasable {
    void release();
}
