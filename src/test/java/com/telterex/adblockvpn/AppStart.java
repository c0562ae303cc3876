/*
 * Walks the app's screens one activity at a time. Each screen is built and set up from the intent
 * that led to it, and the next screen comes from the intent that screen started. The walk ends
 * when no activity was started or after ten screens, so screens that start each other cannot loop
 * forever. Only visible text views are printed, in tree order.
 */
package com.telterex.adblockvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the Android host under Robolectric. It launches the manifest's launcher activity
 * through its lifecycle, then each activity the app asks to start, and prints what each screen shows.
 * Run it with the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Idling the main looper runs the work posted during setup, so text set from posted
            // callbacks shows before printing.
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder shown = new StringBuilder();
            describe(activity.findViewById(android.R.id.content), shown);
            System.out.println("Screen " + activity.getClass().getSimpleName() + ":" + shown);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void describe(View view, StringBuilder shown) {
        // A view that is not visible is skipped along with all its children, so only shown text is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
