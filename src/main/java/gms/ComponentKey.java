/*
 * An immutable pair for use as a map key: equality and hash cover both the action and the package,
 * and either may be null.
 */
package gms;

import java.util.Objects;

/** Names a service to bind: the intent action and the package that serves it. */
public final class ComponentKey {
    public final String action;
    public final String packageName;

    public ComponentKey(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ComponentKey && Objects.equals(action, ((ComponentKey) o).action)
                && Objects.equals(packageName, ((ComponentKey) o).packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, packageName);
    }

    /**
     * Prints the action alone, so keys that differ only in package print the same.
     */
    @Override
    public String toString() {
        return action;
    }
}
