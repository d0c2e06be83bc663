/*
 * Shows the receiver's information fields in one RecyclerView with two row layouts, chosen per
 * item by its type. Select-type options get a text-only row; other options get a text row with an
 * icon. Both kinds send clicks through clickItem with the holder's current position. Each row
 * shows the entered name, or the field's title while the name is null or empty. Rows are diffed by
 * id, then by full equality.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.input_user_information.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torratia.haint.android_interactive_sdk.databinding.ItemInformationOptionInputTextBinding
import com.torratia.haint.android_interactive_sdk.databinding.ItemInformationOptionSelectBinding
import com.torratia.haint.android_interactive_sdk.popup.model.OptionInputInformation
import com.torratia.haint.android_interactive_sdk.popup.ui.IAdapter
import com.torratia.haint.android_interactive_sdk.popup.ui.IEventListener

/**
 * The receiver's fields: typed ones (name, phone) with their icon, chosen ones (city, district,
 * ward) as a row to open. Each shows what was entered, or its title while empty.
 */
class OptionInputInformationAdapter : IAdapter<OptionInputInformation, RecyclerView.ViewHolder>() {

    override val differ: AsyncListDiffer<OptionInputInformation> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<OptionInputInformation>() {
            override fun areItemsTheSame(oldItem: OptionInputInformation, newItem: OptionInputInformation): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: OptionInputInformation, newItem: OptionInputInformation): Boolean =
                oldItem == newItem
        })

    /**
     * Exposes the base adapter's eventsListener as a property, so callers read and replace that
     * same listener.
     */
    var eventListener: IEventListener<OptionInputInformation>?
        get() = eventsListener
        set(value) {
            eventsListener = value
        }

    /**
     * View type 1 is the select layout and 0 is the text-input layout. onCreateViewHolder uses the
     * same numbers, so both places must change together.
     */
    override fun getItemViewType(position: Int): Int =
        if (itemSafe(position).type == OptionInputInformation.OptionInputDirectType.OptionSelect) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = if (viewType == 1) {
            SelectViewHolder(ItemInformationOptionSelectBinding.inflate(inflater, parent, false))
        } else {
            InputTextViewHolder(ItemInformationOptionInputTextBinding.inflate(inflater, parent, false))
        }
        // The listener is attached once per created holder and reads bindingAdapterPosition at
        // click time, so a recycled holder reports the row it now shows.
        holder.itemView.setOnClickListener { clickItem(holder.bindingAdapterPosition, holder) }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemSafe(position)
        // For example, name "" with title "Phone" shows "Phone", while name "0901" shows "0901".
        val text = if (item.name.isNullOrEmpty()) item.title else item.name
        when (holder) {
            is SelectViewHolder -> holder.binding.tvContent.text = text
            is InputTextViewHolder -> {
                holder.binding.tvContent.text = text
                // Only a positive resource id is set. A null or 0 leaves whatever image the layout
                // or the recycled holder already shows.
                item.iconResId?.takeIf { it > 0 }?.let { holder.binding.ivThumb.setImageResource(it) }
            }
        }
    }

    class InputTextViewHolder(val binding: ItemInformationOptionInputTextBinding) : RecyclerView.ViewHolder(binding.root)

    class SelectViewHolder(val binding: ItemInformationOptionSelectBinding) : RecyclerView.ViewHolder(binding.root)
}
