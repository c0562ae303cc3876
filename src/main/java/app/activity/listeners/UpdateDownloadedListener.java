/*
 * Finishes a downloaded app update. On receiving update info whose install status is DOWNLOADED,
 * it asks the splash activity's update manager to complete the update; other install statuses,
 * such as still downloading, are left alone.
 */
package app.activity.listeners;

import com.telterex.adblockvpn.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.install.model.InstallStatus;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDownloadedListener implements OnSuccessListener<AppUpdateInfo> {
    public final SplashActivity activity;

    public UpdateDownloadedListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // This reads the status as it was when the info was fetched, so a download that finishes
        // later is not completed by this callback.
        if (appUpdateInfo.installStatus == InstallStatus.DOWNLOADED) {
            AppUpdateManager appUpdateManager = splashActivity.appUpdateManager;
            if (appUpdateManager != null) {
                appUpdateManager.completeUpdate();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        }
    }
}
