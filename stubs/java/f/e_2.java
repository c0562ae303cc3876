// Stand-in for AndroidX ComponentActivity: an Activity with the activity-result registry z_2 and its key counter y.
package f;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class e_2 extends Activity {
    public final AtomicInteger y = new AtomicInteger();
    public final ActivityResultRegistry z_2 = new ActivityResultRegistry(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        z_2.dispatchResult(requestCode, resultCode, data);
    }
}
