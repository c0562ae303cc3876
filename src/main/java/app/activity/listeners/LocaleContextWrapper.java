/*
 * ContextWrapper with no overrides: it passes every call to its base context, and LocaleActivity
 * uses it to attach the localized context.
 */
package app.activity.listeners;

import android.content.Context;
import android.content.ContextWrapper;

public final class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }
}
