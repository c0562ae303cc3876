// Stand-in for the ad SDK's ad-overlay controller.
package p2;

public interface q_2 {
    void W1();
}
