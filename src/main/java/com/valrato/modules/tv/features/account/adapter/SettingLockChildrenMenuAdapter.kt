/*
 * Binds AccountMenu items to a single layout. Row 0 is always at full opacity, and later rows are
 * dimmed unless isSettingOn holds. updateSetting only stores the flag and refreshUI rebinds every
 * row, so both must be called, in that order, for a change to show. Clicks look up the item at the
 * current position and go to eventsListener.
 */
package com.valrato.modules.tv.features.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.AccountItemSettingLockChildrenBinding
import com.valrato.modules.util.Utils

/**
 * The child supervision menu: the limit-mode switch first, then the locks it governs. The rows after
 * the first are dimmed while the limit mode is off; refreshUI redraws them after updateSetting.
 */
class SettingLockChildrenMenuAdapter(private val context: Context) :
    IAdapter<AccountMenu, SettingLockChildrenMenuAdapter.MenuViewHolder>() {

    /**
     * Starts false, so every row after the first is half transparent until updateSetting(true) and
     * refreshUI.
     */
    private var isSettingOn = false

    override val differ: AsyncListDiffer<AccountMenu> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<AccountMenu>() {
            override fun areItemsTheSame(oldItem: AccountMenu, newItem: AccountMenu) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AccountMenu, newItem: AccountMenu) = oldItem == newItem
        })

    fun updateSetting(isOn: Boolean) {
        isSettingOn = isOn
    }

    fun refreshUI() {
        // Notifies every position, which rebinds each row and applies the alpha again.
        notifyItemRangeChanged(0, itemCount)
    }

    inner class MenuViewHolder(val binding: AccountItemSettingLockChildrenBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // When item gives null for the current position, nothing is sent.
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
            }
        }

        /**
         * The position is passed in because the first row's opacity depends on where it sits, not
         * on its data.
         */
        fun bind(data: AccountMenu, position: Int) {
            binding.tvTitle.text = data.title
            binding.tvSubtitle.text = data.subtitle
            binding.tvDescription.text = data.description
            // Both branches set the indicator, so a recycled view never keeps the last state.
            if (data.showIndicator) Utils.show(binding.ivIndicator) else Utils.hide(binding.ivIndicator)
            // For example, with the setting off position 0 gets 1f and position 2 gets 0.5f; with
            // it on, every row gets 1f.
            binding.root.alpha = if (position == 0 || isSettingOn) 1f else 0.5f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MenuViewHolder(AccountItemSettingLockChildrenBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(itemSafe(position), position)
    }
}
