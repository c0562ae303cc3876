// Stand-in for AndroidX ActivityResultContracts.StartActivityForResult: an Intent in, an ActivityResult out.
package contracts;

import android.content.Intent;

import androidx.activity.result.a_2;

public final class StartActivityContract {
    public Intent createIntent(Object input) {
        return (Intent) input;
    }

    public a_2 parseResult(int resultCode, Intent data) {
        return new a_2(resultCode, data);
    }
}
