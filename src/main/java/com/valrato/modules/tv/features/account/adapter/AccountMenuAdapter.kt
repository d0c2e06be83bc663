/*
 * Binds the account menu's rows in two layouts, picked by each row's menuType: type 1 gets the
 * title layout with the title alone, any other type the full row. The differ matches rows by id
 * and rebinds one when any field differs, so a copy with only featureEnable changed redraws that
 * row's switch. Only full rows get a click listener, which forwards the item at the holder's
 * current position to eventsListener.
 */
package com.valrato.modules.tv.features.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.AccountItemMenuBinding
import com.valrato.modules.tv.databinding.AccountItemMenuTitleBinding
import com.valrato.modules.util.Utils

/**
 * The account page's menu rows (log out, change password, contract, management code, ...): title,
 * subtitle and description when set, the indicator when showIndicator. A click goes to the listener.
 */
class AccountMenuAdapter : IAdapter<AccountMenu, AccountMenuAdapter.ViewHolder>() {

    override val differ: AsyncListDiffer<AccountMenu> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<AccountMenu>() {
            override fun areItemsTheSame(oldItem: AccountMenu, newItem: AccountMenu) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AccountMenu, newItem: AccountMenu) = oldItem == newItem
        })

    override fun getItemViewType(position: Int) = itemSafe(position).menuType

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Title holders never get a listener, so title rows can't be clicked; a position with
            // no item, such as one already removed, sends nothing.
            if (binding is AccountItemMenuBinding) binding.root.setOnClickListener {
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
            }
        }

        fun bind(data: AccountMenu) {
            if (binding is AccountItemMenuTitleBinding) {
                binding.tvTitle.text = data.title
                return
            }
            // onCreateViewHolder makes only these two bindings, so every non-title holder holds
            // this one.
            binding as AccountItemMenuBinding
            binding.tvTitle.text = data.title
            binding.tvSubtitle.text = data.subtitle
            binding.tvDescription.text = data.description
            // Each view is shown or hidden on every bind, since a recycled holder keeps the
            // visibility left by its last row.
            if (data.subtitle.isEmpty()) Utils.hide(binding.tvSubtitle) else Utils.show(binding.tvSubtitle)
            if (data.description.isEmpty()) Utils.hide(binding.tvDescription) else Utils.show(binding.tvDescription)
            if (data.showIndicator) Utils.show(binding.ivIndicator) else Utils.hide(binding.ivIndicator)
            if (data.showSwitch) Utils.show(binding.sEnable) else Utils.hide(binding.sEnable)
            // Set even while the switch is hidden, for the same reason.
            binding.sEnable.isChecked = data.featureEnable
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        if (viewType == 1) AccountItemMenuTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        else AccountItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }
}
