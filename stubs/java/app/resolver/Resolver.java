// Stand-in for a library interface that resolves a location.
package app.resolver;

public interface Resolver {
    Resolution resolveDefault(String location);
}
