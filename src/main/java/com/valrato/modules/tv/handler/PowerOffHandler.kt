/*
 * Listens for the system shutdown broadcast and runs postEventPowerOff when it arrives.
 */
package com.valrato.modules.tv.handler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class PowerOffHandler(val context: Context) {
    /**
     * One lazily created receiver, so register and unregister always act on the same instance.
     */
    private val receiver: BroadcastReceiver by lazy { createReceiver(this) }

    /**
     * Does nothing by default; the owner sets it before a shutdown arrives.
     */
    var postEventPowerOff: () -> Unit = {}

    companion object {
        private fun createReceiver(handler: PowerOffHandler): PowerOffReceiver {
            return handler.PowerOffReceiver()
        }
    }

    fun registerReceiver() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SHUTDOWN)
        }
        context.registerReceiver(receiver, filter)
    }

    fun unregisterReceiver() {
        // Unregistering a receiver that is not registered throws on Android; the error is printed
        // and ignored.
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            print(e.message)
        }
    }

    fun start() {
        // Unregistering first keeps repeated start calls from registering the receiver twice.
        unregisterReceiver()
        registerReceiver()
    }

    fun stop() {
        unregisterReceiver()
    }

    inner class PowerOffReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    Intent.ACTION_SHUTDOWN -> postEventPowerOff()
                }
            }
        }
    }
}
