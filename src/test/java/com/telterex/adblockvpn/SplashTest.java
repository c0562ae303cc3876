/*
 * Exercises the splash screen's path to the main screen and its in-app update handling under
 * Robolectric. Before each test, a new UpdateComponent goes into the static UpdateComponentHolder.
 * Its manager is cast to AppUpdateManager so the test can set the availability, update intent and
 * install status the splash will read. Whether the update flow started is read from the last
 * intent sender request on the activity's shadow. Feature flags are statics, so a test that turns
 * them on turns them off again in finally.
 */
package com.telterex.adblockvpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import adcore.AdExecutors;
import adcore.AppContextHolder;
import adcore.FeatureFlags;
import adcore.FlagRegistry;
import appupdate.AppUpdateManager;
import updates.UpdateComponent;
import updates.UpdateComponentHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private AppUpdateManager store;
    private PendingIntent updateIntent;

    @Before
    public void freshUpdateService() {
        // Replacing the holder's static instance gives every test a new manager. Otherwise the
        // availability and install status set by one test would reach the next.
        UpdateComponentHolder.instance = new UpdateComponent(new AppContextHolder(RuntimeEnvironment.getApplication()));
        store = (AppUpdateManager) UpdateComponentHolder.instance.managerProvider.get();
        // An immutable activity PendingIntent that the fake update info hands out. Its sender is
        // what a started flow must request.
        updateIntent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("update"), PendingIntent.FLAG_IMMUTABLE);
    }

    private static boolean flowStarted(SplashActivity splash) {
        // A non-null last request means the splash asked to start the update flow through an
        // intent sender.
        return shadowOf(splash).getLastIntentSenderRequest() != null;
    }

    @Test
    public void splashLogsNoFillAndOpensMain() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // With no ad to show, the splash logs the failure and still moves on to MainActivity, with
        // no update flow and no change to the install status.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("onCreate_SplashActivity")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("ad_load_fail")));
        assertFalse(flowStarted(splash));
        assertEquals(0, store.info.installStatus);
    }

    @Test
    public void backgroundLoadWhenBothFlagsOn() throws InterruptedException {
        FeatureFlags.appOpenFlag.value = FlagRegistry.appOpenBackgroundFlag.value = true;
        try {
            SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
            CountDownLatch ran = new CountDownLatch(1);
            // The executor is single-threaded, so this task runs only after work the splash queued
            // earlier. Awaiting the latch is how the test knows that work has ended.
            AdExecutors.background.execute(ran::countDown);
            assertTrue(ran.await(5, TimeUnit.SECONDS));
            // Idling afterwards runs whatever the background work handed to the main thread, which
            // includes starting MainActivity.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            FeatureFlags.appOpenFlag.value = FlagRegistry.appOpenBackgroundFlag.value = false;
        }
    }

    @Test
    public void updateAvailableStartsFlowAndDownloadedCompletes() {
        store.info.updateAvailability = 2;
        store.info.updateIntent = updateIntent;
        // Status 11 is set before any splash exists. A splash that starts the flow turns it into
        // 4, while a failed one leaves it at 11.
        store.setInstallStatus(11);
        // A failed send starts no flow and leaves the download uncompleted.
        ActivityController<SplashActivity> failed = Robolectric.buildActivity(SplashActivity.class);
        // Making the intent sender throw shows that a failed start records no request and leaves
        // the status at 11.
        shadowOf(failed.get()).setThrowIntentSenderException(true);
        failed.setup();
        assertFalse(flowStarted(failed.get()));
        assertEquals(11, store.info.installStatus);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(updateIntent.getIntentSender(), shadowOf(splash).getLastIntentSenderRequest().intentSender);
        // A successful start requests exactly the fake update intent's sender, and the earlier 11
        // has become 4.
        assertEquals(4, store.info.installStatus);
    }

    @Test
    public void updateInProgressResumes() {
        // on the first lookup (ResumedUpdateListener, before any resume)
        store.info.updateAvailability = 3;
        store.info.updateIntent = updateIntent;
        // Only create is run, with no resume, so the flow seen here comes from the lookup made
        // during create.
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(flowStarted(first));
        // on a later resume (ResumedUpdateFallbackListener)
        store.info.updateAvailability = 1;
        // Availability 1 gives no flow at setup. Switching to 3 and cycling pause and resume makes
        // the lookup on resume start it.
        ActivityController<SplashActivity> later = Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(flowStarted(later.get()));
        store.info.updateAvailability = 3;
        later.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(flowStarted(later.get()));
    }

    @Test
    public void downloadedStateCompletes() {
        Robolectric.setupActivity(SplashActivity.class);
        // While a splash is registered, a reported 2 is kept as it is and a reported 11 is turned
        // into 4.
        store.setInstallStatus(2);
        assertEquals(2, store.info.installStatus);
        store.setInstallStatus(11);
        assertEquals(4, store.info.installStatus);
    }

    @Test
    public void noIntentStartsNothingAndDestroyUnregisters() {
        // Availability 2 without an update intent starts no flow and leaves the status at 11.
        store.info.updateAvailability = 2;
        store.setInstallStatus(11);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(flowStarted(splash.get()));
        assertEquals(11, store.info.installStatus);
        splash.pause().stop().destroy();
        // After destroy, reporting 11 again leaves it at 11, which shows the splash's install
        // listener was removed.
        store.setInstallStatus(11);
        assertEquals(11, store.info.installStatus);
    }
}
