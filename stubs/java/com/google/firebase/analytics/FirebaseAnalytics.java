// Stand-in for Firebase Analytics (not served): logEvent writes the event and its parameters to android.util.Log.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    public void logEvent(String name, Bundle params) {
        // Firebase queues the event for upload to Analytics; nothing leaves the device here.
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
