/*
 * Starts or stops an AdVpnThread on each start command and mirrors the result in the static
 * status.
 */
package com.telterex.adblockvpn.service.vpn;

import android.content.Intent;
import android.net.VpnService;

import app.dns.AdVpnThread;

/**
 * Runs the DNS-blocking AdVpnThread. The int extra "command" 1 starts it and 0 stops it.
 */
public final class AdVpnService extends VpnService {
    /**
     * 0 while stopped and 2 once started. The main screen shows 1 (connecting) on its own.
     */
    public static int status;
    public AdVpnThread vpnThread;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra, or any other value, matches neither branch, so nothing changes but the
        // call still returns.
        int command = intent.getIntExtra("command", -1);
        if (command == 1) {
            AdVpnThread t = new AdVpnThread(this);
            t.thread = new Thread(t);
            t.thread.start();
            vpnThread = t;
            status = 2;
        } else if (command == 0) {
            if (vpnThread != null) {
                vpnThread.stop();
            }
            status = 0;
            stopSelf();
        }
        // START_NOT_STICKY keeps the system from restarting the service after its process is
        // killed.
        return START_NOT_STICKY;
    }
}
