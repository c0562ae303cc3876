// Stand-in for Play's in-app update service (AppUpdateManager): reports no update unless a test sets another availability or install status.
package appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;

public class AppUpdateManager {
    public final AppUpdateInfo info = new AppUpdateInfo();
    private final ArrayList<InstallStateUpdatedListener> listeners = new ArrayList<>();

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(info);
    }

    public void startUpdateFlow(AppUpdateInfo updateInfo, Activity activity) {
        // Play's startUpdateFlowForResult takes an update type and request code and returns
        // whether it started; here request code 0 is used and a null intent silently does nothing.
        PendingIntent intent = updateInfo.getUpdateIntent(AppUpdateOptions.defaults());
        try {
            if (intent != null) {
                activity.startIntentSenderForResult(intent.getIntentSender(), 0, null, 0, 0, 0);
            }
        } catch (IntentSender.SendIntentException e) {
            // undeclared, as the callers' catch clauses expect
            throw AppUpdateManager.<RuntimeException>undeclared(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T undeclared(Throwable e) throws T {
        throw (T) e;
    }

    public void completeUpdate() {
        // Play's completeUpdate restarts the app to install the downloaded update and returns a
        // Task; here only the status changes.
        info.installStatus = 4; // INSTALLED
    }

    /** What the Play Store reports as the download goes on: the status, and a state to each listener. */
    public void setInstallStatus(int status) {
        info.installStatus = status;
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(InstallState.zza(status, 0, 0, 0, "com.telterex.adblockvpn"));
        }
    }
}
