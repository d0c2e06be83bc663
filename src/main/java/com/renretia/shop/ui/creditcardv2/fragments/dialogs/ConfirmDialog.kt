/*
 * Builds and immediately shows a centred, fixed-width confirmation alert with a title and accept
 * and cancel buttons, so constructing the object is enough to display it. Each button runs its
 * callback and then closes the dialog, and each mirrors its focus onto its label's selected state.
 * The accept button takes focus 100 ms after construction.
 */
package com.renretia.shop.ui.creditcardv2.fragments.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.renretia.shop.R
import com.renretia.shop.views.SfTextView

class ConfirmDialog (
        val activity: Activity,
        var titleMessage: String,
        val onOkClick: () -> Unit,
        val onCancelClick: () -> Unit,
        ){
    val dialogView = activity.layoutInflater.inflate(R.layout.dialog_creditcard_comfirm, null) as ViewGroup

    /**
     * Set only at the end of init; dismiss checks it for null.
     */
    var dialog: AlertDialog?= null

    private val acceptButton = dialogView.findViewById<LinearLayout>(R.id.bn_accept)
    private val acceptText = dialogView.findViewById<SfTextView>(R.id.text_bn_accept)
    private val cancelText = dialogView.findViewById<SfTextView>(R.id.text_bn_cancel)
    val titleView = dialogView.findViewById<SfTextView>(R.id.title)

    private val cancelButton = dialogView.findViewById<LinearLayout>(R.id.bn_cancel)

    init {
        // The title is copied once, so assigning titleMessage later does not change the text
        // shown.
        titleView.text = titleMessage
        acceptButton.setOnClickListener {
            // The callback runs before the dialog is dismissed.
            onOkClick()
            dismiss()
        }
        acceptButton.setOnFocusChangeListener { v, hasFocus ->
            acceptText.isSelected = hasFocus
        }

        cancelButton.setOnClickListener {
            onCancelClick()
            dismiss()
        }
        cancelButton.setOnFocusChangeListener { v, hasFocus ->
            cancelText.isSelected = hasFocus
        }

        // Handler() binds to the looper of the constructing thread, so construction must happen on
        // a thread that has a looper.
        Handler().postDelayed({
            acceptButton.requestFocus()
        }, 100L)

        val dialog = AlertDialog.Builder(activity)
            .setOnCancelListener {  }.create()
        dialog.setView(dialogView)

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // Background, gravity and size are applied after show(): the width is _244sdp and the
        // height wraps the content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(dialogView.resources
            .getColor(R.color.default_background_color)))
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setLayout(
            activity.resources.getDimensionPixelSize(R.dimen._244sdp), WindowManager.LayoutParams.WRAP_CONTENT)
        this.dialog = dialog
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
