/*
 * Shows a read-only list of PackageItem tiles. The list lives in the AsyncListDiffer that
 * IAdapter's differ slot takes, and each bind copies planName and expiredDate into a tile's two
 * text views.
 */
package com.valrato.modules.tv.features.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.user.ValidUserDisable
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.AccountDeletePackageItemBinding

/**
 * The packages still running on an account about to be deleted: plan name and expiry date, one
 * tile each, for reading only.
 */
class DeletePackageAdapter : IAdapter<ValidUserDisable.PackageItem, DeletePackageAdapter.PackageViewHolder>() {

    override val differ: AsyncListDiffer<ValidUserDisable.PackageItem> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<ValidUserDisable.PackageItem>() {
            // Identity is full equality, so an item whose fields change is diffed as one removal
            // plus one insertion, not as an in-place change.
            override fun areItemsTheSame(oldItem: ValidUserDisable.PackageItem, newItem: ValidUserDisable.PackageItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: ValidUserDisable.PackageItem, newItem: ValidUserDisable.PackageItem) = oldItem == newItem
        })

    /**
     * Keeps the generated binding, so binding reaches both text views directly.
     */
    class PackageViewHolder(val binding: AccountDeletePackageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder =
        PackageViewHolder(AccountDeletePackageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val item = itemSafe(position)
        holder.binding.tvPackageName.text = item.planName
        // The date text is shown exactly as the item holds it; nothing here formats it.
        holder.binding.tvDateExpiredValue.text = item.expiredDate
    }
}
