/*
 * Callback for activity results that ignores every result it receives; the single shared INSTANCE
 * holds no state, so it can be reused for any number of registrations.
 */
package app.activity.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public static final ActivityResultListener INSTANCE = new ActivityResultListener();

    @Override
    public final void onActivityResult(ActivityResult result) {
    }
}
