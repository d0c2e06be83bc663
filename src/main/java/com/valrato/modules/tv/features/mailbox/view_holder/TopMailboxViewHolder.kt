/*
 * Binds a top mailbox notification into a clickable row with title, body, date and an optional
 * logo, and clicks report the current adapter position to OnClickItem.
 */
package com.valrato.modules.tv.features.mailbox.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.TopMailboxImageItemBinding
import com.valrato.modules.tv.features.mailbox.adapter.MailBoxAdapter
import com.valrato.modules.util.Utils

class TopMailboxViewHolder(
    val binding: TopMailboxImageItemBinding,
    onClickItem: MailBoxAdapter.OnClickItem
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            onClickItem.onClickItem(absoluteAdapterPosition)
        }
    }

    fun bind(data: Notification) {
        // The title doubles as the row's content description.
        binding.root.contentDescription = data.title
        binding.tvTitle.setText(data.title)
        binding.tvDes.setText(data.body)
        binding.tvTime.setText(data.date)
        // Both visibility branches are needed because holders are recycled: without hiding, an
        // earlier item's thumbnail would stay visible for a notification with no image. The same
        // placeholder is used while loading and on error.
        if (data.image.isNotEmpty()) {
            ImageProxy.loadImage(
                binding.root.context,
                data.image,
                binding.root.context.resources.getDimensionPixelSize(R.dimen._44sdp),
                binding.root.context.resources.getDimensionPixelSize(R.dimen._25sdp),
                binding.ivLogo,
                placeHolderId = R.drawable.image_renretia_holder,
                errorDrawableId = R.drawable.image_renretia_holder
            )
            Utils.show(binding.cvThumb)
        } else {
            Utils.hide(binding.cvThumb)
        }
    }
}
