/*
 * Shows an order's invoice as a single cell holding the seller's name and a nested list of the
 * order's products. Each bind makes a new layout manager and product adapter, both built from the
 * order passed in at construction.
 */
package com.renretia.shop.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretia.shop.R
import com.renretia.shop.model.OrderDetailResponse
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.views.SfTextView

/** The one cell of an order's invoice: its seller, then the products bought. */
class SupplierForInvoiceAdapter(
    activity: BaseActivity,
    private val order: OrderDetailResponse.Data
) : BaseAdapter(activity) {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SellerViewHolder(layoutInflater.inflate(R.layout.item_supplier, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SellerViewHolder).name.text = order.sellerInfo?.seller_name ?: ""
        holder.products.layoutManager = LinearLayoutManager(mActivity)
        // A missing product list becomes empty, so the nested list shows no rows rather than
        // failing; a missing seller name likewise shows blank.
        holder.products.adapter = SupplierProductForInvoiceAdapterV2(mActivity, order.productInformation?.items ?: listOf())
    }

    inner class SellerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: SfTextView = view.findViewById(R.id.supplier_name)
        val products: RecyclerView = view.findViewById(R.id.supplier_products)
    }
}
