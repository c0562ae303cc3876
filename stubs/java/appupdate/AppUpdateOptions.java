// Stand-in for Play's AppUpdateOptions (defaultOptions).
package appupdate;

public class AppUpdateOptions {
    public static AppUpdateOptions defaults() {
        return new AppUpdateOptions();
    }
}
