/*
 * Shows the profile menu's options in a RecyclerView. The differ diffs each submitted list, each
 * row binds an option's icon, title and enabled state, and a row's click or key goes to the
 * adapter's events listener.
 */
package com.valrato.modules.tv.user_profile.adapter

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.UserProfileMenuOptionItemBinding
import com.valrato.modules.tv.user_profile.model.MenuOption

/** The actions of the profile menu: icon and title; clicks and keys go to the listener. */
class UserProfileMenuOptionAdapter : IAdapter<MenuOption, UserProfileMenuOptionAdapter.ViewHolder>() {

    override val differ: AsyncListDiffer<MenuOption> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<MenuOption>() {
            // Rows match by type alone, so two options of one type count as one row across
            // updates.
            override fun areItemsTheSame(oldItem: MenuOption, newItem: MenuOption) = oldItem.type == newItem.type
            // Data-class equality: a changed title, icon, isConnected or enable flag rebinds the
            // row.
            override fun areContentsTheSame(oldItem: MenuOption, newItem: MenuOption) = oldItem == newItem
        })

    inner class ViewHolder(val binding: UserProfileMenuOptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read when the row is clicked, so a moved row reports its current
            // option. If no option is found there, nothing is sent.
            binding.root.setOnClickListener { view ->
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it, view) }
            }
            // With no listener this returns false, so the view handles the key as it would by
            // default.
            binding.root.setOnKeyListener { _, _, event: KeyEvent -> eventsListener?.dispatchKeyEvents(event) ?: false }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(UserProfileMenuOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemSafe(position)
        holder.binding.ivIcon.setImageResource(data.image)
        holder.binding.tvName.text = data.title
        // A disabled root does not call its click listener.
        holder.binding.root.isEnabled = data.enable
    }
}
