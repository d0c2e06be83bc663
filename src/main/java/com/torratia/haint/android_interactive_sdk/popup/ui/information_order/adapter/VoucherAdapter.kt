/*
 * Lists vouchers in a RecyclerView and shows each one's label, with a check on the row the base
 * adapter reports as selected. Each new list is diffed first by uid, then by full equality. A row
 * click goes to clickItem with the holder's current position.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torratia.haint.android_interactive_sdk.databinding.ItemPaymentOptionBinding
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ListVoucherResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.IAdapter

/**
 * The vouchers the order may use: one label each, the applied one checked.
 */
class VoucherAdapter : IAdapter<ListVoucherResponse.Data, VoucherAdapter.ViewHolder>() {

    /**
     * Rows with the same uid count as the same voucher, so a refreshed list moves or updates rows
     * instead of rebuilding them. Full equality decides whether a row is redrawn.
     */
    override val differ: AsyncListDiffer<ListVoucherResponse.Data> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ListVoucherResponse.Data>() {
        override fun areItemsTheSame(oldItem: ListVoucherResponse.Data, newItem: ListVoucherResponse.Data): Boolean = oldItem.uid == newItem.uid

        override fun areContentsTheSame(oldItem: ListVoucherResponse.Data, newItem: ListVoucherResponse.Data): Boolean = oldItem == newItem
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPaymentOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemSafe(position), isSelectedItem(position))
    }

    inner class ViewHolder(private val binding: ItemPaymentOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // bindingAdapterPosition is read when the click happens, not when the holder is
            // created, because a recycled holder shows other rows later.
            binding.root.setOnClickListener { clickItem(bindingAdapterPosition, this) }
        }

        fun bind(item: ListVoucherResponse.Data, selected: Boolean) {
            // A voucher with no label falls back to its code.
            binding.tvContent.text = item.voucherLabel ?: item.voucherCode
            // INVISIBLE rather than GONE keeps the check's space, so labels line up whether or not
            // a row is checked.
            binding.ivCheck.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }
}
