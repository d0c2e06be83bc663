/*
 * Lists the avatars a profile may take in a RecyclerView. The differ diffs the submitted thumbs,
 * each row loads its thumb's url into the image with a placeholder drawable, and a click on the
 * card sends the position and thumb to the adapter's events listener.
 */
package com.valrato.modules.tv.user_profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.UserProfileThumbItemBinding
import com.valrato.modules.tv.user_profile.model.UserProfile

/** The avatars a profile can take: one image each; a click hands the avatar to the listener. */
class UserProfileThumbEditAdapter : IAdapter<UserProfile.Thumb, UserProfileThumbEditAdapter.ViewHolder>() {

    override val differ: AsyncListDiffer<UserProfile.Thumb> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<UserProfile.Thumb>() {
            // Thumbs match by id, so a thumb whose url changes keeps its row and is only rebound.
            override fun areItemsTheSame(oldItem: UserProfile.Thumb, newItem: UserProfile.Thumb) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: UserProfile.Thumb, newItem: UserProfile.Thumb) = oldItem == newItem
        })

    inner class ViewHolder(val binding: UserProfileThumbItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cvThumb.setOnClickListener {
                // The position is looked up at click time, not at bind time. If no thumb is found
                // there, the listener is not called.
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(UserProfileThumbItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The same placeholder drawable is passed for both drawable arguments.
        ImageProxy.loadImage(holder.binding.root.context, holder.binding.ivThumb, itemSafe(position).url, 0, 0,
            R.drawable.user_profile_thumb_placeholder, R.drawable.user_profile_thumb_placeholder)
    }
}
