/*
 * Shows the mailbox categories, with the selection tracked by position. selectedPosition starts at
 * 0, so the first row is marked before any click. A click moves the selection, rebinds the old and
 * new rows so isActivated follows, and then reports to eventsListener. currentSelectedPosition and
 * currentSelectedItem let the screen read the choice.
 */
package com.valrato.modules.tv.features.mailbox.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.util.MailboxCategory
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.NotificationCategoryItemBinding
import com.valrato.modules.util.Utils

/**
 * The mailbox categories. The first one is selected until another is clicked; a click selects the
 * row and goes to the events listener, keys go to its onKey.
 */
class MailboxCategoryAdapter : IAdapter<MailboxCategory, MailboxCategoryAdapter.CategoryViewHolder>() {

    override val differ: AsyncListDiffer<MailboxCategory> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<MailboxCategory>() {
            // Categories are matched by id alone, so a renamed category is updated in place.
            override fun areItemsTheSame(oldItem: MailboxCategory, newItem: MailboxCategory) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: MailboxCategory, newItem: MailboxCategory) = oldItem == newItem
        })

    /**
     * Starts at 0, so currentSelectedItem returns whatever item(0) gives before any click.
     */
    private var selectedPosition = 0

    fun currentSelectedPosition(): Int = selectedPosition

    fun currentSelectedItem(): MailboxCategory? = item(selectedPosition)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(NotificationCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) = holder.bind(itemSafe(position))

    inner class CategoryViewHolder(val binding: NotificationCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Returns false when no listener is set, letting the key reach the default handling.
            binding.root.setOnKeyListener { _, _, event -> eventsListener?.onKey(event) ?: false }
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                // Clicks on positions that item does not resolve change nothing.
                item(position)?.let {
                    val previous = selectedPosition
                    selectedPosition = position
                    // Both the old and the new row are rebound so bind can recompute isActivated.
                    // For example, moving from row 0 to row 3 redraws rows 0 and 3; clicking the
                    // already selected row notifies it twice.
                    notifyItemChanged(previous)
                    notifyItemChanged(position)
                    eventsListener?.onClickedItem(position, it)
                }
            }
        }

        fun bind(data: MailboxCategory) {
            binding.tvName.text = data.name
            // Activation is derived at bind time from the holder's position, so it is always
            // recomputed, never stored on the view.
            binding.root.isActivated = absoluteAdapterPosition == selectedPosition
            // Set both ways because holders are recycled between categories.
            if (data.hasNewNotification) Utils.show(binding.ivNew) else Utils.hide(binding.ivNew)
            ImageProxy.loadImage(binding.root.context, data.image, binding.ivCategory.width, binding.ivCategory.height, binding.ivCategory)
        }
    }
}
