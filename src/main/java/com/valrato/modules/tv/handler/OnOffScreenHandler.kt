/*
 * Forwards the system's screen-on and screen-off broadcasts to a replaceable callback, tied to a
 * lifecycle. start() drops any earlier receiver before registering a new one, so repeated calls do
 * not stack receivers, and onDestroy unregisters it. The callback is read at each broadcast, so
 * setting it directly or through bindCallback takes effect without registering again.
 */
package com.valrato.modules.tv.handler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class OnOffScreenHandler(val context: Context, var callback: Callback? = null) : DefaultLifecycleObserver {
    interface Callback {
        fun onScreenOn()
        fun onScreenOff()
    }

    private var receiver: BroadcastReceiver? = null

    /**
     * Exceptions from unregistering, such as for a receiver the context does not hold, are
     * swallowed.
     */
    private fun unregisterReceiver() {
        try {
            receiver?.also {
                context.unregisterReceiver(it)
            }
            receiver = null
        } catch (e: Exception) {}
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                // A null intent or action becomes an empty string, which matches neither branch
                // and is ignored.
                when (intent?.action ?: "") {
                    Intent.ACTION_SCREEN_ON -> callback?.onScreenOn()
                    Intent.ACTION_SCREEN_OFF -> callback?.onScreenOff()
                }
            }
        }
        context.registerReceiver(receiver, intentFilter)
    }

    fun bindCallback(onScreenOn: () -> Unit = {}, onScreenOff: () -> Unit = {}) {
        callback = object : Callback {
            override fun onScreenOn() {
                // Invoke the parameter explicitly, not this member
                onScreenOn.invoke()
            }

            override fun onScreenOff() {
                onScreenOff.invoke()
            }
        }
    }

    fun start() {
        // Unregistering first keeps a second start() from leaving the earlier receiver active and
        // firing each callback twice.
        unregisterReceiver()
        registerReceiver()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        unregisterReceiver()
    }
}
