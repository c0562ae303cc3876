/*
 * Base activity that sets the language before its context is attached. It reads the code stored by
 * LanguageToggleListener and builds the context from which every subclass loads its resources.
 */
package app.activity.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public class LocaleActivity extends AppCompatActivity {
    @Override
    public final void attachBaseContext(final Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        final SharedPreferences pref = newBase.getSharedPreferences("data", Context.MODE_PRIVATE);
        final String language = pref.getString("loginPassCode", "en");
        // A null stored value falls back to "en". The code goes straight into Locale, so an
        // unknown code gets no matching resources and Android's default resources are used.
        Locale locale = new Locale(language != null ? language : "en");
        final Resources res = newBase.getResources();
        final Configuration configuration = res.getConfiguration();
        final Context context;
        final LocaleList localeList = new LocaleList(locale);
        // Also replaces the process-wide default LocaleList, so code that reads the default locale
        // sees the same language.
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        // From API 25 on, a separate configuration context is created. Before that, the shared
        // Resources object is updated in place and the original context is kept.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            context = newBase.createConfigurationContext(configuration);
        } else {
            res.updateConfiguration(configuration, res.getDisplayMetrics());
            context = newBase;
        }
        super.attachBaseContext(new LocaleContextWrapper(context));
    }
}
