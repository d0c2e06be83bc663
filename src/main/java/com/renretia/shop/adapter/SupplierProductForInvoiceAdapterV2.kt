/*
 * Shows an order's product items as invoice rows in a RecyclerView. onBindViewHolder passes the
 * item at each position to ItemViewHolder.setItem, along with whether it is the first row. setItem
 * fills the thumbnail, name, quantity and line total, then showOption builds a nested horizontal
 * list of the item's chosen options. The inflater and activity come from BaseAdapter.
 */
package com.renretia.shop.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretia.shop.R
import com.renretia.shop.adapter.cart.InvoiceOptionAdapter
import com.renretia.shop.model.OrderDetailResponse
import com.renretia.shop.model.OrderDetailResponse.Data.ProductInformation.ProductItem
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.util.Functions
import com.renretia.shop.util.ImageUtils
import com.renretia.shop.views.SfTextView

class SupplierProductForInvoiceAdapterV2(
    activity: BaseActivity,
    var products: List<ProductItem>
) :
    BaseAdapter(activity){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            layoutInflater.inflate(
                R.layout.item_supplier_product,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder){
            // Only position 0 counts as first, which hides its divider.
            holder.setItem(products[position], position == 0)
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    inner class ItemViewHolder(view:View): RecyclerView.ViewHolder(view){
        val content:LinearLayout = view.findViewById(R.id.content)
        val img_thumbnail :ImageView = view.findViewById(R.id.img_thumbnail)
        val name : SfTextView = view.findViewById(R.id.name)
        val divider : View = view.findViewById(R.id.divider)
        val price : SfTextView = view.findViewById(R.id.price)
        val quantity : SfTextView = view.findViewById(R.id.quantity)
        val hgvOption : RecyclerView = view.findViewById(R.id.hgv_option)

        var optionAdapter: InvoiceOptionAdapter? = null

        fun setItem(productItem: ProductItem, isFirstItem:Boolean) {
            // Set both ways because holders are recycled, and a holder reused at position 0 must
            // lose a divider shown earlier.
            divider.visibility = if (isFirstItem) View.GONE else View.VISIBLE

            ImageUtils.loadImageV2(mActivity, img_thumbnail, productItem.productImageUrl, ImageUtils.TYPE_CART)
            quantity.text = mActivity.getString(R.string.text_quantity,  productItem.productNumber.toString())
            name.text = productItem.productName
            // This is a line total, not a unit price: 3 items at 25000 give 75000.0, and a null
            // count or price counts as 0.0.
            price.text = Functions.formatMoney((productItem.productNumber?.toDouble() ?: 0.0) * (productItem.productPrice?.toDouble() ?: 0.0))

            // set data cho option
            showOption(productItem.listOption ?: listOf())
        }

        fun showOption(options: List<ProductItem.Option>) {
            // Keeps input order, and no selected options yields an empty nested list.
            val mlistOptionSelected = mutableListOf<ProductItem.Option>()
            for (option in options) {
                if (option.option_selected.isNullOrEmpty()){
                    continue
                }
                mlistOptionSelected.add(option)
            }
            // Built fresh on each bind, replacing the adapter and layout manager a recycled holder
            // held for its previous item.
            optionAdapter = InvoiceOptionAdapter(mActivity, mlistOptionSelected)
            hgvOption.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            hgvOption.adapter = optionAdapter
        }
    }

}
