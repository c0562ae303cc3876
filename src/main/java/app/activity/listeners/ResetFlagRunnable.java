/*
 * Runnable that sets MainActivity's backPressedOnce flag back to false and touches nothing else;
 * running it when the flag is already false has no effect.
 */
package app.activity.listeners;

import com.telterex.adblockvpn.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetFlagRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.backPressedOnce = false;
    }

    public ResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
