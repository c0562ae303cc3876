// Stand-in for a library's resolution result type.
package app.resolver;

public interface Resolution {
}
