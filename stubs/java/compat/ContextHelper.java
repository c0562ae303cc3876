// Stand-in for AndroidX ContextCompat under a renamed holder; hands on to androidx.core.content.ContextCompat.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextHelper {
    public static final class ColorAccess {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
