/*
 * Passes the throwable to Log.e under a fixed tag, with the thread's name in the message.
 */
package app.crash;

import android.util.Log;

/**
 * Reports an exception caught on a worker thread: it is written to the log and not rethrown.
 */
public final class CrashReporter {
    public static void report(Throwable throwable, Thread thread) {
        Log.e("CrashReporter", "Caught on thread " + thread.getName(), throwable);
    }
}
