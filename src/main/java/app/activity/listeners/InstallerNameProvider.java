package app.activity.listeners;

import android.content.Context;

import com.telterex.adblockvpn.SettingsActivity;
import com.google.firebase.FirebaseCommonRegistrar;

import org.xbill.DNS.TextParseException;
import org.xbill.DNS.Tokenizer;

import kotlin.jvm.internal.Intrinsics;

public final class InstallerNameProvider implements y3.d_2, b6.g_2.a_2 {
    public static final InstallerNameProvider first = new InstallerNameProvider();
    public static final InstallerNameProvider second = new InstallerNameProvider();

    /**
     * Concatenates without a separator, so any spacing must be part of the arguments.
     */
    public static TextParseException buildParseException(String s, String exceptionName, Tokenizer tokenizer) {
        return tokenizer.exception(s + exceptionName);
    }

    @Override
    public String a(Object contextProvider) {
        //contextProvider is a Context
        Context context = (Context) contextProvider;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // When no installer package is recorded, an empty string is returned instead of passing
        // null on.
        return (installerPackageName != null) ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public void b(y3.h_2 task) {
        int state = SettingsActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(task, "it");
    }
}
