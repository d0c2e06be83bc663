package com.valrato.modules.tv.features.user_control_panel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.UserControlPanelMenuActionItemBinding
import com.valrato.modules.tv.user_profile.model.MenuOption
import com.valrato.modules.util.Utils

/**
 * The menu actions of the user control panel (account, settings, network, ...): icon and title; the
 * bluetooth action says whether it is connected. A click goes to the listener.
 */
class UserControlPanelMenuActionAdapter : IAdapter<MenuOption, UserControlPanelMenuActionAdapter.ViewHolder>() {

    override val differ: AsyncListDiffer<MenuOption> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<MenuOption>() {
            override fun areItemsTheSame(oldItem: MenuOption, newItem: MenuOption) = oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: MenuOption, newItem: MenuOption) = oldItem == newItem
        })

    inner class ViewHolder(val binding: UserControlPanelMenuActionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
            }
        }

        fun bind(data: MenuOption) {
            binding.ivIcon.setImageResource(data.image)
            binding.tvTitle.text = data.title
            if (data.type == MenuOption.Type.BLUETOOTH && data.isConnected) {
                binding.tvSubtitle.text = "Đã kết nối"
                Utils.show(binding.tvSubtitle)
            } else {
                Utils.hide(binding.tvSubtitle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(UserControlPanelMenuActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }
}
