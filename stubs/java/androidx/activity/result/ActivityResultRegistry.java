// Stand-in for AndroidX ActivityResultRegistry: launchers start the activity for a result that goes to their callback.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import contracts.StartActivityContract;

import java.util.ArrayList;

public final class ActivityResultRegistry {
    private final Activity activity;
    private final ArrayList<b_2> callbacks = new ArrayList<>();
    private final ArrayList<StartActivityContract> contracts = new ArrayList<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public Object d(String key, Object owner, StartActivityContract contract, b_2 callback) {
        final int requestCode = callbacks.size();
        callbacks.add(callback);
        contracts.add(contract);
        return new d_2() {
            @Override
            public void d(Object input) {
                activity.startActivityForResult(contract.createIntent(input), requestCode);
            }
        };
    }

    public void dispatchResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 0 && requestCode < callbacks.size()) {
            callbacks.get(requestCode).a(contracts.get(requestCode).parseResult(resultCode, data));
        }
    }
}
