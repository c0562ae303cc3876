/*
 * Acts on the first update check for the splash activity. When an update is available and the info
 * can supply an intent for the default options, it starts the update flow and queries update info
 * again so UpdateDownloadedListener can complete a downloaded install. When an update the app
 * triggered is still in progress, it queries again and lets ResumedUpdateListener restart the
 * flow. Other states do nothing.
 */
package app.activity.listeners;

import android.content.IntentSender;

import com.telterex.adblockvpn.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.install.model.UpdateAvailability;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateOptions;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
    public final SplashActivity activity;

    public UpdateCheckListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        if (appUpdateInfo.updateAvailability == UpdateAvailability.UPDATE_AVAILABLE) {
            // A null intent for the default options means the update cannot be started that way,
            // so control falls through to the in-progress check below, which an available update
            // never matches.
            if ((appUpdateInfo.getUpdateIntent(AppUpdateOptions.defaults()) == null ? 0 : 1) != 0) {
                try {
                    // lets the catch clause compile; the calls below do not declare this exception
                    if (false) {
                        throw (IntentSender.SendIntentException) null;
                    }
                    AppUpdateManager appUpdateManager = splashActivity.appUpdateManager;
                    if (appUpdateManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                    appUpdateManager.startUpdateFlow(appUpdateInfo, splashActivity);
                    // The second info request is made only after the flow is started, and its
                    // listener completes the install only if the info it receives shows the
                    // download finished.
                    AppUpdateManager appUpdateManager2 = splashActivity.appUpdateManager;
                    if (appUpdateManager2 != null) {
                        appUpdateManager2.getAppUpdateInfo().addOnSuccessListener(new UpdateDownloadedListener(splashActivity));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                } catch (IntentSender.SendIntentException exception) {
                    exception.printStackTrace();
                    return;
                }
            }
        }
        if (appUpdateInfo.updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            AppUpdateManager appUpdateManager3 = splashActivity.appUpdateManager;
            if (appUpdateManager3 != null) {
                appUpdateManager3.getAppUpdateInfo().addOnSuccessListener(new ResumedUpdateListener(splashActivity));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        }
    }
}
