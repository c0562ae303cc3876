// Stand-in for the app-update library's component: provides one AppUpdateManager.
package updates;

import java.util.function.Supplier;

import adcore.AppContextHolder;
import appupdate.AppUpdateManager;

public class UpdateComponent {
    public final Supplier<Object> managerProvider;

    public UpdateComponent(AppContextHolder holder) {
        AppUpdateManager manager = new AppUpdateManager();
        managerProvider = () -> manager;
    }
}
