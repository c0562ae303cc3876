// Stand-in for the ad SDK's one-argument consumer interface.
package n3;

public interface d90 {
    void d_4(Object object);
}
