// Stand-in for AndroidX LocalBroadcastManager (its fields are private): the app registers and sends inline; message 1 delivers.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Unlike AndroidX LocalBroadcastManager, this class has no registerReceiver, unregisterReceiver or
 * sendBroadcast, and its receiver maps and pending queue are public fields rather than private
 * ones.
 */
public final class LocalBroadcasts {
    private static LocalBroadcasts instance;
    public final HashMap<BroadcastReceiver, ArrayList<Registration>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<Registration>> actions = new HashMap<>();
    public final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<>();
    public final Context context;
    public final Handler handler;

    private LocalBroadcasts(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    executePendingBroadcasts();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    public static synchronized LocalBroadcasts getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcasts(context.getApplicationContext());
        }
        return instance;
    }

    void executePendingBroadcasts() {
        while (true) {
            PendingBroadcast[] broadcasts;
            synchronized (receivers) {
                if (pendingBroadcasts.isEmpty()) {
                    return;
                }
                broadcasts = pendingBroadcasts.toArray(new PendingBroadcast[0]);
                pendingBroadcasts.clear();
            }
            for (PendingBroadcast broadcast : broadcasts) {
                for (Registration registration : broadcast.registrations) {
                    if (!registration.dead) {
                        registration.receiver.onReceive(context, broadcast.intent);
                    }
                }
            }
        }
    }

    public static final class Registration {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean dead;
        public boolean queued;

        public Registration(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    public static final class PendingBroadcast {
        public final Intent intent;
        public final ArrayList<Registration> registrations;

        public PendingBroadcast(Intent intent, ArrayList<Registration> registrations) {
            this.intent = intent;
            this.registrations = registrations;
        }
    }
}
