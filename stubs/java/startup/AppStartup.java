// Stand-in for the Firebase app start-up (FirebaseApp.initializeApp): nothing to set up.
package startup;

import android.content.Context;

public class AppStartup {
    /**
     * Ignores the context and does nothing, whereas FirebaseApp.initializeApp reads the app's
     * options from its resources and sets up the default app.
     */
    public static void initialize(Context context) {
    }
}
