/*
 * A small confirmation AlertDialog with a message and a single cancel button, shown as soon as it
 * is constructed. Property initializers resolve the view and its children before init runs. init
 * then wires the button's click and focus handlers, schedules focus onto the button, and builds,
 * shows and sizes the dialog. A click runs onCancelClick and then closes the dialog.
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

class ProductDetailConfirmDialog(
    val activity: Activity,
    textMessage: String = "",
    val onCancelClick: () -> Unit
) {
    private val view: ViewGroup = activity.layoutInflater.inflate(
        R.layout.dialog_product_detail_comfirm,
        null
    ) as ViewGroup

    /**
     * Property initializers run in declaration order, so view must stay declared above these
     * lookups.
     */
    private val titleText = view.findViewById<SfTextView>(R.id.title)
    private val cancelText = view.findViewById<SfTextView>(R.id.text_bn_cancel)
    private val cancelButton = view.findViewById<LinearLayout>(R.id.bn_cancel)
    private var dialog: AlertDialog? = null

    init {
        titleText.text = textMessage
        cancelButton.setOnClickListener(this::onCancelButtonClick)
        cancelButton.setOnFocusChangeListener(
            this::onCancelFocusChange
        )
        // Posting the request lets it run after init has shown the dialog; Handler() binds to the
        // calling thread's looper, so the class must be constructed on a looper thread.
        Handler().postDelayed(this::requestCancelFocus, 100)
        dialog =
            AlertDialog.Builder(activity).setOnCancelListener(onDialogCancel)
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
            // The width comes from a fixed dimension resource, and the height wraps the content.
            window?.setLayout(activity.resources.getDimensionPixelSize(R.dimen._290sdp), WRAP_CONTENT)
        }
    }

    companion object {
        /**
         * One empty listener is shared by every instance, so cancelling by back press does not
         * call onCancelClick.
         */
        private val onDialogCancel = DialogInterface.OnCancelListener { dialog ->

            }
    }

    private fun onCancelButtonClick(view: View) {
        // The callback runs before the dialog closes.
        onCancelClick.invoke()
        dismiss()
    }

    private fun onCancelFocusChange(view: View, isFocus: Boolean) {
        // Mirrors focus into the label's selected state, so its selected styling follows the
        // button's focus.
        cancelText.isSelected = isFocus
    }

    private fun requestCancelFocus() {
        cancelButton.requestFocus()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
