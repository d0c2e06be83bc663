/*
 * Passes local payment-success broadcasts to a callback while its lifecycle owner is started.
 * onStart registers this receiver with LocalBroadcastManager for the same action that
 * NotificationPaymentResult.broadcastSuccess sends. onStop unregisters it, and onReceive hands the
 * plan type extra to onPaymentSuccess. When context is null, neither registration nor removal
 * happens, so no broadcasts arrive.
 */
package com.valrato.modules.tv.features.payment_v2.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valrato.modules.util.fplay.log.Logger

class ListenerSuccessService(
    val context: Context?,
    val onPaymentSuccess: ((type: String) -> Unit)? = null
) : BroadcastReceiver(), DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Logger.debug("ListenerSuccessService -> onStart")
        // Register receiver
        context?.let { ctx ->
            try {
                // A registration error is only logged, and the receiver then stays unregistered
                // for this start.
                LocalBroadcastManager.getInstance(ctx)
                    .registerReceiver(this, IntentFilter("LocalBroadcastNotificationPaymentSuccess"))
                Logger.debug("ListenerSuccessService -> Receiver registered")
            } catch (e: Exception) {
                Logger.debug("ListenerSuccessService -> Error registering: $e")
            }
        }
    }
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Logger.debug("ListenerSuccessService -> onStop")
        // Unregister receiver
        context?.let { ctx ->
            try {
                LocalBroadcastManager.getInstance(ctx).unregisterReceiver(this)
                Logger.debug("ListenerSuccessService -> Receiver unregistered")
            } catch (e: Exception) {
                Logger.debug("ListenerSuccessService -> Error unregistering: $e")
            }
        }
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        // Intents with any other action are ignored.
        when(intent.action){
            "LocalBroadcastNotificationPaymentSuccess" -> {
                // A missing extra becomes an empty string, so the callback always gets non-null
                // text.
                val type = intent.getStringExtra("LocalBroadcastNotificationTypeKey").orEmpty()
                onPaymentSuccess?.invoke(type)
            }
        }
    }
}
