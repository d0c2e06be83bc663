/*
 * Binds a nullable list of order product items into rows, each with a thumbnail, a name and a
 * horizontal strip of options. The adapter reports the item count and hands each position's item
 * to ItemViewHolder. The holder loads the image, sets the name and builds a new
 * InvoiceOptionAdapter from only the options that carry a selected value.
 */
package com.renretia.shop.adapter.checkout

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretia.shop.R
import com.renretia.shop.adapter.BaseAdapter
import com.renretia.shop.adapter.cart.InvoiceOptionAdapter
import com.renretia.shop.model.OrderDetailResponse
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.util.ImageUtils
import com.renretia.shop.views.SfTextView

/**
 * productItems may be passed as null or left as its empty default, and both give zero rows.
 */
class ProductCheckoutAdapterV4(activity: BaseActivity, private val productItems: List<OrderDetailResponse.Data.ProductInformation.ProductItem>? = emptyList()) :
    BaseAdapter(activity) {

    override fun getItemCount(): Int {
        return productItems?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions range up to getItemCount, so the get stays within bounds whenever the list is
        // non-null.
        if (holder is ItemViewHolder) holder.setItem(productItems?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            layoutInflater.inflate(
                R.layout.item_product_checkout_v2,
                parent,
                false
            )
        )
    }

    inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val content: LinearLayout = view.findViewById(R.id.content)
        val img_thumbnail: ImageView = view.findViewById(R.id.img_thumbnail)
        val name: SfTextView = view.findViewById(R.id.name)
        private val optionsView: RecyclerView = view.findViewById(R.id.hgv_option)

        var optionAdapter : InvoiceOptionAdapter? = null

        init {
            optionsView.isFocusable = false
            optionsView.isFocusableInTouchMode = false
        }

        /**
         * For example, options whose option_selected is "Red", null and "" give a one-item list,
         * because isNullOrEmpty drops both null and empty values.
         */
        private fun showOption(list: List<OrderDetailResponse.Data.ProductInformation.ProductItem.Option>) {
            // Only options that have a selected value are shown
            val listTmp = mutableListOf<OrderDetailResponse.Data.ProductInformation.ProductItem.Option>()
            list.toMutableList().forEach {
                if (!it.option_selected.isNullOrEmpty()){
                    listTmp.add(it)
                }
            }
            // Each bind creates a new adapter and layout manager, replacing whatever a recycled
            // holder showed before.
            optionAdapter = InvoiceOptionAdapter(mActivity, listTmp)
            val linearLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            optionsView.layoutManager = linearLayoutManager
            optionsView.adapter = optionAdapter
        }

        fun setItem(item: OrderDetailResponse.Data.ProductInformation.ProductItem?) {
            // A null item skips every step, so the holder keeps the image, name and options from
            // its previous bind.
            item?.let {
                ImageUtils.loadImageV2(mActivity, img_thumbnail, it.productImageUrl, ImageUtils.TYPE_CART)
                name.text = it.productName
                // A missing listOption becomes an empty list, which still resets the strip to show
                // no options.
                showOption(it.listOption ?: emptyList())
            }
        }
    }
}
