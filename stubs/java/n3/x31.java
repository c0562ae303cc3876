// Stand-in for the media library's parsable byte array (as ParsableByteArray): data a, position b, limit c.
package n3;

public final class x31 {
    public byte[] a;
    public int b;
    public int c;

    public x31(byte[] data) {
        this.a = data;
        this.c = data.length;
    }

    public int m() {
        return a[b++] & 0xFF;
    }

    public int p() {
        return (m() << 8) | m();
    }

    public int h() {
        return (p() << 16) | p();
    }

    public void g(int n) {
        b += n;
    }

    public void f(int pos) {
        b = pos;
    }
}
