/*
 * Shows a non-cancellable AlertDialog with one yes button and a label whose text the caller can
 * replace through updateTime. The constructor builds, shows and sizes the dialog, then attaches
 * the button handlers and schedules focus onto the button 100 ms later. Pressing yes calls yes and
 * then dismisses the dialog.
 */
package com.renretia.shop.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.renretia.shop.R
import com.renretia.shop.views.SfTextView

class RemainQrDialog(
    val activity: Activity,
    val time: String,
    val yes: () -> Unit,
) {
    private val view: ViewGroup = activity.layoutInflater.inflate(
        R.layout.dialog_remain_qr,
        null
    ) as ViewGroup
    private val yesButton = view.findViewById<LinearLayout>(R.id.bn_yes)
    private val quantityLabel = view.findViewById<SfTextView>(R.id.lb_quantity)
    private val acceptText = view.findViewById<SfTextView>(R.id.text_bn_accept)

    private var dialog: AlertDialog? = null

    init {
        dialog =
            AlertDialog.Builder(activity).setOnCancelListener { onDialogCancel(it) }
                .create()
        dialog?.apply {
            setView(view)
            setCanceledOnTouchOutside(false)
            show()
            window?.setBackgroundDrawable(
                ColorDrawable(
                    view.resources.getColor(R.color.default_background_color)
                )
            )
            window?.setGravity(Gravity.CENTER)
            window?.setLayout(activity.resources.getDimensionPixelSize(R.dimen._264sdp), WRAP_CONTENT)
        }
        // With setCancelable(false), back press and outside touches do not cancel, so the dialog
        // closes through the button or dismiss().
        dialog!!.setCancelable(false)
        yesButton.setOnClickListener(this::onYesButtonClick)
        yesButton.setOnFocusChangeListener(this::onYesFocusChange)
        // The focus request is posted, so it runs after the dialog is already on screen; Handler()
        // needs the constructing thread to have a looper.
        Handler().postDelayed(this::requestYesFocus, 100)
    }

    companion object {
        fun onDialogCancel(dialog: DialogInterface) {

        }
    }

    private fun onYesButtonClick(view: View) {
        // The caller's action runs before the dialog closes.
        yes.invoke()
        dismiss()
    }

    private fun onYesFocusChange(view: View, isFocus: Boolean) {
        // Keeps the label's selected styling in step with the button's focus.
        acceptText.isSelected = isFocus
    }

    private fun requestYesFocus() {
        yesButton.requestFocus()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Each call replaces the label text outright; the view keeps its reference even after dismiss.
     */
    fun updateTime(s: String) {
        quantityLabel.text = s
    }
}
