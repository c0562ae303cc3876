/*
 * Checks the settings screen under Robolectric: the language toggle's saved choice, its art and
 * the restart of the main screen; the privacy and terms pages and their back buttons; the rate-app
 * flow with and without a store package; and the back button's analytics log. The language is read
 * and written directly in the "data" shared preferences under the key loginPassCode. Analytics
 * events are seen only as log lines captured by ShadowLog. The last two tests call
 * InstallerNameProvider's helpers directly rather than going through a screen.
 */
package com.telterex.adblockvpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import app.activity.listeners.InstallerNameProvider;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xbill.DNS.Tokenizer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * This is the same preferences file the activity keeps its language in. Robolectric gives each
     * test fresh app data, so the first toggle test starts with no saved language.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);

    private static int art(View v) {
        // Gives the resource id a view's background was inflated from, so the language art is
        // compared by resource.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /**
     * Pops the next started activity and fails unless it targets expected. The intent is returned
     * so a test can launch the target with it.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * True when any captured line under tag contains text. This is how the click and back events
     * are checked.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void languageTapSwitchesToVietnameseAndRestartsMain() {
        SettingsActivity s = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals(R.drawable.ic_english, art(s.viewLanguage));
        // With no saved language, a tap logs the click event, stores "vi", swaps the art and
        // finishes the screen.
        s.viewLanguage.performClick();
        assertTrue(logged("FirebaseAnalytics", "btn_language_click"));
        assertEquals("vi", prefs.getString("loginPassCode", null));
        assertEquals(R.drawable.ic_vietnamese, art(s.viewLanguage));
        assertTrue(s.isFinishing());
        // Launching MainActivity from the queued intent shows that the saved language reaches the
        // next screen's status text.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(s, MainActivity.class)).setup().get();
        assertEquals("Chưa kết nối", main.txtStatus.getText().toString());
    }

    @Test
    public void savedLanguageRules() {
        prefs.edit().putString("loginPassCode", "vi").commit();
        SettingsActivity vi = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals(R.drawable.ic_vietnamese, art(vi.viewLanguage));
        vi.viewLanguage.performClick();
        // A saved "vi" flips back the other way: "en" is stored, the English art is shown and
        // MainActivity is started again.
        assertEquals("en", prefs.getString("loginPassCode", null));
        assertEquals(R.drawable.ic_english, art(vi.viewLanguage));
        next(vi, MainActivity.class);
        // An unknown language keeps the layout's art, and a tap neither saves nor restarts.
        prefs.edit().putString("loginPassCode", "fr").commit();
        SettingsActivity fr = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals(R.drawable.ic_english, art(fr.viewLanguage));
        fr.viewLanguage.performClick();
        // The stored "fr" is left untouched, no activity starts and the screen stays open.
        assertEquals("fr", prefs.getString("loginPassCode", null));
        assertNull(shadowOf(fr).getNextStartedActivity());
        assertFalse(fr.isFinishing());
    }

    @Test
    public void privacyAndTermsOpenAndCloseWithBack() {
        SettingsActivity s = Robolectric.setupActivity(SettingsActivity.class);
        s.viewPrivacy.performClick();
        // Each page is built from the intent settings queued, so the test covers the launch as
        // well as the back button.
        PrivacyActivity p = Robolectric.buildActivity(PrivacyActivity.class, next(s, PrivacyActivity.class)).setup().get();
        p.viewButtonBack.performClick();
        assertTrue(p.isFinishing());
        s.viewTermAndCondition.performClick();
        TermAndConditionActivity t = Robolectric.buildActivity(TermAndConditionActivity.class,
                next(s, TermAndConditionActivity.class)).setup().get();
        t.viewButtonBack.performClick();
        assertTrue(t.isFinishing());
    }

    @Test
    public void rateAppOpensReviewOnlyWithPlayStore() {
        SettingsActivity s = Robolectric.setupActivity(SettingsActivity.class);
        s.viewRateApp.performClick();
        // Idling the main looper runs whatever the click posted, before the log and the started
        // activity are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // With no store package installed, the library logs that the store is missing and no
        // activity starts.
        assertTrue(logged("PlayCore", "Play Store app is either not installed"));
        assertNull(shadowOf(s).getNextStartedActivity());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Registering a package under this name is all the second tap needs to launch the wrapper
        // activity.
        shadowOf(s.getPackageManager()).installPackage(store);
        s.viewRateApp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = next(s, PlayCoreDialogWrapperActivity.class);
        // The wrapper carries an immutable activity PendingIntent that views this app's market
        // page inside the store package. It also carries window flags and a result receiver.
        PendingIntent confirm = i.getParcelableExtra("confirmation_intent");
        assertTrue(shadowOf(confirm).isActivity());
        assertNotEquals(0, shadowOf(confirm).getFlags() & PendingIntent.FLAG_IMMUTABLE);
        Intent page = shadowOf(confirm).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("market://details?id=com.telterex.adblockvpn", page.getDataString());
        assertEquals("com.android.vending", page.getPackage());
        assertTrue(i.hasExtra("window_flags"));
        assertNotNull(i.getParcelableExtra("result_receiver"));
    }

    @Test
    public void backLogsAndFinishes() {
        SettingsActivity s = Robolectric.setupActivity(SettingsActivity.class);
        s.viewButtonBack.performClick();
        assertTrue(logged("FirebaseAnalytics", "btn_back_click"));
        assertTrue(s.isFinishing());
    }

    @Test
    public void installerNameIsMadeSafe() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // With no installer recorded, the extracted name is empty.
        assertEquals("", InstallerNameProvider.first.extract(app));
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "my store/app");
        // A space and a slash both become underscores, so "my store/app" gives "my_store_app".
        assertEquals("my_store_app", InstallerNameProvider.first.extract(app));
    }

    @Test
    public void parseExceptionJoinsBothStrings() {
        // Only the end of the message is checked. "bad " + "ttl" gives "bad ttl", so the space
        // comes from the first string and no separator is added between them.
        String msg = InstallerNameProvider.buildParseException("bad ", "ttl", new Tokenizer("x")).getMessage();
        assertTrue(msg, msg.endsWith("bad ttl"));
    }
}
