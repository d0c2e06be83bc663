/*
 * Shows the supplier products of one order in a full-screen, transparent DialogFragment.
 * onCreateView inflates the layout. onActivityCreated then fills the horizontal grid, the title
 * and the order code, and hides the cart note. onStart configures the window once the Dialog
 * exists. The order is held in a constructor field, not in the arguments Bundle.
 */
package com.renretia.shop.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.HorizontalGridView
import com.renretia.shop.R
import com.renretia.shop.adapter.SupplierForInvoiceAdapter
import com.renretia.shop.model.OrderDetailResponse
import com.renretia.shop.ui.baseActivity.BaseActivity

/** Re-created by the framework, it has no order and closes itself. */
class SupplierProductForInvoiceDialog(
    private val order: OrderDetailResponse.Data? = null
) : DialogFragment() {
    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(arguments: Bundle?) {
        super.onActivityCreated(arguments)
        if (order == null) { dismiss(); return }
        // With ?.apply, a layout without vg_product just skips the adapter, and the adapter
        // argument requires the host activity to be a BaseActivity or the cast throws.
        requireView().findViewById<HorizontalGridView>(R.id.vg_product)?.apply {
            adapter = SupplierForInvoiceAdapter(requireActivity() as BaseActivity, order)
        }
        requireView().findViewById<TextView>(R.id.title).apply {
            text = getString(R.string.text_chi_tiet_don_hang)
        }
        requireView().findViewById<TextView>(R.id.order_id).apply {
            // String concatenation turns a null orderDetailInformation or orderCode into the text
            // "#null".
            text = "#" + order.orderDetailInformation?.orderCode
        }
        requireView().findViewById<LinearLayout>(R.id.note_go_cart).apply {
            this.visibility = View.GONE
        }

    }

    /**
     * The third parameter receives the saved-state Bundle and is not used.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, container: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_supplier_product, parent)
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true)
            // The !! throws if the dialog has no window.
            val window = dialog.window!!

            val windowParams: WindowManager.LayoutParams = window.attributes

            windowParams.gravity = Gravity.CENTER
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = windowParams
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT)
            // Attributes are read again after setLayout so that the full-screen size is kept when
            // they are written back. Assigning flags replaces every other window flag with
            // FLAG_DIM_BEHIND alone, and dimAmount 0 makes that dimming invisible.
            val layoutParams = window.attributes
            layoutParams.dimAmount = 0.0f
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            dialog.window?.attributes = layoutParams
        }
    }

}
