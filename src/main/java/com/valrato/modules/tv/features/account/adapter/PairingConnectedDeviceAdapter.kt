/*
 * Lists PairingConnectedDevice items in a single layout. The differ holds the list,
 * onBindViewHolder passes each item to bind, and a click looks up the item at the holder's current
 * position before handing it to eventsListener.
 */
package com.valrato.modules.tv.features.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.pairing.PairingConnectedDevice
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.AccountItemDeviceBinding
import com.valrato.modules.util.Utils

/**
 * The devices connected to this box (the paired sender, or the Cast senders): name and the time it
 * connected. A click goes to the listener.
 */
class PairingConnectedDeviceAdapter : IAdapter<PairingConnectedDevice, PairingConnectedDeviceAdapter.ViewHolder>() {

    override val differ: AsyncListDiffer<PairingConnectedDevice> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PairingConnectedDevice>() {
            // Rows match by id alone, so a device whose name or time changes is redrawn in place
            // rather than removed and added again.
            override fun areItemsTheSame(oldItem: PairingConnectedDevice, newItem: PairingConnectedDevice) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PairingConnectedDevice, newItem: PairingConnectedDevice) = oldItem == newItem
        })

    inner class ViewHolder(val binding: AccountItemDeviceBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens; when item gives null for it,
                // nothing is sent.
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
            }
        }

        fun bind(data: PairingConnectedDevice) {
            binding.tvName.text = data.name
            // createdDate is shown as given, with no formatting here.
            binding.tvLastSign.text = data.createdDate
            // Both icons are hidden on every bind, so a recycled view never keeps them from an
            // earlier use.
            Utils.hide(binding.ivDeviceUserIcon)
            Utils.hide(binding.ivDeviceLockIcon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AccountItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }
}
