/*
 * Resumes an in-progress update that the app itself triggered. UpdateCheckListener registers this
 * listener on a fresh update-info request, and when the returned info still shows that state, the
 * activity's update manager restarts the flow with the splash activity as host.
 */
package app.activity.listeners;

import com.telterex.adblockvpn.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.install.model.UpdateAvailability;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import kotlin.jvm.internal.Intrinsics;

public final class ResumedUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final SplashActivity activity;

    public ResumedUpdateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // Only this one availability state acts; updates that are not yet started or not available
        // need nothing here.
        if (appUpdateInfo.updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            AppUpdateManager appUpdateManager = splashActivity.appUpdateManager;
            if (appUpdateManager != null) {
                appUpdateManager.startUpdateFlow(appUpdateInfo, splashActivity);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        }
    }
}
