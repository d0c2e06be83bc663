/*
 * Binds each signed-in device's name, createdDate and two icons; the differ matches devices by id
 * and rebinds one whenever any field differs. A click forwards the device at the holder's current
 * position, and nothing when that position has no item.
 */
package com.valrato.modules.tv.features.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.user.DeviceToken
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.AccountItemDeviceBinding
import com.valrato.modules.util.Utils

/**
 * The devices signed in to the account: name and sign-in date; this device is marked, and so is a
 * subscription device, which can't be removed. A click goes to the listener.
 */
class DeviceAdapter : IAdapter<DeviceToken, DeviceAdapter.DeviceViewHolder>() {

    override val differ: AsyncListDiffer<DeviceToken> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<DeviceToken>() {
            override fun areItemsTheSame(oldItem: DeviceToken, newItem: DeviceToken) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: DeviceToken, newItem: DeviceToken) = oldItem == newItem
        })

    inner class DeviceViewHolder(val binding: AccountItemDeviceBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
            }
        }

        fun bind(data: DeviceToken) {
            binding.tvName.text = data.name
            // createdDate is shown as given, with no formatting here.
            binding.tvLastSign.text = data.createdDate
            // Each icon is set on every bind, as holders are recycled.
            if (data.isCurrent) Utils.show(binding.ivDeviceUserIcon) else Utils.hide(binding.ivDeviceUserIcon)
            // Only the exact string "subscribe" shows the lock; any other type, empty included,
            // hides it.
            if (data.type == "subscribe") Utils.show(binding.ivDeviceLockIcon) else Utils.hide(binding.ivDeviceLockIcon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DeviceViewHolder(AccountItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }
}
