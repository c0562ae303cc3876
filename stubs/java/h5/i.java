// Stand-in for the Play review library's review service client: it has a service connection only when the Play Store app is installed.
package h5;

import android.content.Context;
import android.content.pm.PackageManager;

public final class i {
    public static final i5.h_2 c = new i5.h_2("ReviewService");
    public i5.q_2 a;
    public final String b;
    final Context context;

    public i(Context context) {
        this.context = context;
        b = context.getPackageName();
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            a = new i5.q_2();
        } catch (PackageManager.NameNotFoundException e) {
            // no Play Store app, no connection
        }
    }
}
