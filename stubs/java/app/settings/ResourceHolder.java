// Stand-in for a library resource holder type.
package app.settings;

public final class ResourceHolder {
}
