package com.telterex.adblockvpn.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.dns.AdVpnThread
import com.telterex.adblockvpn.MainActivity
import com.telterex.adblockvpn.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationService : Service() {
    private lateinit var context: Context
    private lateinit var notificationBuilder: NotificationCompat.Builder
    private val channelId: String = "ADBLOCK_VPN_CHANNEL"
    private var notificationId: Int = 0
    private var running: Boolean = false

    /**
     * Platform calls this to bind the service to an Activity
     * We aren't binding to an Activity so we can just return null
     */
    override  fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /** Invoked when the service is being initialized */
    override fun onCreate() {
        super.onCreate()
        // Get context
        context = this@NotificationService.applicationContext
        // Create channel if necessary (Android Oreo +)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel: NotificationChannel = NotificationChannel(
                channelId,
                "Adblock VPN",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // Set ID for notification from the current date and time
        val currentDate: Date = Date()
        // Locale.ROOT keeps the digits ASCII so toInt() can parse them.
        val dateFormat: SimpleDateFormat = SimpleDateFormat("ddHHmmss", Locale.ROOT)
        val strDate: String = dateFormat.format(currentDate)
        // "ddHHmmss" gives at most 31235959, which fits in an Int, and never zero, since the day
        // starts at 01. At 14:30:05 on the 15th this gives 15143005.
        notificationId = strDate.toInt()
        // Launch app when user taps the notification
        val appLaunchIntent: Intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK drops any existing task, so tapping always opens a fresh MainActivity.
        appLaunchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The intent is never changed after this, so it can be immutable.
        val launchApp: PendingIntent = PendingIntent.getActivity(
            context,
            1,
            appLaunchIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // Create builder
        notificationBuilder = NotificationCompat.Builder(context, channelId)
        notificationBuilder.setSmallIcon(R.drawable.ic_logo)
        // The count changes every second; this stops each repost from sounding or vibrating again.
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setContentTitle("Adblock VPN")
        notificationBuilder.setContentText("Blocked: 0")
        notificationBuilder.setContentIntent(launchApp)
        notificationBuilder.setWhen(Calendar.getInstance().timeInMillis)
        // Start notification
        startForeground(notificationId, notificationBuilder.build())
        running = true
        // Start loop
        GlobalScope.launch {
            while(running) {
                // Wait
                delay(1000L)
                // Checked again after the delay so nothing is posted once onDestroy has cleared
                // the flag during the wait.
                if(!running) { break }
                // Update the notification
                notificationBuilder.setContentText("Blocked: " + AdVpnThread.blockedCount)
                // Post the notification
                val notification: Notification = notificationBuilder.build()
                // Reusing the same id replaces the foreground notification instead of adding a new
                // one.
                NotificationManagerCompat.from(this@NotificationService).notify(notificationId, notification)
            }
        }
    }

    /** Runs when the start command is sent. We don't care about the values here - just pass them on */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /** Invoked when the service is closing */
    override fun onDestroy() {
        super.onDestroy()
        running = false
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }

    /** Helper class to deal with SDK differences when starting the service */
    class ServiceStarter {
        /** Start the service */
        fun start(context: Context) {
            val serviceIntent: Intent = Intent(context, NotificationService::class.java)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Oreo and later the service must then call startForeground, which onCreate
                // does before returning.
                context.startForegroundService(serviceIntent)
            } else {
                @Suppress("DEPRECATION")
                context.startService(serviceIntent)
            }
        }
    }

    companion object {
        /** Shared ServiceStarter instance */
        @JvmField val starter: ServiceStarter = ServiceStarter()
    }
}
