/*
 * Runs a VPN that captures traffic for selected apps and hands each captured packet to a worker
 * pool. run loads a host set from assets once. configureAndRun then builds the tunnel, broadcasts
 * a status intent to local receivers and loops reading packets from a TunInputStream until it
 * signals stop. Each packet gets its own copy, output stream and protected UDP socket, and goes to
 * a DnsForwardTask that is also given this object, whose public fields include blockedHosts and
 * upstreamDns. stop, called from another thread, closes the TunInputStream's pipe read end, which
 * ends the read loop, then waits briefly for the thread.
 */
package app.dns;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.util.Log;

import app.activity.listeners.SupportedPackages;
import kotlin.jvm.functions.Function1;

import app.crash.CrashReporter;

import broadcast.LocalBroadcasts;

import com.telterex.adblockvpn.MainActivity;

import kotlin.Unit;

import kotlin.io.TextStreamsKt;

import kotlin.collections.IntIterator;

import java.io.BufferedInputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;

import kotlin.ranges.IntRange;

import kotlin.text.Charsets;

public final class AdVpnThread implements Runnable {
    public VpnService vpnService;
    /**
     * stop interrupts and joins this thread only when it is non-null, then clears it.
     */
    public Thread thread;
    /**
     * Null until loadBlockedHosts finishes; then holds every line of every listed asset file,
     * duplicates collapsed, in first-seen order.
     */
    public LinkedHashSet<String> blockedHosts;
    /**
     * Set by configureAndRun once the tunnel is established; stop reaches the pipe through this
     * field, so a stop before then cannot end a read.
     */
    public TunInputStream tunStream;
    /**
     * Resolved at the start of configureAndRun from the system property adblockvpn.dns, defaulting
     * to 8.8.8.8.
     */
    public InetAddress upstreamDns;
    public static int blockedCount;

    /**
     * Returns the MD5 of the UTF-8 bytes of str as exactly 32 lowercase hex digits. BigInteger(1,
     * digest) reads the 16 bytes as a positive number, and toString(16) drops leading zeros, so
     * they are added back: a digest whose first byte is 0x0a gives 31 digits, the range 1..1 runs
     * once and one '0' is prepended.
     */
    public final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        byte[] digest = md.digest(bytes);
        String padded = new BigInteger(1, digest).toString(16);
        Intrinsics.checkNotNullExpressionValue(padded, "BigInteger(1, md.digest(\u2026yteArray())).toString(16)");
        CharSequence result;
        // A 16-byte digest never exceeds 32 hex digits, so this branch only sees exactly 32.
        if (32 <= padded.length()) {
            result = padded.subSequence(0, padded.length());
        } else {
            // Left-pad with zeros to 32 hex digits
            StringBuilder sb = new StringBuilder(32);
            IntRange intRange = new IntRange(1, 32 - padded.length());
            IntIterator it = intRange.iterator();
            while (it.hasNext()) {
                it.nextInt();
                sb.append('0');
            }
            sb.append(padded);
            result = sb;
        }
        return result.toString();
    }

    /**
     * Blocks the calling thread for the life of the tunnel. Returns at once if establish yields
     * null, which VpnService does when the app is not prepared for VPN use. Otherwise it returns
     * only after a stop signal, and any other failure is rethrown after the pool is shut down and
     * the tunnel closed.
     */
    public final void configureAndRun() throws PackageManager.NameNotFoundException, ErrnoException, IOException {
        Log.i("AdVpnThread", "Configuring");
        // getByName on a hostname rather than a literal address may do a network lookup, and this
        // happens before the tunnel exists.
        this.upstreamDns = InetAddress.getByName(System.getProperty("adblockvpn.dns", "8.8.8.8"));
        VpnService.Builder builder = this.vpnService.new Builder();
        builder.addAddress("192.168.50.1", 24);
        builder.addDnsServer("192.168.50.5");
        builder.addRoute("192.168.50.0", 24);
        // Blocking mode makes reads on the tunnel descriptor wait for a packet instead of
        // returning at once.
        builder.setBlocking(true);
        // The VPN applies only to this app plus SupportedPackages.PACKAGES; a package name that is
        // not installed makes addAllowedApplication throw NameNotFoundException, ending the method
        // before establish.
        builder.addAllowedApplication(this.vpnService.getPackageName());
        for (String packageName : SupportedPackages.PACKAGES) {
            builder.addAllowedApplication(packageName);
        }
        builder.setSession("Ad Buster");
        Intent configureTarget = new Intent(this.vpnService, MainActivity.class);
        // The configure intent lets the system VPN settings open MainActivity; FLAG_IMMUTABLE is
        // required for PendingIntents on recent Android versions.
        PendingIntent configureIntent = PendingIntent.getActivity(this.vpnService, 1, configureTarget, PendingIntent.FLAG_IMMUTABLE);
        builder.setConfigureIntent(configureIntent);
        ParcelFileDescriptor pfd = builder.establish();
        if (pfd == null) {
            return;
        }
        FileDescriptor fileDescriptor = pfd.getFileDescriptor();
        Intrinsics.checkNotNullExpressionValue(fileDescriptor, "pfd.fileDescriptor");
        this.tunStream = new TunInputStream(fileDescriptor);
        // One buffer is reused for every read. Each task gets its own packetBuffer, cut by
        // Arrays.copyOf to the read length.
        byte[] packet = new byte[32767];
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 32, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        // The status broadcast is delivered inline below: registrations for this action are
        // matched under the receivers lock and queued, and receivers run later when the handler
        // processes message 1.
        Intent statusIntent = new Intent("status_vpn").putExtra("status_vpn", 2);
        LocalBroadcasts broadcastHub = LocalBroadcasts.getInstance(this.vpnService.getApplicationContext());
        synchronized (broadcastHub.receivers) {
            String action = statusIntent.getAction();
            String resolvedType = statusIntent.resolveTypeIfNeeded(broadcastHub.context.getContentResolver());
            Uri data = statusIntent.getData();
            String scheme = statusIntent.getScheme();
            Set<String> categories = statusIntent.getCategories();
            int flags = statusIntent.getFlags();
            // FLAG_DEBUG_LOG_RESOLUTION on the intent turns on the verbose matching log below.
            boolean debug = (flags & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + resolvedType + " scheme " + scheme + " of intent " + statusIntent);
            }
            ArrayList entries = broadcastHub.actions.get(statusIntent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                }
                ArrayList<LocalBroadcasts.Registration> matched = null;
                for (int i2 = 0; i2 < entries.size(); i2++) {
                    LocalBroadcasts.Registration entry = (LocalBroadcasts.Registration) entries.get(i2);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + entry.filter);
                    }
                    // queued marks a registration already collected for this broadcast, so a
                    // registration listed twice is added once; the flags are reset before the
                    // broadcast is queued.
                    if (entry.queued) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        // IntentFilter.match returns a non-negative match quality on success and a
                        // negative code naming the failed part, which the switch below turns into
                        // log text.
                        int match = entry.filter.match(action, resolvedType, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (matched == null) {
                                matched = new ArrayList<>();
                            }
                            matched.add(entry);
                            entry.queued = true;
                        } else if (debug) {
                            String reason;
                            switch (match) {
                                case -4:
                                    reason = "category";
                                    break;
                                case -3:
                                    reason = "action";
                                    break;
                                case -2:
                                    reason = "data";
                                    break;
                                case -1:
                                    reason = "type";
                                    break;
                                default:
                                    reason = "unknown reason";
                                    break;
                            }
                            Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                        }
                    }
                }
                if (matched != null) {
                    for (int i3 = 0; i3 < matched.size(); i3++) {
                        matched.get(i3).queued = false;
                    }
                    broadcastHub.pendingBroadcasts.add(new LocalBroadcasts.PendingBroadcast(statusIntent, matched));
                    // Posts message 1 only if none is waiting, so broadcasts queued back to back
                    // share one handler message.
                    if (!broadcastHub.handler.hasMessages(1)) {
                        broadcastHub.handler.sendEmptyMessage(1);
                    }
                }
            }
        }
        try {
            while (true) {
                try {
                    if (false) {
                        // read() throws StopSignalException without declaring it
                        throw new TunInputStream.StopSignalException();
                    }
                    // Blocks in poll until a packet arrives or stop closes the pipe read end, in
                    // which case read throws StopSignalException.
                    int length = this.tunStream.read(packet);
                    // The copy is taken because the task runs on another thread while the next
                    // read overwrites packet.
                    byte[] packetBuffer = Arrays.copyOf(packet, length);
                    FileDescriptor fileDescriptor2 = pfd.getFileDescriptor();
                    // Each task gets its own stream over the tunnel descriptor, so worker threads
                    // can write into the tunnel without sharing one stream object.
                    FileOutputStream output = new FileOutputStream(fileDescriptor2);
                    DatagramSocket socket = new DatagramSocket();
                    // protect exempts the socket from the VPN, so traffic sent through it does not
                    // loop back into the tunnel.
                    this.vpnService.protect(socket);
                    try {
                        // Once the pool accepts the task, the socket is no longer closed here.
                        DnsForwardTask task = new DnsForwardTask(this, packetBuffer, socket, output);
                        // When all 32 workers are busy, execute rejects the task and this packet
                        // is dropped, its socket closed.
                        pool.execute(task);
                    } catch (RejectedExecutionException e) {
                        socket.close();
                    }
                } catch (TunInputStream.StopSignalException e2) {
                    // shutdownNow interrupts running workers before pfd.close tears down the
                    // tunnel.
                    pool.shutdownNow();
                    pfd.close();
                    return;
                }
            }
        } catch (Throwable th) {
            // Any other failure, including IOException from read, gets the same cleanup and then
            // propagates; run reports it if it is an Exception.
            pool.shutdownNow();
            pfd.close();
            throw th;
        }
    }

    /**
     * Order matters: closing the pipe read end wakes the poll in TunInputStream.read, which makes
     * the loop clean up and return, and only then can join succeed. join waits at most 2000 ms, so
     * stop may return while the loop is still closing; InterruptedException and ErrnoException are
     * rethrown unchecked.
     */
    public final void stop() {
        try {
            Thread thread = this.thread;
            if (thread != null) {
                thread.interrupt();
            }
            TunInputStream tunInputStream = this.tunStream;
            if (tunInputStream != null) {
                // Closing the pipe's read end makes the blocked read() stop
                FileDescriptor fileDescriptor = tunInputStream.pipeReadFd;
                if (fileDescriptor != null) {
                    Os.close(fileDescriptor);
                    // Nulling the field makes a second stop skip the close rather than close the
                    // descriptor again.
                    tunInputStream.pipeReadFd = null;
                }
            }
            Thread thread2 = this.thread;
            if (thread2 != null) {
                thread2.join(2000L);
            }
            this.thread = null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AdVpnThread(VpnService vpnService) {
        Intrinsics.checkNotNullParameter(vpnService, "vpnService");
        this.vpnService = vpnService;
    }

    /**
     * Loads at most once per object: total.txt lists asset file names one per line, and every line
     * of each named file joins the set. The field is set only after all files are read, so on
     * failure it stays null and the next call starts over; a missing asset throws IOException
     * unchecked. Two files containing the same line yield one entry.
     */
    public final void loadBlockedHosts() {
        try {
            if (this.blockedHosts != null) {
                return;
            }
            LinkedHashSet<String> hashSet = new LinkedHashSet<>();
            for (String fileName : TextStreamsKt.readLines(new InputStreamReader(this.vpnService.getAssets().open("total.txt")))) {
                InputStream assetStream = this.vpnService.getAssets().open(fileName);
                Intrinsics.checkNotNullExpressionValue(assetStream, "vpnService.assets.open(fileName)");
                IntRef lineCount = new IntRef();
                try {
                    // Assets not already buffered are wrapped with an 8192-byte buffer;
                    // LineCollector gets each line plus a counter made fresh for this file.
                    TextStreamsKt.forEachLine(new InputStreamReader(assetStream instanceof BufferedInputStream ? (BufferedInputStream) assetStream : new BufferedInputStream(assetStream, 8192)), new LineCollector(hashSet, lineCount));
                } finally {
                    assetStream.close();
                }
            }
            this.blockedHosts = hashSet;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // java.lang.Runnable
    public final synchronized void run() {
        loadBlockedHosts();
        try {
            configureAndRun();
        } catch (Exception e) {
            CrashReporter.report(e, Thread.currentThread());
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so the unchecked cast is erased and the
        // original throwable is thrown as is; callers write throw sneakyThrow(...) so the compiler
        // sees no fall-through.
        throw (T) thrown;
    }

    /**
     * One-argument function passed to forEachLine: adds each line verbatim to the shared set and
     * bumps the counter, so blank lines and surrounding spaces become entries too.
     */
    public static final class LineCollector extends Lambda<Unit> implements Function1<String, Unit> {
        public final IntRef lineCount;
        public final Set<String> set;

        public LineCollector(Set<String> set, IntRef lineCount) {
            super(1);
            this.set = set;
            this.lineCount = lineCount;
        }

        @Override
        public final Unit invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            this.set.add(it);
            IntRef intRef = this.lineCount;
            intRef.element++;
            return Unit.INSTANCE;
        }
    }
}
