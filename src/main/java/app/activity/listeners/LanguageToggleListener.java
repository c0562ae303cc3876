/*
 * Switches the app language between English and Vietnamese from the settings screen, then restarts
 * into MainActivity so the change takes effect. The code is kept in the private "data" preferences
 * under the key "loginPassCode", which LocaleActivity reads in attachBaseContext. After writing
 * the other code, the listener swaps the flag icon, finishes the task's activities and starts a
 * fresh MainActivity, whose context is then built with the new locale. Both firebaseAnalytics and
 * context must be set before a click; an unset field throws UninitializedPropertyAccessException.
 */
package app.activity.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.telterex.adblockvpn.MainActivity;
import com.telterex.adblockvpn.R;
import com.telterex.adblockvpn.SettingsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageToggleListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick( View it) {
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics analytics = activity.firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        } else {
            Bundle params = new Bundle();
            params.putString("btn_language_click", "change language");
            analytics.logEvent("btn_language_click", params);
            Context context = activity.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            } else {
                SharedPreferences pref = context.getSharedPreferences("data", Context.MODE_PRIVATE);
                // An absent key reads as "en", so the first click on a fresh install switches to
                // "vi".
                String lang = pref.getString("loginPassCode", "en");
                if (lang == null) {
                    lang = "en";
                }

                // Both ifs test the local lang, and the write in this branch does not change it,
                // so at most one branch runs per click. A stored value other than "en" or "vi"
                // matches neither branch; the click then only logs the event.
                if (Intrinsics.areEqual(lang, "en")) {
                    context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }

                    // commit() writes synchronously, so the new code is stored before the restart
                    // below. LocaleActivity then reads the updated value when the new MainActivity
                    // attaches its context.
                    context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("loginPassCode", "vi").commit();
                    activity.viewLanguage.setBackgroundResource(R.drawable.ic_vietnamese);
                    // finishAffinity closes this screen and the activities below it in the task
                    // that share its affinity. Without it, older screens would survive in the old
                    // language behind the new MainActivity.
                    activity.finishAffinity();
                    Context restartContext = activity.context;
                    if (restartContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }

                    activity.startActivity(new Intent(restartContext, MainActivity.class));
                }

                if (Intrinsics.areEqual(lang, "vi")) {
                    context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }

                    context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("loginPassCode", "en").commit();
                    activity.viewLanguage.setBackgroundResource(R.drawable.ic_english);
                    activity.finishAffinity();
                    Context restartContext = activity.context;
                    if (restartContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }

                    activity.startActivity(new Intent(restartContext, MainActivity.class));
                }
            }
        }
    }

    public LanguageToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }
}
