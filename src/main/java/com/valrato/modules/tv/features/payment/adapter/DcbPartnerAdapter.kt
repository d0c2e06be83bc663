/*
 * Lists mobile carriers for direct carrier billing, showing each carrier's name and a phone icon
 * on one row. The marked row is kept in selectedPosition, which only selectItem changes, so a
 * click reports to eventsListener without moving the mark. BACK pressed on a row calls
 * hidePhonePartnerView, which the screen sets.
 */
package com.valrato.modules.tv.features.payment.adapter

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.payment.BuyPackageByDcb
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.PaymentDcbPartnerItemBinding
import com.valrato.modules.util.Utils

/**
 * The mobile carriers of the DCB gateway. The marked carrier (selectItem) shows the phone icon; a
 * click is reported, and BACK on the list calls hidePhonePartnerView.
 */
class DcbPartnerAdapter : IAdapter<BuyPackageByDcb.Partner, DcbPartnerAdapter.PartnerViewHolder>() {

    override val differ: AsyncListDiffer<BuyPackageByDcb.Partner> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<BuyPackageByDcb.Partner>() {
            // Carriers are matched by id alone.
            override fun areItemsTheSame(oldItem: BuyPackageByDcb.Partner, newItem: BuyPackageByDcb.Partner) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: BuyPackageByDcb.Partner, newItem: BuyPackageByDcb.Partner) = oldItem == newItem
        })

    /**
     * Starts at 0, so the first carrier shows the icon until selectItem is called.
     */
    private var selectedPosition = 0
    /**
     * A no-op until the screen assigns it.
     */
    var hidePhonePartnerView: () -> Unit = {}

    /**
     * Rebinds the old and new rows so onBindViewHolder moves the icon. For example, selectItem(2)
     * after row 0 redraws rows 0 and 2. The position is not checked against the list size.
     */
    fun selectItem(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    inner class PartnerViewHolder(val binding: PaymentDcbPartnerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                // Out-of-range positions, as while the holder has no valid position, are ignored.
                if (position in 0 until size()) eventsListener?.onClickedItem(position, itemSafe(position))
            }
            // Only the ACTION_DOWN of BACK is consumed; everything else returns false.
            binding.root.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    hidePhonePartnerView()
                    true
                } else false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder =
        PartnerViewHolder(PaymentDcbPartnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        holder.binding.tvPartnerName.text = itemSafe(position).name
        // Set in both branches because holders are recycled between the marked row and the others.
        if (position == selectedPosition) Utils.show(holder.binding.ivPhoneUserIcon) else Utils.invisible(holder.binding.ivPhoneUserIcon)
    }
}
