/*
 * Click handler for MainActivity's on/off button. It logs the click, makes sure the user has
 * granted VPN permission, then starts or stops AdVpnService and its notification service based on
 * the static AdVpnService.status. The button drawable and updateStatus change only in the branch
 * that runs.
 */
package app.activity.listeners;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.view.View;

import com.telterex.adblockvpn.MainActivity;
import com.telterex.adblockvpn.R;
import com.telterex.adblockvpn.service.NotificationService;
import com.telterex.adblockvpn.service.vpn.AdVpnService;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class VpnToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View it) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics analytics = activity.firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        } else {
            Bundle params = new Bundle();
            params.putString("btn_OnOffVpn_MainActivity", "click_on_setting_btn");
            analytics.logEvent("btn_OnOffVpn_MainActivity", params);
            // prepare returns null once the user has granted VPN permission to this app, and a
            // consent intent otherwise.
            final Intent vpnPrepareIntent = VpnService.prepare(activity);
            if (vpnPrepareIntent != null) {
                // When consent is needed, only the system dialog is launched through
                // resultLauncher. The VPN is not started on this click.
                activity.resultLauncher.launch(vpnPrepareIntent);
            } else {
                final Intent intent = new Intent(activity, AdVpnService.class);
                // Status 0 starts the service with command 1, and status 2 stops it with command
                // 0; any other status changes nothing. These are separate ifs, so the second reads
                // status after the first branch has run.
                if (AdVpnService.status == 0) {
                    intent.putExtra("command", 1);
                    activity.startService(intent);
                    // The notification service starts together with the VPN. The stop branch below
                    // ends it directly with stopService.
                    NotificationService.starter.start(activity);
                    activity.updateStatus(1);
                    activity.viewButtonOnOff.setBackgroundResource(R.drawable.button_on);
                }

                if (AdVpnService.status == 2) {
                    intent.putExtra("command", 0);
                    // Stopping is also sent through startService, with command 0, so the service
                    // itself handles the shutdown request.
                    activity.startService(intent);
                    activity.stopService(new Intent(activity, NotificationService.class));
                    activity.updateStatus(0);
                    activity.viewButtonOnOff.setBackgroundResource(R.drawable.button_off);
                }
            }
        }
    }

    public VpnToggleListener(MainActivity activity) {
        this.activity = activity;
    }
}
