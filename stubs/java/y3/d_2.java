// Stand-in for the gms OnCompleteListener under a shrunk name.
package y3;

public interface d_2 {
    void b(h_2 task);
}
