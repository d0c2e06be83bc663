/*
 * Shows a centered yes/no prompt at construction, with outside touches and the back key both
 * disabled. Each button first runs its callback, yes or no, and then dismisses. Each label follows
 * its button's focus through the selected state, and the yes button takes focus right away.
 */
package com.renretia.shop.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.renretia.shop.R
import com.renretia.shop.views.SfTextView

class RenewQrCodeDialog(
    val activity: Activity,
    val yes: () -> Unit,
    val no: () -> Unit
) {
    private val rootView: ViewGroup =
        activity.layoutInflater.inflate(R.layout.dialog_renew_qrcode, null) as ViewGroup
    private val noButton: RelativeLayout = rootView.findViewById(R.id.bn_no)
    private val yesButton: RelativeLayout = rootView.findViewById(R.id.bn_yes)
    private val acceptText: SfTextView = rootView.findViewById(R.id.text_bn_accept)
    private val cancelText: SfTextView = rootView.findViewById(R.id.text_bn_cancel)

    private var dialog: AlertDialog? = null

    init {
        val builder = AlertDialog.Builder(activity)
            .setOnCancelListener { }
        dialog = builder.create()
        dialog?.setView(rootView)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                rootView.resources.getColor(
                    R.color.default_background_color
                )
            )
        )
        dialog?.window?.setGravity(Gravity.CENTER)

        dialog?.window?.setLayout(
            activity
                .resources.getDimensionPixelSize(R.dimen._244sdp)
            , ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With setCanceledOnTouchOutside(false), this leaves the two buttons or an outside call to
        // dismiss() as the only ways to close the dialog.
        dialog?.setCancelable(false)
        yesButton.setOnClickListener {
            // The callback runs while the dialog is still open, and the dismiss follows it.
            yes()
            dismiss()
        }
        yesButton.setOnFocusChangeListener { _, hasFocus ->
            acceptText.isSelected = hasFocus
        }
        // Focus is requested during construction, after show().
        yesButton.requestFocus()


        noButton.setOnClickListener {
            no()
            dismiss()
        }
        noButton.setOnFocusChangeListener { _, hasFocus ->
            cancelText.isSelected = hasFocus
        }
    }


    fun dismiss() {
        dialog?.dismiss()
    }
}
