/*
 * Binds each purchase's timestamp and detail strings as given; the differ matches rows by id and
 * rebinds one when any field differs. No click or focus listener is set, so rows are display only.
 */
package com.valrato.modules.tv.features.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.payment.PackageHistory
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.AccountItemPackageHistoryBinding

/**
 * The package history list: one row a purchase (its date and what was bought).
 */
class PackageHistoryAdapter : IAdapter<PackageHistory, PackageHistoryAdapter.PackageHistoryViewHolder>() {

    override val differ: AsyncListDiffer<PackageHistory> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PackageHistory>() {
            override fun areItemsTheSame(oldItem: PackageHistory, newItem: PackageHistory) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PackageHistory, newItem: PackageHistory) = oldItem == newItem
        })

    /**
     * Nested, not inner: the holder needs nothing from the adapter, having neither listener nor
     * shared state.
     */
    class PackageHistoryViewHolder(val binding: AccountItemPackageHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PackageHistory) {
            // timestamp goes on screen unformatted.
            binding.tvDate.text = data.timestamp
            binding.tvDetail.text = data.detail
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PackageHistoryViewHolder(AccountItemPackageHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PackageHistoryViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }
}
