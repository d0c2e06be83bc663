/*
 * Forwards local broadcasts with action CLOSE_ADS_INTERACTIVE_ACTION to an OnCloseAdsInteractive
 * callback while the observed lifecycle is started. The receiver is registered in onStart. It is
 * dropped 500 ms after onStop through a coroutine held in pendingUnregisterJob, and dropped at
 * once in onDestroy. Both onStart and onDestroy cancel that job first, so a delayed unregister
 * can't undo a later registration.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * With a null context nothing is registered or unregistered, and with a null callback matching
 * broadcasts are only logged.
 */
class CloseAdsInteractiveHandler(val context: Context? = null, val onCloseAdsInteractive: OnCloseAdsInteractive? = null) : DefaultLifecycleObserver {

    interface OnCloseAdsInteractive {
        fun onCloseAdsInteractive()
    }

    private val closeAdsInteractiveIntentFilter by lazy {
        IntentFilter().apply {
            addAction("CLOSE_ADS_INTERACTIVE_ACTION")
        }
    }

    private val closeAdsInteractiveBroadcastReceiver by lazy { CloseAdsInteractiveBroadcastReceiver() }

    /**
     * Set by onStop; cancelled and cleared by onStart and onDestroy.
     */
    private var pendingUnregisterJob: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        pendingUnregisterJob?.cancel()
        pendingUnregisterJob = null
        context?.let {
            ViewUtils.logData("${CloseAdsInteractiveHandler::class.simpleName} registerReceiver")
            // Unregistering first means repeated onStart calls leave a single registration, so one
            // broadcast reaches the callback once.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(closeAdsInteractiveBroadcastReceiver)
            LocalBroadcastManager.getInstance(it).registerReceiver(closeAdsInteractiveBroadcastReceiver, closeAdsInteractiveIntentFilter)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        pendingUnregisterJob?.cancel()
        pendingUnregisterJob = null
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(closeAdsInteractiveBroadcastReceiver)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        try {
            // Unregister after a short delay
            pendingUnregisterJob = owner.lifecycleScope.launch {
                // Example: a stop at 0 ms followed by a start at 300 ms cancels this job in
                // onStart, so the receiver is never dropped. A start at 600 ms finds it already
                // gone and registers it again.
                delay(500L)
                context?.let {
                    ViewUtils.logData("${CloseAdsInteractiveHandler::class.simpleName} unregisterReceiver")
                    LocalBroadcastManager.getInstance(it).unregisterReceiver(closeAdsInteractiveBroadcastReceiver)
                }
            }
        } catch (_: Exception) {}
    }

    inner class CloseAdsInteractiveBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            ViewUtils.logData("${CloseAdsInteractiveHandler::class.simpleName} onReceive -> $intent")
            intent?.let { intentFilter ->
                when (intentFilter.action) {
                    "CLOSE_ADS_INTERACTIVE_ACTION" -> {
                        // Exceptions from the callback are logged here so they don't escape
                        // onReceive.
                        try {
                            onCloseAdsInteractive?.onCloseAdsInteractive()
                        } catch (exception: Exception) {
                            ViewUtils.logData("${CloseAdsInteractiveHandler::class.simpleName} exception $exception")
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
