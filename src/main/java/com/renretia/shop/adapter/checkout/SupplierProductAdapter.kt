/*
 * Shows the products of one checkout supplier group as RecyclerView rows, each with a thumbnail,
 * name, quantity, line total and a horizontal strip of chosen options. onCreateViewHolder inflates
 * a row and wraps it in ItemViewHolder. onBindViewHolder passes that holder the product at the
 * position and whether it is the first row, and setProduct fills the views. The products list is a
 * public var read by getItemCount and onBindViewHolder, so the adapter must be notified after it
 * changes.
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
import com.renretia.shop.adapter.cart.OptionAdapter
import com.renretia.shop.model.Product
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.util.Functions
import com.renretia.shop.util.ImageUtils
import com.renretia.shop.views.SfTextView

class SupplierProductAdapter (
    activity: BaseActivity,
    var products: ArrayList<Product>

) : BaseAdapter(activity) {

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // Only the first row hides its divider, so dividers appear between rows; with three
            // products, rows 1 and 2 each show one.
            holder.setProduct(products[position], position == 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_supplier_product_v2, parent, false)
        return ItemViewHolder(view)
    }

    // Inner class ItemViewHolder
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once in init and reused every time this holder is rebound to another
         * product.
         */
        val content: LinearLayout
        val img_thumbnail: ImageView
        val name: SfTextView
        private val divider: View
        val price: SfTextView
        val quantity: SfTextView
        private val hgvOption: RecyclerView
        private var optionAdapter: OptionAdapter? = null

        init {
            content = view.findViewById(R.id.content)
            img_thumbnail = view.findViewById(R.id.img_thumbnail)
            name = view.findViewById(R.id.name)
            divider = view.findViewById(R.id.divider)
            price = view.findViewById(R.id.price)
            quantity = view.findViewById(R.id.quantity)
            hgvOption = view.findViewById(R.id.hgv_option)
        }

        private fun showOption(listOption: List<Product.Option>) {
            // Only options that have a selected value are shown
            val filteredOptions = listOption.filter { option ->
                !option.option_selected.isNullOrEmpty()
            }
            // A new adapter and layout manager are set on every bind, so a recycled row never
            // keeps the options of its previous product.
            optionAdapter = OptionAdapter(mActivity, filteredOptions as ArrayList<Product.Option>, 1)
            var horizontalLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            hgvOption.setLayoutManager(horizontalLayoutManager)
            hgvOption.setAdapter(optionAdapter)
        }

        fun setProduct(product: Product, isFirstItem: Boolean) {
            if (isFirstItem) {
                divider.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
            }

            quantity.text = mActivity.getString(R.string.text_quantity, product.order_quantity.toString())
            ImageUtils.loadImage(mActivity, img_thumbnail, product.getImageCover(), ImageUtils.TYPE_PRIVIEW_SMALL)
            name.text = product.display_name_detail

            val priceValue = product.price
            val orderQuantity = product.order_quantity
            // The price shows the line total, not the unit price: a price of 50000 with
            // order_quantity 3 is formatted as 150000.
            price.text = Functions.formatMoney(priceValue * orderQuantity)

            val listOption = product.listOption
            // A null option list becomes empty, so the strip shows no options instead of failing.
            showOption(listOption ?: emptyList())
        }
    }
}
