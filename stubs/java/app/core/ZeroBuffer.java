// Stand-in for a library object Utils keeps in a static field that nothing reads.
package app.core;

public final class ZeroBuffer {
}
