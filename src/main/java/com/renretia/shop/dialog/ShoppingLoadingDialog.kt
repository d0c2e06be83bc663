/*
 * Holds a full-screen loading overlay with a transparent background. It is built at construction
 * but only appears when show() is called. The back key and outside touches cannot cancel it, so
 * callers must dismiss() it themselves. After destroy() the dialog reference is null, and show()
 * and dismiss() then do nothing.
 */
package com.renretia.shop.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.renretia.shop.R

class ShoppingLoadingDialog(val activity: Activity) {
    private val rootView: ViewGroup =
        activity.layoutInflater.inflate(R.layout.shopping_loading_dialog, null) as ViewGroup
    private var dialog: AlertDialog? = null

    init {
        val builder = AlertDialog.Builder(activity, R.style.ShopingLoadingDialog)
            .setOnCancelListener { }
        dialog = builder.create()
        dialog?.setView(rootView)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                rootView.resources.getColor(
                    R.color.color_transparent
                )
            )
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        // Both dimensions fill the screen, so the overlay covers everything behind it.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT
            , ViewGroup.LayoutParams.MATCH_PARENT
        )

    }

    fun destroy() {
        dismiss()
        dialog = null
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun show() {
        dialog?.show()
    }
}
