/*
 * Binds SettingQuality items to a single layout that shows the name and a mark driven by the
 * item's selected flag. The adapter keeps no selection of its own. The mark changes only when a
 * new list with updated flags reaches the differ, where areContentsTheSame finds the rows that
 * changed.
 */
package com.valrato.modules.tv.features.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.user.AccountSettingQuality.SettingQuality
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.AccountItemSettingQualityBinding
import com.valrato.modules.util.Utils

/**
 * The stream qualities to choose from; the selected one shows its mark. A click goes to the
 * listener, which refreshes the list with the new selection.
 */
class SettingQualityAdapter : IAdapter<SettingQuality, SettingQualityAdapter.SettingQualityViewHolder>() {

    override val differ: AsyncListDiffer<SettingQuality> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<SettingQuality>() {
            // Matching by id makes a change of selected count as a content change, so only the
            // rows whose flag flipped are rebound.
            override fun areItemsTheSame(oldItem: SettingQuality, newItem: SettingQuality) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: SettingQuality, newItem: SettingQuality) = oldItem == newItem
        })

    inner class SettingQualityViewHolder(val binding: AccountItemSettingQualityBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // When item gives null for the current position, nothing is sent.
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
            }
        }

        fun bind(data: SettingQuality) {
            binding.tvName.text = data.name
            // Both branches set the mark, so recycled views never show a stale selection.
            if (data.selected) Utils.show(binding.ivSelected) else Utils.hide(binding.ivSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SettingQualityViewHolder(AccountItemSettingQualityBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SettingQualityViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }
}
