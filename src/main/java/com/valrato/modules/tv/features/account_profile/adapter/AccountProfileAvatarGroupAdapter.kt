/*
 * Shows avatar groups as rows. Each row holds a title and its own horizontal AvatarAdapter, which
 * marks the avatar matching selectedAvatarId and forwards clicks to avatarListener. Both levels
 * diff items by id and compare contents with equals, so a refresh with equal data rebinds nothing.
 */
package com.valrato.modules.tv.features.account_profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.v3.V3UserAvatarGroup
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.AccountProfileUpdateAvatarGroupItemBinding
import com.valrato.modules.tv.databinding.AccountProfileUpdateAvatarItemBinding
import com.valrato.modules.ui.IEventListener

/**
 * The avatar groups of the avatar screen: a title and a row of avatars each; the profile's current
 * avatar is marked, and a click on an avatar hands it to avatarListener.
 */
class AccountProfileAvatarGroupAdapter(
    private val selectedAvatarId: () -> String,
    private val avatarListener: IEventListener<V3UserAvatarGroup.Avatar>
) : IAdapter<V3UserAvatarGroup.AvatarGroup, AccountProfileAvatarGroupAdapter.ViewHolder>() {

    override val differ: AsyncListDiffer<V3UserAvatarGroup.AvatarGroup> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<V3UserAvatarGroup.AvatarGroup>() {
            override fun areItemsTheSame(oldItem: V3UserAvatarGroup.AvatarGroup, newItem: V3UserAvatarGroup.AvatarGroup) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: V3UserAvatarGroup.AvatarGroup, newItem: V3UserAvatarGroup.AvatarGroup) = oldItem == newItem
        })

    inner class ViewHolder(val binding: AccountProfileUpdateAvatarGroupItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // One inner adapter per row holder, created once and reused when the holder is bound to
        // another group. Binding only swaps its list, and every inner adapter reports clicks to
        // the same avatarListener.
        val avatarAdapter = AvatarAdapter().apply { setEventsListener(avatarListener) }

        init {
            binding.hgvThumbs.adapter = avatarAdapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AccountProfileUpdateAvatarGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = itemSafe(position)
        holder.binding.tvTitle.text = group.name
        // Handing the list to the reused inner adapter lets its own differ work out which avatar
        // cells change.
        holder.avatarAdapter.refresh(group.avatars)
    }

    inner class AvatarAdapter : IAdapter<V3UserAvatarGroup.Avatar, AvatarAdapter.AvatarViewHolder>() {
        override val differ: AsyncListDiffer<V3UserAvatarGroup.Avatar> =
            AsyncListDiffer(this, object : DiffUtil.ItemCallback<V3UserAvatarGroup.Avatar>() {
                override fun areItemsTheSame(oldItem: V3UserAvatarGroup.Avatar, newItem: V3UserAvatarGroup.Avatar) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: V3UserAvatarGroup.Avatar, newItem: V3UserAvatarGroup.Avatar) = oldItem == newItem
            })

        inner class AvatarViewHolder(val binding: AccountProfileUpdateAvatarItemBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.cvIcon.setOnClickListener {
                    // The click is dropped when item() gives null for the position, as it can
                    // while the cell is being removed.
                    item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            AvatarViewHolder(AccountProfileUpdateAvatarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
            val avatar = itemSafe(position)
            // Read at bind time, so after the selected avatar changes, a cell's mark updates only
            // when that cell is bound again.
            val active = avatar.id == selectedAvatarId()
            holder.binding.ivActive.visibility = if (active) android.view.View.VISIBLE else android.view.View.GONE
            // The background highlight copies the check mark's visibility, so both show or hide
            // together.
            holder.binding.vBackgroundActive.visibility = holder.binding.ivActive.visibility
            ImageProxy.loadImage(holder.binding.root.context, holder.binding.ivIcon, avatar.url, 0, 0,
                R.drawable.user_profile_thumb_placeholder, R.drawable.user_profile_thumb_placeholder)
        }
    }
}
