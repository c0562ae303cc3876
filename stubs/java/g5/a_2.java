// Stand-in for Play's InstallStateUpdatedListener (onStateUpdate) under a shrunk name.
package g5;

public interface a_2 {
    void a(Object state);
}
