/*
 * Binds profiles as avatar cards, or as an error row when errorType is set, using view type 1 for
 * errors and 0 otherwise. Holders are anonymous, so onCreateViewHolder wires listeners through
 * listen on the one clickable view per row: the retry button or the avatar. onBindViewHolder
 * attaches a binding to the item view again each time. Clicks pass the item and the clicked view
 * to eventsListener, and key events on those views go to its dispatchKeyEvents.
 */
package com.valrato.modules.tv.user_profile.adapter

import android.view.KeyEvent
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
import com.valrato.modules.tv.databinding.UserProfileMenuItemBinding
import com.valrato.modules.tv.databinding.UserProfileMenuItemErrorBinding
import com.valrato.modules.tv.user_profile.model.UserProfile

/**
 * The profiles of the profile menu: avatar, name and badges, or one error row (its name is the
 * message) with a retry button. Clicks go to the listener with the clicked view, keys to its
 * dispatchKeyEvents.
 */
class UserProfileMenuAdapter : IAdapter<UserProfile, RecyclerView.ViewHolder>() {

    override val differ: AsyncListDiffer<UserProfile> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<UserProfile>() {
            // Error rows are matched by id as well, and a matched row is redrawn when == finds a
            // changed field.
            override fun areItemsTheSame(oldItem: UserProfile, newItem: UserProfile) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: UserProfile, newItem: UserProfile) = oldItem == newItem
        })

    /**
     * The error flag alone picks the layout, whatever else the item holds.
     */
    override fun getItemViewType(position: Int) = if (itemSafe(position).errorType) 1 else 0

    /**
     * The position is read when the click happens, and a null item drops the click. When no
     * listener is set, the key handler returns false, so the view's default key handling goes on.
     */
    private fun listen(holder: RecyclerView.ViewHolder, view: View) {
        view.setOnClickListener {
            item(holder.absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(holder.absoluteAdapterPosition, it, view) }
        }
        view.setOnKeyListener { _, _, event: KeyEvent -> eventsListener?.dispatchKeyEvents(event) ?: false }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            val binding = UserProfileMenuItemErrorBinding.inflate(inflater, parent, false)
            // Only btRetry listens in the error row, so the rest of that row does not react to
            // clicks or keys.
            object : RecyclerView.ViewHolder(binding.root) {}.also { listen(it, binding.btRetry) }
        } else {
            val binding = UserProfileMenuItemBinding.inflate(inflater, parent, false)
            object : RecyclerView.ViewHolder(binding.root) {}.also { listen(it, binding.cvThumb) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemSafe(position)
        // Uses the same flag as getItemViewType, so bind() finds the views of the layout that was
        // created for this item.
        if (data.errorType) {
            // The error message is carried in the item's name.
            UserProfileMenuItemErrorBinding.bind(holder.itemView).tvMessage.text = data.name
            return
        }
        val binding = UserProfileMenuItemBinding.bind(holder.itemView)
        // a local entry (add, management) shows its own icon
        if (data.thumbLocal != 0) binding.ivThumb.setImageResource(data.thumbLocal) else ImageProxy.loadImage(binding.root.context, binding.ivThumb, data.thumbUrl, 0, 0,
            R.drawable.user_profile_thumb_placeholder, R.drawable.user_profile_thumb_placeholder)
        binding.tvName.text = data.name
        // Every badge gets an explicit visibility on each bind, so a reused card drops the badges
        // of its previous profile.
        binding.ivKids.visibility = if (data.enableKids) View.VISIBLE else View.GONE
        binding.ivLock.visibility = if (data.enablePin) View.VISIBLE else View.GONE
        binding.ivActive.visibility = if (data.isActive) View.VISIBLE else View.GONE
    }
}
