// Stand-in for the media library's track output (as TrackOutput): sample data, then sample metadata.
package n3;

public interface k_2 {
    void b(x31 data, int length);

    void a(long timeUs, int flags, int size, int offset, Object cryptoData);
}
