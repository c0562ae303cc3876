// Stand-in for the media library's extractors factory.
package n3;

public interface nf {
    mf[] zza();
}
