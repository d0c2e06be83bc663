/*
 * Lists an account's devices in a RecyclerView and keeps the ids of selected devices across binds.
 * Clicking a row toggles its id in selectedIds, rebinds that row so the selected icon follows,
 * then reports the click to eventsListener. bind reads selectedIds, so a selection follows its id
 * even when the differ replaces the list. currentListDevice returns the adapter's own list, not a
 * copy, so changes made by a caller show up at the next bind.
 */
package com.valrato.modules.tv.features.login.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.user.login.GetListDevice
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.LoginV2DeviceItemBinding
import com.valrato.modules.util.Utils

/**
 * The devices of an account over its device limit (LoginOverDeviceV2Fragment): a click selects a
 * device for removal or unselects it, and currentListDevice() holds the ids selected; the click
 * then goes to the events listener. Whitelisted devices show the disabled mark.
 */
class LimitDeviceAdapter(private val context: Context) : IAdapter<GetListDevice.Device, LimitDeviceAdapter.DeviceViewHolder>() {

    /**
     * Ids are kept in the order they were selected. An id appears at most once, because a click
     * either removes it or adds it.
     */
    private val selectedIds = mutableListOf<String>()

    override val differ: AsyncListDiffer<GetListDevice.Device> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<GetListDevice.Device>() {
            override fun areItemsTheSame(oldItem: GetListDevice.Device, newItem: GetListDevice.Device) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: GetListDevice.Device, newItem: GetListDevice.Device) = oldItem == newItem
        })

    fun currentListDevice(): MutableList<String> = selectedIds

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(LoginV2DeviceItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) = holder.bind(itemSafe(position))

    inner class DeviceViewHolder(private val binding: LoginV2DeviceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // If item returns null for the clicked position, the click is ignored entirely.
                item(absoluteAdapterPosition)?.let {
                    // remove returns false when the id was absent, and only then is the id added.
                    // For example, clicking device "a" twice gives [a] and then [].
                    if (!selectedIds.remove(it.id)) selectedIds.add(it.id)
                    notifyItemChanged(absoluteAdapterPosition)
                    // The listener is called after the toggle, so it sees the updated selection.
                    eventsListener?.onClickedItem(absoluteAdapterPosition, it)
                }
            }
        }

        fun bind(data: GetListDevice.Device) {
            binding.tvDeviceName.text = data.deviceName
            binding.tvLastLoginTitle.text = data.accessTitle
            binding.tvLastLoginDateTime.text = data.accessTime
            // Both marks are shown or hidden on every bind, so a recycled row never keeps another
            // device's marks.
            if (data.id in selectedIds) Utils.show(binding.ivIconSelected) else Utils.hide(binding.ivIconSelected)
            if (data.isWhitelist) Utils.show(binding.ivDisableMark) else Utils.hide(binding.ivDisableMark)
            // The icon is requested at the view's current width and height.
            binding.ivDeviceIcon.let { ImageProxy.loadImage(context, data.deviceIcon, it.width, it.height, it) }
        }
    }
}
