package app.activity.listeners;

import com.telterex.adblockvpn.SplashActivity;
import com.google.android.play.core.install.InstallState;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateStateListener implements g5.a_2 {
    public final SplashActivity activity;

    public UpdateStateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object object) {
        final SplashActivity activity = this.activity;
        final InstallState state = (InstallState) object;
        final int initialState = SplashActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int status = state.installStatus();
        // Only status 11 calls updateManager.completeUpdate(); every other status is ignored. An unset
        // appUpdateManager throws here.
        if (status == 11) {
            appupdate.AppUpdateManager updateManager = activity.appUpdateManager;
            if (updateManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
            updateManager.completeUpdate();
        }
    }
}
