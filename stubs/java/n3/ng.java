// Stand-in for one concrete extractor of the media library.
package n3;

public final class ng implements mf {
}
