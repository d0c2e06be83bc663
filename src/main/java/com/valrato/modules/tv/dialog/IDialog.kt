/*
 * Acts as a base dialog fragment with Hilt injection. While a pairing service is connected, it
 * feeds key events from that service into the dialog's own window. onCreateDialog builds a
 * BaseInputConnection on the dialog's root view. onViewCreated registers a key listener with
 * PairingServiceHandler and keeps a reference to it, so onStart can register it again after onStop
 * has cleared it. Every step checks pairingServiceHandler.isConnected() at the moment it runs.
 * Separately, handleKeyAction turns certain key actions into local broadcasts.
 */
package com.valrato.modules.tv.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valrato.modules.tv.KeyActionHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class IDialog : Hilt_IDialog() {

    @Inject
    lateinit var pairingServiceHandler: PairingServiceHandler

    @Inject
    lateinit var platform: Platform

    /**
     * The value is lazy so that platform is read only on first use, after injection has filled it;
     * earlier access would throw UninitializedPropertyAccessException.
     */
    val keyActionHandler by lazy { KeyActionHandler(platform) }

    /**
     * The connection stays null when no pairing was connected at dialog creation, and then
     * forwarded key presses are dropped.
     */
    private var inputConnection: BaseInputConnection? = null

    /**
     * A reference is kept so onStart can register the same listener again after onStop set it to
     * null.
     */
    private var dialogKeyEventsListener: PairingServiceHandler.OnEventsListener.KeyCode? = null

    /**
     * Only two of the four KeyActionHandler results send anything; for example, OpenAppRogo sends
     * an Intent with action "LocalBroadcastPressKeyRogo", while NoAction and RemoveApp leave the
     * string empty and nothing is sent.
     */
    fun handleKeyAction(keyCode: Int, action: Int) {
        var localBroadcastPressKey = ""
        when (keyActionHandler.handleKeyAction(keyCode, action)) {
            KeyActionHandler.KeyAction.NoAction -> {}
            KeyActionHandler.KeyAction.OpenAppOmniShop -> {
                localBroadcastPressKey = "LocalBroadcastPressKeyOmniShop"
            }

            KeyActionHandler.KeyAction.OpenAppRogo -> {
                localBroadcastPressKey = "LocalBroadcastPressKeyRogo"
            }

            KeyActionHandler.KeyAction.RemoveApp -> {}
        }
        if (localBroadcastPressKey.isNotEmpty()) {
            // A null context means the fragment is detached, and the broadcast is skipped.
            context?.also { ctx ->
                val intent = Intent(localBroadcastPressKey)
                LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The connection state is checked once, at creation; if pairing connects later,
        // inputConnection stays null for this dialog.
        if (pairingServiceHandler.isConnected()) {
            // Get the root view of the dialog layout
            dialog.window?.decorView?.rootView?.let { view ->
                // Create an InputConnection for the view
                attachInputConnection(view)
            }
        }
        return dialog
    }

    private fun attachInputConnection(view: View?) {
        view?.let { v ->
            inputConnection = BaseInputConnection(v, true)
        }
    }

    override fun onStart() {
        super.onStart()
        if (pairingServiceHandler.isConnected()) {
            // This only re-registers a listener already built in onViewCreated; before that it is
            // null and nothing happens.
            dialogKeyEventsListener?.let { pairingServiceHandler.setOnDialogKeyEventsListener(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        if (pairingServiceHandler.isConnected()) {
            // Clearing the listener stops a hidden dialog from receiving forwarded keys.
            pairingServiceHandler.setOnDialogKeyEventsListener(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (pairingServiceHandler.isConnected()) {
            // The listener is registered here and also cached through also, so the first start and
            // later restarts use the same object.
            pairingServiceHandler.setOnDialogKeyEventsListener(object :
                PairingServiceHandler.OnEventsListener.KeyCode {
                override fun pressKey(
                    keyCode: Int, eventKeyDown: KeyEvent?, eventKeyUp: KeyEvent?
                ) {
                    Logger.debug("PairingServiceHandler -> $inputConnection -> IDialog: $keyCode, $eventKeyDown")
                    // The down event is sent before the up event, so the view receives a complete
                    // press; both are skipped when no input connection exists.
                    inputConnection?.run {
                        sendKeyEvent(eventKeyDown)
                        sendKeyEvent(eventKeyUp)
                    }
                }
            }.also { dialogKeyEventsListener = it })
        }
    }
}
