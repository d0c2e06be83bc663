/*
 * Listens for HDMI audio plug broadcasts and turns the plug-state extra into a label that it
 * passes to reportHdmiState. start drops any receiver registered earlier and then registers a new
 * one on the constructor's context. onDestroy unregisters that receiver, so this cleanup only runs
 * if the handler is added as an observer to a lifecycle. The hdmiReceiver field is the only state
 * shared between registering and unregistering, and the other lifecycle callbacks only forward to
 * super.
 */
package com.valrato.modules.tv.handler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor

class HdmiHandler(
    val context: Context,
    val trackingProxy: TrackingProxy,
    val trackingInfor: Infor
) : DefaultLifecycleObserver {
    /**
     * Holds the receiver currently registered on context, or null when none is registered;
     * unregisterHdmiReceiver reads it and then clears it.
     */
    private var hdmiReceiver: BroadcastReceiver? = null

    // Receives the detected HDMI state; currently nothing is done with it
    private fun reportHdmiState(state: String) {
    }

    private fun registerHdmiReceiver() {
        val filter = IntentFilter()
        filter.addAction(AudioManager.ACTION_HDMI_AUDIO_PLUG)

        // A new receiver object is built on every call, so the previous one has to be unregistered
        // first, as start does.
        hdmiReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) {
                    return
                }
                if (intent.action == AudioManager.ACTION_HDMI_AUDIO_PLUG) {
                    // The -1 default sends an intent without the extra to the else branch, which
                    // reports nothing; for example, state 1 reports "HDMI" and state 0 reports
                    // "NON-HDMI".
                    when (intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1)) {
                        0 -> {
                            reportHdmiState("NON-HDMI")
                        }

                        1 -> {
                            reportHdmiState("HDMI")
                        }

                        else -> {
                        }
                    }
                }
            }
        }

        // Registered on the constructor's context, and unregisterHdmiReceiver unregisters it from
        // that same context.
        context.registerReceiver(hdmiReceiver, filter)
    }

    private fun unregisterHdmiReceiver() {
        try {
            // When no receiver is held this does nothing, so a call before start or a second call
            // in a row has no effect.
            hdmiReceiver?.let { listener ->
                context.unregisterReceiver(listener)
            }
            // The field is cleared only after unregisterReceiver returns normally; if it throws,
            // the old reference stays and only the message is printed.
            hdmiReceiver = null
        } catch (e: Exception) {
            print(e.message)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        unregisterHdmiReceiver()
    }

    fun start() {
        // Unregistering first means repeated start calls leave at most one of this handler's
        // receivers registered.
        unregisterHdmiReceiver()
        registerHdmiReceiver()
    }
}
