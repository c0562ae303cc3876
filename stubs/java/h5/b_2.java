// Stand-in for the Play review library's ReviewInfo: the confirmation intent and whether the flow is done at once.
package h5;

import android.app.PendingIntent;

public final class b_2 {
    private final PendingIntent intent;
    private final boolean done;

    public b_2(PendingIntent intent, boolean done) {
        this.intent = intent;
        this.done = done;
    }

    public PendingIntent a() {
        return intent;
    }

    public boolean b() {
        return done;
    }
}
