/*
 * Shows, as soon as it is constructed, a centered dialog naming the first product of data, with
 * accept and cancel buttons. Field initializers inflate the layout and find its views, then init
 * creates and shows the AlertDialog and sizes its window. Accept dismisses and then runs
 * clickChangeAddress, while cancel only dismisses. Initial focus goes to the accept button through
 * a message posted to the current thread's looper.
 */
package com.renretia.shop.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.renretia.shop.R
import com.renretia.shop.model.Product
import com.renretia.shop.views.SfTextView

class RemoveProductNotMatchLocationDialog(
    val activity: Activity,
    val data: ArrayList<Product>,
    val province: String,
    private val clickChangeAddress: () -> Unit
) {

    private val rootView: ViewGroup =
        activity.layoutInflater.inflate(R.layout.dialog_remove_product_not_match_location, null) as ViewGroup
    private val productName: SfTextView = rootView.findViewById(R.id.product_name)
    private val cancelButton: RelativeLayout = rootView.findViewById(R.id.bn_cancel)
    private val cancelText: SfTextView = rootView.findViewById(R.id.text_bn_cancel)
    private val acceptButton: RelativeLayout = rootView.findViewById(R.id.bn_accept)
    private val acceptText: SfTextView = rootView.findViewById(R.id.text_bn_accept)

    private var dialog: AlertDialog? = null

    init {
        // data must hold at least one product, or data[0] throws IndexOutOfBoundsException; only
        // the first product's name is shown.
        productName.text = data[0].name

        val builder = AlertDialog.Builder(activity)
            .setOnCancelListener { }
        dialog = builder.create()
        dialog?.setView(rootView)
        dialog?.setCanceledOnTouchOutside(false)
        // Background, gravity and size are applied to the window after show() has been called.
        dialog?.show()
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                rootView.resources.getColor(
                    R.color.default_background_color
                )
            )
        )
        dialog?.window?.setGravity(Gravity.CENTER)

        // Width is fixed to the _230sdp dimension in pixels, and height follows the content.
        dialog?.window?.setLayout(
            activity
                .resources.getDimensionPixelSize(R.dimen._230sdp)
            , ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Each button copies its focus state into its label's selected state, so the label can
        // style itself while the button has D-pad focus.
        cancelButton.setOnFocusChangeListener { v, hasFocus ->
            cancelText.isSelected = hasFocus
        }

        acceptButton.setOnFocusChangeListener { v, hasFocus ->
            acceptText.isSelected = hasFocus
        }

        // Dismissing first means the dialog is already closed when clickChangeAddress runs.
        acceptButton.setOnClickListener {
            dismiss()
            clickChangeAddress()
        }

        cancelButton.setOnClickListener {
            dismiss()
        }

        requestFocusDelayed()
    }

    private fun focusAcceptButton() {
        acceptButton.requestFocus()
    }

    // Moves focus to the accept button on a later pass of the message loop
    private fun requestFocusDelayed() {
        val runnable = Runnable { focusAcceptButton() }
        // Handler() binds to the calling thread's looper, and a zero delay still waits until the
        // message being handled, which includes the show, has finished.
        Handler().postDelayed(runnable, 0)
    }


    fun dismiss() {
        dialog?.dismiss()
    }
}
