/*
 * Lists package groups and keeps one marked position in the adapter, which the screen sets through
 * selectItem. Gaining focus on a row reports it as selected. Losing focus reports nothing, so the
 * mark stays where the screen last put it. Binding compares each position with the marked one: the
 * marked row gets isSelected and its highlight image when it has one. Key-down events go to the
 * listener along with the row's position.
 */
package com.valrato.modules.tv.features.payment_v2.adapter

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.payment_v2.PackageGroup
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.PaymentUserGroupPackageItemBinding

/**
 * The package groups, one row each: icon and name. A focused row is reported as selected; the
 * screen marks the chosen one with selectItem (it stays marked while focus is on the packages).
 * Keys on a row go to the events listener with its position.
 */
class UserGroupPackageAdapter : IAdapter<PackageGroup, UserGroupPackageAdapter.GroupViewHolder>() {

    override val differ: AsyncListDiffer<PackageGroup> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PackageGroup>() {
            // Groups match on id, so a group whose name or images change rebinds in place.
            override fun areItemsTheSame(oldItem: PackageGroup, newItem: PackageGroup) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PackageGroup, newItem: PackageGroup) = oldItem == newItem
        })

    /**
     * -1 means no row is marked, and it equals no valid adapter position.
     */
    private var selectedPosition = -1

    /**
     * Only the previous and the new rows rebind. For example, moving the mark from 2 to 5 rebinds
     * rows 2 and 5, and marking 5 again rebinds only 5. An out-of-range previous position, such as
     * -1 or a position past a shortened list, is skipped. An out-of-range new position is still
     * stored, but no row is notified.
     */
    fun selectItem(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous != position && previous in 0 until size()) notifyItemChanged(previous)
        if (position in 0 until size()) notifyItemChanged(position)
    }

    inner class GroupViewHolder(val binding: PaymentUserGroupPackageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.isFocusable = true
            binding.root.setOnFocusChangeListener { _, hasFocus ->
                val position = absoluteAdapterPosition
                // Only gaining focus is reported. The position check drops events from a holder
                // that has no adapter position.
                if (hasFocus && position in 0 until size()) eventsListener?.onSelectedItem(position, itemSafe(position))
            }
            binding.root.setOnKeyListener { _, _, event ->
                val position = absoluteAdapterPosition
                // The position is passed along so the listener knows which group the key came
                // from. A null listener leaves the key unconsumed.
                event.action == KeyEvent.ACTION_DOWN && position in 0 until size() &&
                    eventsListener?.dispatchKeyEvents(event, position) == true
            }
        }

        fun bind(group: PackageGroup, selected: Boolean) {
            binding.root.isSelected = selected
            binding.tvGroup.text = group.name
            // A selected row with a highlight URL shows that image. Otherwise the row shows the
            // group's icon, and an unselected row always does.
            val url = if (selected && group.highlightBackgroundUrl.isNotEmpty()) group.highlightBackgroundUrl else group.iconUrl
            // With no URL the drawable is cleared, so a recycled row does not keep another group's
            // image.
            if (url.isNotEmpty()) ImageProxy.loadImage(binding.root.context, url, 0, 0, binding.ivGroup)
            else binding.ivGroup.setImageDrawable(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder =
        GroupViewHolder(PaymentUserGroupPackageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(itemSafe(position), position == selectedPosition)
    }
}
