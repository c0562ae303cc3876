// Stand-in for the ad SDK's ad-measurement (OMID) session interface.
package n3;

public interface xo1 {
    void d();

    void j(int version);

    void Q(String value);
}
