// Stand-in for the ads SDK's precondition checks; hands on to Play services' Preconditions.
package validation;

import com.google.android.gms.common.internal.Preconditions;

public class Require {
    public static void notNull(Object value, String message) {
        Preconditions.checkNotNull(value, message);
    }

    public static void mainThread(String message) {
        Preconditions.checkMainThread(message);
    }
}
