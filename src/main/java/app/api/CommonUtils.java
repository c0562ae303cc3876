package app.api;

import android.content.Context;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Map;

import ads.AdsInitListener;

public final class CommonUtils {
    /** Starts the ad network. It can't run here, so this only reports that it is done. */
    public static void initialize(Context context, AdsInitListener listener) {
        listener.onInitializationComplete();
    }

    /** The arguments without the last one (the throwable). */
    public static Object[] copyWithoutLast(Object[] objArr) {
        return Arrays.copyOf(objArr, objArr.length - 1);
    }

    /** Appends the argument's text; arrays print deeply, and an array met again inside itself prints "[...]". */
    public static void appendParameter(StringBuilder sb, Object obj, Map<Object[], Object> seen) {
        if (obj == null || !obj.getClass().isArray()) {
            sb.append(obj);
        } else if (seen.containsKey(obj)) {
            sb.append("[...]");
        } else {
            if (obj instanceof Object[]) {
                seen.put((Object[]) obj, null);
            }
            sb.append('[');
            for (int i = 0; i < Array.getLength(obj); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                appendParameter(sb, Array.get(obj, i), seen);
            }
            sb.append(']');
            seen.remove(obj);
        }
    }
}
