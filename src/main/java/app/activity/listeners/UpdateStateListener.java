/*
 * Install-state callback for SplashActivity that turns a finished update download into a call that
 * completes the update. It reads the manager from the activity's appUpdateManager field at each
 * callback instead of keeping its own copy, so the field only has to be set by the time a download
 * finishes.
 */
package app.activity.listeners;

import com.telterex.adblockvpn.SplashActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final SplashActivity activity;

    public UpdateStateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        final SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The status is read fresh on each callback, so repeated DOWNLOADED states call
        // completeUpdate again each time.
        int status = state.installStatus();
        // Only status 11 calls updateManager.completeUpdate(); every other status is ignored. An unset
        // appUpdateManager throws here.
        if (status == InstallStatus.DOWNLOADED) {
            appupdate.AppUpdateManager updateManager = activity.appUpdateManager;
            if (updateManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
            updateManager.completeUpdate();
        }
    }
}
