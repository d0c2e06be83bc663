/*
 * A foreground service that watches package installs and removals through a receiver it registers
 * at runtime. When an installed package's name is in the configured blacklist, the receiver asks
 * BlacklistAppHandler to uninstall blacklisted apps. Every add or remove sets a preference flag
 * telling the app list to refresh. The receiver gets its dependencies from Hilt through an entry
 * point, because a receiver created with a constructor is not injected.
 */
package com.valrato.modules.tv

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.valrato.modules.tv.handler.BlacklistAppHandler
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.GlobalScope

class PackageMonitorService : Service() {
    companion object {
        const val NOTIFICATION_ID = 1
        const val PACKAGE_MONITOR_CHANNEL_ID = "package_monitor"
    }

    private var receiver: BroadcastReceiver? = null

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * This may run more than once for a single service instance. Any earlier receiver is
     * unregistered before the new one is registered, so only one receiver is active at a time.
     * Exceptions are swallowed, and START_STICKY is returned anyway, so the system recreates the
     * service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            createNotificationChannel2()
            val notification = NotificationCompat.Builder(this, PACKAGE_MONITOR_CHANNEL_ID)
                .setContentTitle("Package Monitor")
                .setContentText("Monitoring package changes")
                .setSmallIcon(R.drawable.ic_notification)
                .build()

            startForeground(NOTIFICATION_ID, notification)

            val packageReceiver = PackageReceiver()
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                // Package broadcasts carry a package: URI as their data. Without this data scheme,
                // the filter would match none of them.
                addDataScheme("package")
            }
            receiver?.let { unregisterReceiver(it) }
            registerReceiver(packageReceiver, filter)
            receiver = packageReceiver
        } catch (e: Exception) {
        }
        return START_STICKY
    }

    /**
     * Notification channels exist only on API 26 and above. On older versions, the channel id
     * passed to the builder is ignored.
     */
    private fun createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                PACKAGE_MONITOR_CHANNEL_ID,
                "Package Monitor",
                NotificationManager.IMPORTANCE_LOW
            )

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The receiver registered in onStartCommand is released here. An exception, for example from a
     * receiver that was never registered, is swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            receiver?.let { unregisterReceiver(it) }
        } catch (e: Exception) {
        }
    }

    class PackageReceiver : BroadcastReceiver() {
        @EntryPoint
        @InstallIn(SingletonComponent::class)
        interface PackageReceiverEntryPoint {
            fun getBlacklistAppHandler(): BlacklistAppHandler
            fun getSharedPreferences(): SharedPreferences
        }

        /**
         * The method returns early when the context is null, after logging the action. Actions
         * other than added and removed are ignored.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            Logger.debug("PackageReceiver -> onReceive: ${intent?.action}")
            val appContext = context?.applicationContext ?: return
            val hiltEntryPoint =
                EntryPointAccessors.fromApplication(
                    appContext,
                    PackageReceiverEntryPoint::class.java
                )
            val pref = hiltEntryPoint.getSharedPreferences()
            val blacklistAppHandler = hiltEntryPoint.getBlacklistAppHandler()
            when (intent?.action) {
                Intent.ACTION_PACKAGE_ADDED -> {
                    // schemeSpecificPart removes the scheme, so package:com.example.app becomes
                    // com.example.app.
                    val packageName = intent.data?.schemeSpecificPart
                    Logger.debug("PackageReceiver -> Package added: $packageName")
                    packageName?.let { pck ->
                        if (pref.configBlackListPackageName().contains(pck)) {
                            Logger.debug("PackageReceiver -> Package $pck is blacklisted, triggering uninstall")
                            // A match triggers uninstallation of every blacklisted app, not just
                            // the package that was added. The work runs in GlobalScope, because
                            // the receiver has no lifecycle scope of its own.
                            blacklistAppHandler.uninstallBlacklistedApps(GlobalScope)
                        } else Logger.debug("PackageReceiver -> Package $pck is not blacklisted")
                    }
                    // The refresh flag is set even when the package name is null or blacklisted.
                    pref.updateShouldRefreshListApp(true)
                }

                Intent.ACTION_PACKAGE_REMOVED -> {
                    Logger.debug("PackageReceiver -> Package removed: ${intent.data?.schemeSpecificPart}")
                    pref.updateShouldRefreshListApp(true)
                }
            }
        }
    }
}
