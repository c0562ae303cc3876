// Stand-in for AndroidX ActivityResultRegistry: launchers start the activity for a result that goes to their callback.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.ArrayList;

public final class ActivityResultRegistry {
    private final Activity activity;
    private final ArrayList<ActivityResultCallback<ActivityResult>> callbacks = new ArrayList<>();
    private final ArrayList<StartActivityForResult> contracts = new ArrayList<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ActivityResultLauncher<Intent> register(String key, Object owner, StartActivityForResult contract, ActivityResultCallback<ActivityResult> callback) {
        // Request codes here are 0, 1, 2 in registration order, and the key and owner go unused;
        // AndroidX draws random codes per key.
        final int requestCode = callbacks.size();
        callbacks.add(callback);
        contracts.add(contract);
        return new ActivityResultLauncher<Intent>() {
            @Override
            public void launch(Intent input) {
                activity.startActivityForResult(contract.createIntent(input), requestCode);
            }
        };
    }

    public void dispatchResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 0 && requestCode < callbacks.size()) {
            callbacks.get(requestCode).onActivityResult(contracts.get(requestCode).parseResult(resultCode, data));
        }
    }
}
