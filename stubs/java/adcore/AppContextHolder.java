// Stand-in for the app-update library's context module.
package adcore;

import android.content.Context;

public class AppContextHolder {
    public AppContextHolder(Context context) {
    }
}
