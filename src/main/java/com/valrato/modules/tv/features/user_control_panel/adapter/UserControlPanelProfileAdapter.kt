package com.valrato.modules.tv.features.user_control_panel.adapter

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
import com.valrato.modules.tv.databinding.UserControlPanelProfileErrorItemBinding
import com.valrato.modules.tv.databinding.UserControlPanelProfileItemBinding
import com.valrato.modules.tv.user_profile.model.UserProfile

/**
 * The profiles row of the user control panel: one avatar a profile (its kid and lock badges, the
 * active one bordered), or a single error row (errorType: its name is the message) with a retry
 * button. A click on either goes to the listener.
 */
class UserControlPanelProfileAdapter : IAdapter<UserProfile, RecyclerView.ViewHolder>() {

    override val differ: AsyncListDiffer<UserProfile> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<UserProfile>() {
            override fun areItemsTheSame(oldItem: UserProfile, newItem: UserProfile) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: UserProfile, newItem: UserProfile) = oldItem == newItem
        })

    override fun getItemViewType(position: Int) = if (itemSafe(position).errorType) TYPE_ERROR else TYPE_PROFILE

    private fun click(holder: RecyclerView.ViewHolder) {
        item(holder.absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(holder.absoluteAdapterPosition, it) }
    }

    inner class ProfileViewHolder(val binding: UserControlPanelProfileItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { click(this) }
        }

        fun bind(data: UserProfile) {
            val thumb = binding.ivProfileThumb.binding
            ImageProxy.loadImage(binding.root.context, thumb.ivThumb, data.thumbUrl, 0, 0,
                R.drawable.user_profile_thumb_placeholder, R.drawable.user_profile_thumb_placeholder)
            thumb.ivKid.visibility = if (data.enableKids) View.VISIBLE else View.GONE
            thumb.ivLock.visibility = if (data.enablePin) View.VISIBLE else View.GONE
            thumb.cvBorder.visibility = if (data.isActive) View.VISIBLE else View.INVISIBLE
        }
    }

    inner class ErrorViewHolder(val binding: UserControlPanelProfileErrorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btRetry.setOnClickListener { click(this) }
        }

        fun bind(data: UserProfile) {
            binding.tvMessage.text = data.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ERROR) {
            ErrorViewHolder(UserControlPanelProfileErrorItemBinding.inflate(inflater, parent, false))
        } else {
            ProfileViewHolder(UserControlPanelProfileItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileViewHolder -> holder.bind(itemSafe(position))
            is ErrorViewHolder -> holder.bind(itemSafe(position))
        }
    }

    companion object {
        private const val TYPE_PROFILE = 0
        private const val TYPE_ERROR = 1
    }
}
