/*
 * Lists an ordered product's options on an invoice, one row per option with the option name as
 * label and the chosen entry's name as value. onCreateViewHolder inflates invoice_option_item, and
 * onBindViewHolder passes each option with a flag marking the final position, which hides the
 * divider under the last row.
 */
package com.renretia.shop.adapter.cart

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretia.shop.R
import com.renretia.shop.adapter.BaseAdapter
import com.renretia.shop.model.OrderDetailResponse
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.views.SfTextView

class InvoiceOptionAdapter(
    activity: BaseActivity,
    private val options: List<OrderDetailResponse.Data.ProductInformation.ProductItem.Option>
) : BaseAdapter(activity) {

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemOptionViewHolder) {
            // A position outside the list binds nothing, so that holder keeps whatever it showed
            // before.
            if (position in 0 until options.size)
                holder.bindData(options[position], position == options.size - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.invoice_option_item, parent, false)
        return ItemOptionViewHolder(view)
    }

    inner class ItemOptionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvLabel: SfTextView = itemView.findViewById(R.id.tv_label)
        var tvValue: SfTextView = itemView.findViewById(R.id.tv_value)
        var vLine: View = itemView.findViewById(R.id.v_line)

        fun bindData(
            data: OrderDetailResponse.Data.ProductInformation.ProductItem.Option,
            isLast: Boolean
        ) {
            tvLabel.text = data.optionName + ": "
            // tvValue shows the entry of listOptionData whose id equals option_selected, and is
            // empty when there is none.
            val itemSelected = data.listOptionData?.find { it.id == data.option_selected }
            // Cleared before the lookup because a recycled holder still holds the text of the row
            // it last showed.
            tvValue.text = ""
            itemSelected?.let {
                tvValue.text = it.name
            }

            // Example: with 3 options only position 2 hides the line, while positions 0 and 1 show
            // it.
            if (isLast)
                vLine.visibility = View.GONE
            else
                vLine.visibility = View.VISIBLE
        }

    }
}
