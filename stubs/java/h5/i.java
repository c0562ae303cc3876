// Stand-in for the Play review library's review service client: no Play Store runs here, so it has no service connection.
package h5;

import android.content.Context;

public final class i {
    public static final i5.h_2 c = new i5.h_2("ReviewService");
    public i5.q_2 a;
    public final String b;

    public i(Context context) {
        b = context.getPackageName();
    }
}
