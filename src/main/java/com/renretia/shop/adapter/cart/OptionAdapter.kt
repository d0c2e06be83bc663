/*
 * Shows a product's options as label and value rows in one of three layouts chosen by screen. The
 * value comes from the option entry whose id matches option_selected, and the divider is hidden on
 * the last row.
 */
package com.renretia.shop.adapter.cart

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.renretia.shop.R
import com.renretia.shop.adapter.BaseAdapter
import com.renretia.shop.model.Product
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.views.SfTextView

class OptionAdapter(
    activity: BaseActivity,
    private val options: List<Product.Option>,
    val screen: Int = 0
) : BaseAdapter(activity) {


    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemOptionViewHolder) {
            if (position in 0 until options.size)
                holder.bindData(options[position], position == options.size - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Screen 1 picks the order cart layout, 2 the quick pay layout, and 0 or any other value
        // the cart layout; each must contain tv_label, tv_value and v_line, since the holder looks
        // them up by those ids.
        val resource = when (screen) {
            1 -> R.layout.order_cart_option_item
            2 -> R.layout.quickpay_option_item
            else -> R.layout.cart_option_item
        }

        val view = layoutInflater.inflate(resource, parent, false)

        return ItemOptionViewHolder(view)
    }

    inner class ItemOptionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvLabel: SfTextView = itemView.findViewById(R.id.tv_label)
        var tvValue: SfTextView = itemView.findViewById(R.id.tv_value)
        var vLine: View = itemView.findViewById(R.id.v_line)

        fun bindData(data: Product.Option, isLast: Boolean) {
            tvLabel.text = data.optionName + ": "
            // The id is turned into text before comparing, so id 12 matches "12"; a null id stays
            // null and can only match a null option_selected.
            val itemSelected =
                data.listOptionData?.find { it.id?.toString() == data.option_selected }
            // Reset first so a recycled row with no matching entry does not keep its old value.
            tvValue.text = ""
            itemSelected?.let {
                tvValue.text = it.name
            }

            vLine.isVisible = !isLast
        }

    }
}
