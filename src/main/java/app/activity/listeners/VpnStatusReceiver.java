/*
 * Broadcast receiver tied to one MainActivity that forwards the integer extra "status_vpn" to
 * updateStatus.
 */
package app.activity.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telterex.adblockvpn.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VpnStatusReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // An intent without the extra reports status 0.
        int status = intent.getIntExtra("status_vpn", 0);
        activity.updateStatus(status);
    }

    public VpnStatusReceiver(MainActivity activity) {
        this.activity = activity;
    }
}
