// Stand-in for a library settings holder with one shared resource holder.
package app.settings;

public final class SettingsHolder {
    public static final ResourceHolder resourceHolder = new ResourceHolder();
}
