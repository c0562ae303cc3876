/*
 * Main screen of the VPN app: it shows an on/off button with a status line, loads a banner ad and
 * opens settings. onCreate binds the views, reads the static AdVpnService.status to draw the first
 * state, then registers a VpnStatusReceiver, built with this activity, for the "status_vpn" action
 * in the LocalBroadcasts registry. onDestroy removes that same receiver object from both maps of
 * the registry, so the two methods must stay paired. Each lifecycle step and each back press logs
 * an analytics event, and each of these paths needs firebaseAnalytics to be non-null.
 */
package com.telterex.adblockvpn;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import ads.AdsInitListener;
import analytics.AnalyticsProvider;
import app.activity.listeners.ActivityResultListener;
import app.activity.listeners.LocaleActivity;
import app.activity.listeners.ResetFlagRunnable;
import app.activity.listeners.SettingsButtonListener;
import app.activity.listeners.VpnStatusReceiver;
import app.activity.listeners.VpnToggleListener;
import broadcast.LocalBroadcasts;
import kotlin.jvm.internal.Intrinsics;

import com.telterex.adblockvpn.service.vpn.AdVpnService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class MainActivity extends LocaleActivity {
    /**
     * Armed by the first BACK press. While it is true, the next press calls finishAffinity; a
     * ResetFlagRunnable for this activity is posted to run one second after the arming press.
     */
    public boolean backPressedOnce;
    /**
     * Created in onCreate and kept so that onDestroy can unregister the very instance the registry
     * maps are keyed by.
     */
    public VpnStatusReceiver broadcastReceiver;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Final, so it is registered in the constructor, before onCreate. Every result goes to the one
     * shared ActivityResultListener.INSTANCE.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    public TextView txtStatus;
    public View viewButtonOnOff;
    public View viewButtonSetting;

    public MainActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Registers with the activity's result registry under a fresh "activity_rq#" key.
        resultLauncher = mActivityResultRegistry.register(new StringBuilder("activity_rq#").append(mNextLocalRequestCode.getAndIncrement()).toString(), this, contract, ActivityResultListener.INSTANCE);
    }

    // A first BACK press only arms the exit; a second one within a second closes the app.
    @Override
    public final void onBackPressed() {
        // The analytics field is checked before anything else. If onCreate never set it, a back
        // press throws, and neither the toast nor the exit happens.
        FirebaseAnalytics sFirebaseAnalytics = this.firebaseAnalytics;
        if (sFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("onBackPressed_MainActivity", "onBackPressed");
            sFirebaseAnalytics.logEvent("onBackPressed_MainActivity", bundle);
            // Second press while the flag is still armed: finishAffinity closes this activity and
            // the activities below it in the task that share its affinity.
            if (this.backPressedOnce) {
                finishAffinity();
                return;
            }
            this.backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The runnable is posted on the main looper with a 1000 ms delay, which is the window
            // the toast refers to.
            new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(this), 1000);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set before the findViewById calls below; otherwise each lookup
        // returns null and the not-null checks throw.
        setContentView(R.layout.activity_main);
        // This must come before the analytics check below, which throws when the field is null.
        this.firebaseAnalytics = AnalyticsProvider.get();
        View findViewById = findViewById(R.id.viewButtonOnOff);
        // Throws with this expression text if the layout has no view with this id.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.viewButtonOnOff)");
        this.viewButtonOnOff = findViewById;
        View findViewById2 = findViewById(R.id.txtStatusVpn);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.txtStatusVpn)");
        this.txtStatus = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.viewButtonSetting);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.viewButtonSetting)");
        this.viewButtonSetting = findViewById3;
        final FirebaseAnalytics sFirebaseAnalytics = this.firebaseAnalytics;
        if (sFirebaseAnalytics != null) {
            final Bundle bundle2 = new Bundle();
            bundle2.putString("onCreate_MainActivity", "onCreate");
            sFirebaseAnalytics.logEvent("onCreate_MainActivity", bundle2);
            // The SDK is initialised on every onCreate, and then the banner in this layout is
            // asked to load one ad with a default request.
            MobileAds.initialize(getApplicationContext(), AdsInitListener.INSTANCE);
            View findViewById4 = findViewById(R.id.adView);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "activity.findViewById(idAdView)");
            AdView adView = (AdView) findViewById4;
            AdRequest.Builder builder = new AdRequest.Builder();
            adView.loadAd(new AdRequest(builder));
            // The service status is read only once, here. 0 draws the off button and the
            // not-connected text, and 2 draws the on button and the connected text. Any other
            // value, such as 1, leaves the layout's own background and status text unchanged.
            if (AdVpnService.status == 0) {
                View view = this.viewButtonOnOff;
                if (view != null) {
                    view.setBackgroundResource(R.drawable.button_off);
                    updateStatus(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewButtonOnOff");
                    throw null;
                }
            }
            if (AdVpnService.status == 2) {
                View view2 = this.viewButtonOnOff;
                if (view2 != null) {
                    view2.setBackgroundResource(R.drawable.button_on);
                    updateStatus(2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewButtonOnOff");
                    throw null;
                }
            }
            // The field is set before registration because onDestroy later looks the receiver up
            // by this same reference.
            this.broadcastReceiver = new VpnStatusReceiver(this);
            LocalBroadcasts broadcasts = LocalBroadcasts.getInstance(this);
            VpnStatusReceiver receiver = this.broadcastReceiver;
            if (receiver != null) {
                IntentFilter filter = new IntentFilter("status_vpn");
                // Records the receiver both under itself and under each action of its filter.
                synchronized (broadcasts.receivers) {
                    LocalBroadcasts.Registration registration = new LocalBroadcasts.Registration(filter, receiver);
                    // receivers maps each receiver to its list of registrations. A new list starts
                    // with capacity 1 because this receiver has one filter.
                    ArrayList<LocalBroadcasts.Registration> registrations = broadcasts.receivers.get(receiver);
                    if (registrations == null) {
                        registrations = new ArrayList<>(1);
                        broadcasts.receivers.put(receiver, registrations);
                    }
                    registrations.add(registration);
                    // The same Registration object goes into the per-receiver list and into each
                    // per-action list, so setting it dead through one map is seen through the
                    // other.
                    for (int i = 0; i < filter.countActions(); i++) {
                        String action = filter.getAction(i);
                        ArrayList<LocalBroadcasts.Registration> actionRegistrations = broadcasts.actions.get(action);
                        if (actionRegistrations == null) {
                            actionRegistrations = new ArrayList<>(1);
                            broadcasts.actions.put(action, actionRegistrations);
                        }
                        actionRegistrations.add(registration);
                    }
                }
                View view3 = this.viewButtonOnOff;
                if (view3 != null) {
                    // Both buttons get listeners built with this activity. The toggle and settings
                    // behaviour is in those listener classes.
                    view3.setOnClickListener(new VpnToggleListener(this));
                    View view4 = this.viewButtonSetting;
                    if (view4 != null) {
                        view4.setOnClickListener(new SettingsButtonListener(this));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewButtonSetting");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewButtonOnOff");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("broadcastReceiver");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalBroadcasts broadcasts = LocalBroadcasts.getInstance(this);
        // If onCreate threw before the receiver was made, this field is null and onDestroy throws here.
        VpnStatusReceiver receiver = this.broadcastReceiver;
        if (receiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("broadcastReceiver");
            throw null;
        }
        // Drops every registration of the receiver and forgets actions left without any.
        synchronized (broadcasts.receivers) {
            // The key is removed first, so a second call with the same receiver finds no list and
            // does no further work.
            ArrayList<LocalBroadcasts.Registration> registrations = broadcasts.receivers.remove(receiver);
            if (registrations != null) {
                // Each registration of the receiver is marked dead before its action lists are
                // cleaned.
                for (int i = registrations.size() - 1; i >= 0; i--) {
                    LocalBroadcasts.Registration registration = registrations.get(i);
                    registration.dead = true;
                    for (int j = 0; j < registration.filter.countActions(); j++) {
                        String action = registration.filter.getAction(j);
                        ArrayList<LocalBroadcasts.Registration> actionRegistrations = broadcasts.actions.get(action);
                        if (actionRegistrations != null) {
                            // The index runs backwards so that remove(k) does not shift entries
                            // still to be visited. Only entries owned by this receiver are
                            // removed; other receivers of the same action keep theirs.
                            for (int k = actionRegistrations.size() - 1; k >= 0; k--) {
                                LocalBroadcasts.Registration candidate = actionRegistrations.get(k);
                                if (candidate.receiver == receiver) {
                                    candidate.dead = true;
                                    actionRegistrations.remove(k);
                                }
                            }
                            // An action left with no registrations is dropped, so the actions map
                            // never keeps an empty list.
                            if (actionRegistrations.size() <= 0) {
                                broadcasts.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
        // The destroy event is logged after unregistering, so a missing analytics field throws
        // only once the receiver is already gone.
        FirebaseAnalytics sFirebaseAnalytics = this.firebaseAnalytics;
        if (sFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("onDestroy_MainActivity", "onDestroy");
            sFirebaseAnalytics.logEvent("onDestroy_MainActivity", bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    /**
     * Maps a status code to text and colour: 0 gives not_connected, 1 gives connecting, and any
     * other value gives connected. Connecting uses the not-connected colour, so only the text
     * tells 0 and 1 apart. For example, updateStatus(2) and updateStatus(5) both show the
     * connected text in the connected colour.
     */
    public final void updateStatus(int status) {
        if (status == 0) {
            TextView textView = this.txtStatus;
            if (textView != null) {
                textView.setText(R.string.not_connected);
                TextView textView2 = this.txtStatus;
                if (textView2 != null) {
                    textView2.setTextColor(ContextCompat.getColor(this, R.color.status_not_connected));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("txtStatus");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("txtStatus");
                throw null;
            }
        } else if (status != 1) {
            TextView textView3 = this.txtStatus;
            if (textView3 != null) {
                textView3.setText(R.string.connected);
                TextView textView4 = this.txtStatus;
                if (textView4 != null) {
                    textView4.setTextColor(ContextCompat.getColor(this, R.color.status_connected));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("txtStatus");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("txtStatus");
                throw null;
            }
        } else {
            TextView textView5 = this.txtStatus;
            if (textView5 != null) {
                textView5.setText(R.string.connecting);
                TextView textView6 = this.txtStatus;
                if (textView6 != null) {
                    textView6.setTextColor(ContextCompat.getColor(this, R.color.status_not_connected));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("txtStatus");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("txtStatus");
                throw null;
            }
        }
    }
}
