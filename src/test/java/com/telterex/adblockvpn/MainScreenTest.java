/*
 * Drives the main screen under Robolectric and checks its status text, colour and button art
 * against the static AdVpnService.status. It also covers what the on/off button starts or stops,
 * how a local status broadcast changes the text, the foreground notification's blocked count, the
 * settings button and the double back press. Services are never run by the click itself: the tests
 * pull the queued start and stop intents from the application shadow and feed them to a
 * ServiceController by hand. The status and the blocked count are process-wide statics, so each
 * test sets the one it depends on.
 */
package com.telterex.adblockvpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import app.dns.AdVpnThread;
import broadcast.LocalBroadcasts;
import com.telterex.adblockvpn.service.NotificationService;
import com.telterex.adblockvpn.service.vpn.AdVpnService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * One application for the whole test class, used to read colours and to inspect the service
     * start and stop queues the activity writes into.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void stopped() {
        // The status is a static that outlives each test, and 0 is the value the screen shows as
        // "Not connected". Without this reset, a test that ends at 2 would change the next test's
        // starting screen.
        AdVpnService.status = 0;
    }

    private static String status(MainActivity a) {
        return a.txtStatus.getText().toString();
    }

    /**
     * Gives the resource id the button background was inflated from, so the on and off art are
     * compared by resource rather than by pixels.
     */
    private static int art(MainActivity a) {
        return shadowOf(a.viewButtonOnOff.getBackground()).getCreatedFromResId();
    }

    @Test
    public void statusOnCreate() {
        MainActivity off = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Not connected", status(off));
        assertEquals(app.getColor(R.color.status_not_connected), off.txtStatus.getCurrentTextColor());
        assertEquals(R.drawable.button_off, art(off));
        // A second activity is set up after the status changes to 2, so that its setup sees the
        // new value; off was already built with 0.
        AdVpnService.status = 2;
        MainActivity on = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Connected", status(on));
        assertEquals(app.getColor(R.color.status_connected), on.txtStatus.getCurrentTextColor());
        assertEquals(R.drawable.button_on, art(on));
    }

    @Test
    public void toggleWithoutConsentOnlyLaunchesConsent() {
        Intent consent = new Intent("android.net.vpn.CONSENT");
        // A non-null prepare result means consent is still needed. The click must start exactly
        // that intent for a result and start nothing else.
        ShadowVpnService.setPrepareResult(consent);
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        a.viewButtonOnOff.performClick();
        assertSame(consent, shadowOf(a).getNextStartedActivityForResult().intent);
        // An empty start queue shows that neither the VPN service nor the notification service was
        // started.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(0, AdVpnService.status);
        assertEquals("Not connected", status(a));
        assertEquals(R.drawable.button_off, art(a));
    }

    @Test
    public void toggleStartsThenStopsTheVpn() {
        ShadowVpnService.setPrepareResult(null); // consent given
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        a.viewButtonOnOff.performClick();
        // The starts are queued in order, first the VPN service with command 1 and then the
        // notification service, so they must be read in that order or the class-name checks fail.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AdVpnService.class.getName(), start.getComponent().getClassName());
        assertEquals(1, start.getIntExtra("command", -1));
        assertEquals(NotificationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The screen already shows "Connecting" with the on art right after the click, before any
        // service code has run.
        assertEquals("Connecting", status(a));
        assertEquals(R.drawable.button_on, art(a));

        // The service runs the tunnel thread; under Robolectric it gets no tunnel and ends.
        ServiceController<AdVpnService> vpn = Robolectric.buildService(AdVpnService.class, start).create();
        // The click only queued this intent. Running it here is what moves the status to 2 and
        // leaves a thread object in vpnThread.
        vpn.startCommand(0, 1);
        assertEquals(2, AdVpnService.status);
        assertNotNull(vpn.get().vpnThread.thread);

        a.viewButtonOnOff.performClick();
        // The second click sends the same service with command 0 and stops the notification
        // service instead of starting it. The screen switches back to the off state at once.
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(0, stop.getIntExtra("command", -1));
        assertEquals(NotificationService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("Not connected", status(a));
        assertEquals(R.drawable.button_off, art(a));

        // Feeding the stop intent to the same controller drops the status to 0, clears the thread
        // and makes the service stop itself.
        vpn.withIntent(stop).startCommand(0, 2);
        assertEquals(0, AdVpnService.status);
        assertNull(vpn.get().vpnThread.thread);
        assertTrue(shadowOf(vpn.get()).isStoppedBySelf());
    }

    @Test
    public void statusBroadcastShowsConnectedUntilDestroyed() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        LocalBroadcasts hub = LocalBroadcasts.getInstance(app);
        // The action and the extra key are both "status_vpn". The value 2 is the one the screen
        // shows as "Connected".
        Intent connected = new Intent("status_vpn").putExtra("status_vpn", 2);
        // Adding a pending entry with the activity's own registered receiver record, sending
        // message 1 to the hub's handler and idling the main looper delivers this intent to the
        // activity without any sending component.
        hub.pendingBroadcasts.add(new LocalBroadcasts.PendingBroadcast(connected, hub.receivers.get(a.broadcastReceiver)));
        hub.handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connected", status(a));
        c.destroy();
        // The receiver record is gone after destroy, which shows the activity unregisters during
        // its teardown.
        assertNull(hub.receivers.get(a.broadcastReceiver));
    }

    @Test
    public void notificationCountsBlockedQueries() throws Exception {
        // The counter is static, so it is set here rather than relying on whatever an earlier test
        // left.
        AdVpnThread.blockedCount = 0;
        // The id is the time as ddHHmmss: start on a second whose id has STOP_FOREGROUND_DETACH
        // (2) set and STOP_FOREGROUND_REMOVE (1) clear.
        while (System.currentTimeMillis() / 1000 % 60 % 4 != 2) {
            Thread.sleep(20);
        }
        ServiceController<NotificationService> c = Robolectric.buildService(NotificationService.class).create();
        // The first foreground notification must already show a count of 0 and open MainActivity
        // when tapped.
        Notification n = shadowOf(c.get()).getLastForegroundNotification();
        assertEquals("Blocked: 0", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        AdVpnThread.blockedCount = 7;
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        String text = null;
        // The new count does not show up when the field is set, so the test polls the posted
        // notification every 100 ms for at most 50 tries, about 5 s.
        for (int i = 0; i < 50 && !"Blocked: 7".equals(text); i++) {
            Thread.sleep(100);
            text = shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT);
        }
        assertEquals("Blocked: 7", text);
        c.destroy();
        // Destroy must stop the foreground state and ask for the notification's removal. The
        // second check relies on the second chosen above.
        assertTrue(shadowOf(c.get()).isForegroundStopped());
        assertTrue(shadowOf(c.get()).getNotificationShouldRemoved());
    }

    @Test
    public void settingsButtonOpensSettings() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        a.viewButtonSetting.performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceExitsButForgetsAfterASecond() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // The first back press only shows a toast and leaves the activity open.
        a.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Idling 1000 ms lets the first press expire, so the next press counts as a first press
        // again. In this sequence only the third press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
