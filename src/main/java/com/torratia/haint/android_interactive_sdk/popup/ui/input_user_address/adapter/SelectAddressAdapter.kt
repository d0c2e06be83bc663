/*
 * Shows address choices by name in a RecyclerView. A row is checked if the base adapter marks it
 * selected or if its uid equals an id set from outside. The outside id only seeds the check: the
 * first row click clears it and redraws every row, then passes the click to clickItem. From then
 * on only the base adapter's selection shows a check.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.input_user_address.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torratia.haint.android_interactive_sdk.databinding.ItemInformationAddressBinding
import com.torratia.haint.android_interactive_sdk.popup.remote.InformationAddress
import com.torratia.haint.android_interactive_sdk.popup.ui.IAdapter
import com.torratia.haint.android_interactive_sdk.popup.ui.IEventListener

/**
 * Cities, districts or wards to choose from; the one chosen before shows checked.
 */
class SelectAddressAdapter : IAdapter<InformationAddress, SelectAddressAdapter.ViewHolder>() {

    override val differ: AsyncListDiffer<InformationAddress> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<InformationAddress>() {
        override fun areItemsTheSame(oldItem: InformationAddress, newItem: InformationAddress): Boolean = oldItem.uid == newItem.uid

        override fun areContentsTheSame(oldItem: InformationAddress, newItem: InformationAddress): Boolean = oldItem == newItem
    })

    /**
     * Uid of a preset choice. It is null when none was given or once any row has been clicked.
     */
    private var itemIdSelected: String? = null

    fun setEventListener(listener: IEventListener<InformationAddress>?) {
        // Null removes the listener.
        eventsListener = listener
    }

    /**
     * The id chosen before (a city, district or ward) shows checked.
     */
    fun setItemIdSelected(id: String?) {
        itemIdSelected = id
        // Every current row is redrawn, since the row checked before is not remembered.
        notifyItemRangeChanged(0, size())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemInformationAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemSafe(position), isSelectedItem(position))
    }

    inner class ViewHolder(private val binding: ItemInformationAddressBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Clearing the preset before clickItem keeps two rows from showing checked at
                // once. For example, with ward A preset, a click on ward B would otherwise leave A
                // checked by uid while B gets the selection.
                if (itemIdSelected != null) {
                    itemIdSelected = null
                    notifyItemRangeChanged(0, size())
                }
                clickItem(bindingAdapterPosition, this)
            }
        }

        fun bind(item: InformationAddress, selected: Boolean) {
            binding.tvContent.text = item.name
            // Either source turns the check on.
            binding.ivCheck.visibility = if (selected || item.uid == itemIdSelected) View.VISIBLE else View.INVISIBLE
        }
    }
}
