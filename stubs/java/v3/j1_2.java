// Stand-in for the ad SDK's value-supplier interface.
package v3;

public interface j1_2 {
    Object zza_4();
}
