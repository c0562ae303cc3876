/*
 * Groups two unrelated callbacks and a static helper. The version extractor reports which package
 * installed the app. The task-completion listener only checks its argument for null.
 * buildParseException asks a DNS tokenizer to build a parse exception from the two strings joined
 * together.
 */
package app.activity.listeners;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import org.xbill.DNS.TextParseException;
import org.xbill.DNS.Tokenizer;

import kotlin.jvm.internal.Intrinsics;

public final class InstallerNameProvider implements OnCompleteListener<Object>, LibraryVersionComponent.VersionExtractor<Context> {
    /**
     * Two separate instances; ReviewFlowListener attaches first as a completion listener that does
     * nothing with the outcome.
     */
    public static final InstallerNameProvider first = new InstallerNameProvider();
    public static final InstallerNameProvider second = new InstallerNameProvider();

    public static TextParseException buildParseException(String s, String exceptionName, Tokenizer tokenizer) {
        return tokenizer.exception(s + exceptionName);
    }

    @Override
    public String extract(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // When the package manager records no installer, the empty string is returned. Otherwise
        // the name passes through safeValue before it is returned.
        return (installerPackageName != null) ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
    }

    @Override
    public void onComplete(Task<Object> task) {
        Intrinsics.checkNotNullParameter(task, "it");
    }
}
