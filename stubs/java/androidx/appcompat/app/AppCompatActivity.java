// Stand-in for AndroidX AppCompatActivity (not on the class path): an Activity with the result registry and request-code counter.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class AppCompatActivity extends Activity {
    public final AtomicInteger mNextLocalRequestCode = new AtomicInteger();
    public final ActivityResultRegistry mActivityResultRegistry = new ActivityResultRegistry(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AndroidX calls super only when the registry does not take the result.
        super.onActivityResult(requestCode, resultCode, data);
        mActivityResultRegistry.dispatchResult(requestCode, resultCode, data);
    }
}
