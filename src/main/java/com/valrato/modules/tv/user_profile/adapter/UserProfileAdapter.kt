/*
 * Binds profiles to cards and keeps one selected position, which decides the card that shows its
 * edit button. selectedItemBy redraws only the old and new cards that lie inside the list.
 * onBindViewHolder tells bind whether the card's position is the selected one. Each holder sends
 * clicks on both the avatar and the edit button to eventsListener with the item and the clicked
 * view, so the listener tells the two apart by the view.
 */
package com.valrato.modules.tv.user_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.UserProfileItemBinding
import com.valrato.modules.tv.user_profile.model.UserProfile

/**
 * The profiles row of the profile screen: avatar, name, kid/lock/active badges; the selected profile
 * shows its edit button. A click on the avatar or the edit button goes to the listener with that view.
 */
class UserProfileAdapter : IAdapter<UserProfile, UserProfileAdapter.ViewHolder>() {

    override val differ: AsyncListDiffer<UserProfile> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<UserProfile>() {
            override fun areItemsTheSame(oldItem: UserProfile, newItem: UserProfile) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: UserProfile, newItem: UserProfile) = oldItem == newItem
        })

    /**
     * -1 means no profile is selected, since it never equals a row position.
     */
    private var selectedPosition = -1

    /**
     * Each index is redrawn only when it lies in 0 until size(), so -1 or a stale index past the
     * end is skipped. The row is redrawn even when old equals position. Example: moving from 3 to
     * 1 in a list of 2 redraws only row 1.
     */
    fun selectedItemBy(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        if (old in 0 until size()) notifyItemChanged(old)
        if (position in 0 until size()) notifyItemChanged(position)
    }

    inner class ViewHolder(val binding: UserProfileItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // One listener serves both views and reads the position at click time. When item(...)
            // returns null for that position, the click is dropped.
            val click = View.OnClickListener { view ->
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it, view) }
            }
            binding.cvThumb.setOnClickListener(click)
            binding.ivEdit.setOnClickListener(click)
        }

        /**
         * Every field is set on each bind because holders are reused. When thumbLocal is 0,
         * thumbUrl is loaded through ImageProxy with the placeholder drawable.
         */
        fun bind(data: UserProfile, selected: Boolean) {
            // a local entry (add, management) shows its own icon
            if (data.thumbLocal != 0) binding.ivThumb.setImageResource(data.thumbLocal) else ImageProxy.loadImage(binding.root.context, binding.ivThumb, data.thumbUrl, 0, 0,
                R.drawable.user_profile_thumb_placeholder, R.drawable.user_profile_thumb_placeholder)
            binding.tvName.text = data.name
            binding.ivKids.visibility = if (data.enableKids) View.VISIBLE else View.GONE
            binding.ivLock.visibility = if (data.enablePin) View.VISIBLE else View.GONE
            binding.ivActive.visibility = if (data.isActive) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the button's space, so the card's layout does not
            // shift when the selection moves.
            binding.ivEdit.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(UserProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemSafe(position), position == selectedPosition)
    }
}
