/*
 * Shows a waiting dialog that blocks the screen and closes itself after ten seconds. onViewCreated
 * starts a coroutine that waits, dismisses the dialog and then posts a fragment result with
 * DialogResult true. Outside touches, cancelling and the back key are all disabled, so the
 * countdown is the only way to close it. The coroutine is bound to the view's lifecycle, so if the
 * view is destroyed first, no result is sent.
 */
package com.valrato.modules.tv.features.payment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentWaitingDialogFragmentBinding
import com.valrato.modules.tv.dialog.IDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentWaitingDialogFragment : IDialog() {

    private var _binding: PaymentWaitingDialogFragmentBinding? = null

    private fun startDismissCountdown() {
        // This scope is cancelled when the view is destroyed, which stops the pending delay.
        // isAdded is checked once at launch, not again after the wait.
        viewLifecycleOwner.lifecycleScope.launch {
            if (isAdded) {
                // Waits 10000 ms, which is 10 seconds.
                delay(10000)
                dismissAllowingStateLoss()
                // Posts under "DialogRequestKey", with a bundle that repeats that key mapped to
                // this dialog's request string next to DialogResult true.
                setFragmentResult(
                    "DialogRequestKey",
                    bundleOf(
                        "DialogRequestKey" to "payment_waiting_dialog_request_key",
                        "DialogResult" to true
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            // Sends every key press through isBackKey before the dialog's default handling.
            setOnKeyListener(::isBackKey)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = PaymentWaitingDialogFragmentBinding.inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding together with the view it was inflated for.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startDismissCountdown()
    }

    // Consumes the back key so the dialog cannot be closed before the countdown ends
    private fun isBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Any key other than back returns false and goes through normal handling.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
