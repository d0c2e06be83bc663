/*
 * Wraps a full-screen alert with a transparent background around a loading layout. It is built in
 * init but appears only when show is called. The cancel callback runs when the user cancels the
 * dialog and also whenever dismiss is called.
 */
package com.renretia.shop.ui.creditcardv2.fragments.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renretia.shop.R

class TokenLoadingDialog(activity: Activity, private val onCancelPress: () -> Unit) {
    val dialogView =
        activity.layoutInflater.inflate(R.layout.dialog_token_loading, null) as ViewGroup

    var dialog: AlertDialog? = null

    init {
        val alertDialog: AlertDialog = AlertDialog.Builder(activity)
            .setOnCancelListener(DialogInterface.OnCancelListener { dialog ->
                onCancelPress()
            }).create()

        alertDialog.setView(dialogView)

        // Touches outside do not cancel the dialog; a back press still does and fires
        // onCancelPress.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                activity, R.color.color_transparent))
        alertDialog.window?.setGravity(Gravity.CENTER)
        alertDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        dialog = alertDialog
    }

    fun dismiss() {
        // Calls onCancelPress directly because dismissing an AlertDialog does not trigger its
        // cancel listener.
        onCancelPress()
        dialog?.dismiss()

    }

    fun show() {
        dialog?.show()

    }
}
