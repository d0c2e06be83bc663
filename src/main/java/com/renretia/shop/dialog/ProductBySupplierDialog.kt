/*
 * A DialogFragment that lists supplier product groups in a horizontal grid and forwards each
 * tapped group to the caller's callback. onCreateView inflates the layout. onStart turns the
 * window into a full-screen, transparent, undimmed surface. onViewCreated then attaches a
 * SupplierAdapter and adjusts the title and hint from the constructor arguments.
 */
package com.renretia.shop.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.HorizontalGridView
import com.renretia.shop.R
import com.renretia.shop.adapter.checkout.SupplierAdapter
import com.renretia.shop.model.Product
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.views.SfTextView

/**
 * Shows product groups keyed by supplier in a horizontal grid. Tapping a group hands that whole
 * pair to onClick. Re-created by the framework, it has no groups and closes itself.
 */
class ProductBySupplierDialog(
    private val list: ArrayList<Pair<String, ArrayList<Product>>>? = null,
    private val showDeliveryDate: Boolean = false, private val onClick: (Pair<String, ArrayList<Product>>) -> Unit = {},
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_supplier_product, container)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            val window = dialog!!.window!!
            val params = window.attributes
            params.gravity = Gravity.CENTER
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = params
            // MATCH_PARENT in both directions lets the transparent window cover the whole screen,
            // so only the inflated layout's own backgrounds are visible.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Assigning flags replaces every earlier window flag with FLAG_DIM_BEHIND alone, and
            // with dimAmount 0 that dim draws no shade over the content behind.
            val params1: WindowManager.LayoutParams = window.attributes
            params1.dimAmount = 0f
            params1.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            dialog?.window?.attributes = params1
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The early return also lets the compiler treat list as non-null in the adapter call and
        // the size check below.
        if (list == null) { dismiss(); return }
        val listProduct = view.findViewById(R.id.vg_product) as HorizontalGridView
        // The adapter's callback passes the tapped supplier pair on to onClick unchanged.
        listProduct.adapter = SupplierAdapter(requireActivity() as BaseActivity, list, showDeliveryDate) {
            onClick.invoke(it)
        }
        // Outside delivery-date mode the title from the layout is left as it is.
        if (showDeliveryDate){
            requireView().findViewById<SfTextView>(R.id.title).text = getString(R.string.text_chi_tiet_ngay_ngay_du_kien_don_hang)
        }
        // The choose hint is hidden only for exactly one group; for example, 1 supplier hides it,
        // while 2 or an empty list leave it visible.
        if (list.size == 1) {
            requireView().findViewById<LinearLayout>(R.id.note_choose_list).visibility = View.GONE
        }
    }

}
