// Stand-in for the media library's extractor type.
package n3;

public interface mf {
}
