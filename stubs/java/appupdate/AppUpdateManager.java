// Stand-in for Play's in-app update service (AppUpdateManager): reports no update unless a test sets another availability or install status.
package appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;

import tasks.PendingTask;

public class AppUpdateManager {
    public final AppUpdateInfo info = new AppUpdateInfo();
    private final ArrayList<g5.a_2> listeners = new ArrayList<>();

    public void registerListener(g5.a_2 listener) {
        listeners.add(listener);
    }

    public void unregisterListener(g5.a_2 listener) {
        listeners.remove(listener);
    }

    public PendingTask getUpdateInfo() {
        return new PendingTask(info);
    }

    public void startUpdateFlow(AppUpdateInfo updateInfo, Activity activity) {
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
        info.installStatus = 4; // INSTALLED
    }

    /** What the Play Store reports as the download goes on: the status, and a state to each listener. */
    public void setInstallStatus(int status) {
        info.installStatus = status;
        for (g5.a_2 listener : new ArrayList<>(listeners)) {
            listener.a(InstallState.zza(status, 0, 0, 0, "com.telterex.adblockvpn"));
        }
    }
}
