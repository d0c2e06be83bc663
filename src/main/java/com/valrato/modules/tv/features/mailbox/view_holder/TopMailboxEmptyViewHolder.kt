/*
 * Empty-state mailbox row that calls forceUpdateStateView with focusDown false once at creation.
 * bind replaces the layout's default error text only when the notification title is non-empty.
 */
package com.valrato.modules.tv.features.mailbox.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.tv.databinding.TopMailboxEmptyItemBinding
import com.valrato.modules.tv.forceUpdateStateView

class TopMailboxEmptyViewHolder(
    val binding: TopMailboxEmptyItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.forceUpdateStateView(focusDown = false)
    }

    fun bind(data: Notification) {
        if (data.title.isNotEmpty()) {
            binding.tvMailBoxError.setText(data.title)
        }
    }
}
