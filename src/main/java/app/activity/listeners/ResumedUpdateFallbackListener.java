/*
 * Handles app update info fetched for the splash activity. When an update that the app itself
 * started is already in progress, it hands that info back to the activity's update manager to
 * relaunch the update flow. Any other availability state is ignored.
 */
package app.activity.listeners;

import com.telterex.adblockvpn.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.install.model.UpdateAvailability;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import kotlin.jvm.internal.Intrinsics;

public final class ResumedUpdateFallbackListener implements OnSuccessListener<AppUpdateInfo> {
    public final SplashActivity activity;

    public ResumedUpdateFallbackListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        if (appUpdateInfo.updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            AppUpdateManager appUpdateManager = splashActivity.appUpdateManager;
            if (appUpdateManager != null) {
                appUpdateManager.startUpdateFlow(appUpdateInfo, splashActivity);
            } else {
                // Reaching here means the activity's update manager was never assigned. The Kotlin
                // runtime throws, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        }
    }
}
