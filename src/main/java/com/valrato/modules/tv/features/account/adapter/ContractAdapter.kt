/*
 * Shows contract numbers as plain strings, each string being both the item's identity and its
 * content, so the differ only inserts, removes and moves rows. The selected mark follows focus: a
 * focus listener shows or hides it as focus moves, and bind syncs it for a holder rebound while it
 * already has or lacks focus.
 */
package com.valrato.modules.tv.features.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.AccountItemContractBinding
import com.valrato.modules.util.Utils

/**
 * The account's contracts, one row a contract number; the focused row shows its mark and a click
 * hands the number to the listener.
 */
class ContractAdapter : IAdapter<String, ContractAdapter.ContractViewHolder>() {

    override val differ: AsyncListDiffer<String> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<String>() {
            // Two equal numbers count as the same item.
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        })

    inner class ContractViewHolder(val binding: AccountItemContractBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
            }
            binding.root.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) Utils.show(binding.ivSelected) else Utils.hide(binding.ivSelected)
            }
        }

        fun bind(data: String) {
            binding.tvName.text = data
            // A recycled holder may carry the mark of its last row, so bind sets it from the
            // current focus.
            if (binding.root.hasFocus()) Utils.show(binding.ivSelected) else Utils.hide(binding.ivSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContractViewHolder(AccountItemContractBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ContractViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }
}
