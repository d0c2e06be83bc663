/*
 * Shows a centered voucher popup at construction, with a single button that dismisses it.
 * Listeners are attached before the dialog is built, which works because the field initializers
 * have already inflated the views. Outside touches are ignored, but setCancelable is never called,
 * so the back key can still cancel the dialog, and the empty cancel listener then does nothing
 * more.
 */
package com.renretia.shop.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.renretia.shop.R
import com.renretia.shop.views.SfTextView

class VoucherPopupDialog(
    val activity: Activity
) {
    private val rootView: ViewGroup =
        activity.layoutInflater.inflate(R.layout.dialog_voucher_popup, null) as ViewGroup
    private val cancelButton: LinearLayout = rootView.findViewById(R.id.bn_cancel)
    private val cancelText: SfTextView = rootView.findViewById(R.id.text_bn_cancel)

    private var dialog: AlertDialog? = null

    init {
        cancelButton.setOnClickListener {
            dismiss()
        }
        cancelButton.setOnFocusChangeListener { _, hasFocus ->
            cancelText.isSelected = hasFocus
        }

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

        // Width is fixed to the _244sdp dimension in pixels, and height follows the content.
        dialog?.window?.setLayout(
            activity
                .resources.getDimensionPixelSize(R.dimen._244sdp)
            , ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    fun dismiss() {
        dialog?.dismiss()
    }
}
