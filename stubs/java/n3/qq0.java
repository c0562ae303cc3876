// Stand-in for the ad SDK's no-argument callback interface.
package n3;

public interface qq0 {
    void zza_3();
}
