/*
 * AsyncListDiffer works out list changes off the main thread before RecyclerView sees them. Each
 * row binds the item and the selection state that IAdapter reports for its position, and a click
 * passes the row's current position and holder back to IAdapter's clickItem.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.address_delivery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torratia.haint.android_interactive_sdk.databinding.ItemAddressDeliveryBinding
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckCustomerResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.IAdapter

/**
 * The customer's other delivery addresses: name, phone and address; a click chooses one.
 */
class AddressDeliveryAdapter : IAdapter<CheckCustomerResponse.AltInformation, AddressDeliveryAdapter.ViewHolder>() {

    override val differ: AsyncListDiffer<CheckCustomerResponse.AltInformation> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<CheckCustomerResponse.AltInformation>() {
        // Rows match by uid, so an edited address keeps its row and is only rebound when
        // areContentsTheSame finds it unequal.
        override fun areItemsTheSame(oldItem: CheckCustomerResponse.AltInformation, newItem: CheckCustomerResponse.AltInformation): Boolean = oldItem.uid == newItem.uid

        override fun areContentsTheSame(oldItem: CheckCustomerResponse.AltInformation, newItem: CheckCustomerResponse.AltInformation): Boolean = oldItem == newItem
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemAddressDeliveryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemSafe(position), isSelectedItem(position))
    }

    inner class ViewHolder(private val binding: ItemAddressDeliveryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at click time because a holder is reused for other rows; while
            // a row is being removed, RecyclerView reports NO_POSITION here.
            binding.root.setOnClickListener { clickItem(bindingAdapterPosition, this) }
        }

        fun bind(item: CheckCustomerResponse.AltInformation, selected: Boolean) {
            binding.tvValueReceiverName.text = item.customerName
            binding.tvValueReceiverPhone.text = item.phoneNumber
            // A null address sets null text, which leaves the line empty.
            binding.tvValueReceiverAddress.text = item.address?.addressDes
            // The chosen address is marked through the view's selected state rather than through a
            // separate check view.
            binding.root.isSelected = selected
        }
    }
}
