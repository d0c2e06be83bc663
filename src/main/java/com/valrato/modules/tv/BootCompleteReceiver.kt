/*
 * Reacts to the device boot broadcast by updating boot-related preferences and then notifying
 * in-process listeners through a local broadcast. The preferences come from a Hilt entry point,
 * because the system instantiates this receiver outside normal injection.
 */
package com.valrato.modules.tv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class BootCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // If the context is null, nothing happens. The preferences are fetched for any action, but
        // they are only changed for the boot-completed action.
        context?.applicationContext?.let { applicationContext ->
            val sharedPreferences = EntryPointAccessors
                .fromApplication(applicationContext, BootReceiverEntryPoint::class.java)
                .getSharedPreferences()
            if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
                Logger.debug("BootCompleteReceiver action ACTION_BOOT_COMPLETED")
                // The preference calls run before the local broadcast is sent. Listeners of
                // "LocalBroadcastBoxLaunchLiveTv" only receive it if they registered with
                // LocalBroadcastManager in this process.
                sharedPreferences.saveTimeBootBoxComplete(System.currentTimeMillis())
                sharedPreferences.updateIsBootBox(true)
                sharedPreferences.resetTimeToByPassShowInstallFirmware()
                LocalBroadcastManager.getInstance(applicationContext)
                    .sendBroadcast(Intent("LocalBroadcastBoxLaunchLiveTv"))
            }
        }
    }

    /**
     * This interface exposes the singleton SharedPreferences binding, which is read through
     * EntryPointAccessors.fromApplication.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BootReceiverEntryPoint {
        fun getSharedPreferences(): SharedPreferences
    }
}
