// Stand-in for Firebase's LibraryVersionComponent under a shrunk name: only its VersionExtractor interface.
package b6;

public final class g_2 {
    public interface a_2 {
        String a(Object context);
    }
}
