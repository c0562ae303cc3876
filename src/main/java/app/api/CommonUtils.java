/*
 * Turns log arguments into text: one helper drops the trailing argument, and the other renders a
 * value with arrays expanded to any depth.
 */
package app.api;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Map;

public final class CommonUtils {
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
            // Only Object arrays are recorded, because a primitive array cannot contain itself.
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
            // Removing the array on the way out flags only true self-nesting, so the same array
            // appearing twice side by side prints in full both times.
            seen.remove(obj);
        }
    }
}
