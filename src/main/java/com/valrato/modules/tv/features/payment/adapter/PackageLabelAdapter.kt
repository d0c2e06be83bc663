/*
 * Shows one feature name per row in a RecyclerView and diffs updates through its AsyncListDiffer.
 * It keeps the list in the order given, so its rows line up with the packages' check grids only
 * when the list is already ordered by position.
 */
package com.valrato.modules.tv.features.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.payment.PackageV2
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.PaymentPackageLabelChildItemBinding

/**
 * The feature names beside the packages, one row each in their given position order; the
 * packages' check rows line up with them.
 */
class PackageLabelAdapter(private val context: Context) : IAdapter<PackageV2.Label, PackageLabelAdapter.LabelViewHolder>() {

    /**
     * Labels are matched by position, so renaming the label at position 2 is a content change at
     * that row, not a removal followed by an insert.
     */
    override val differ: AsyncListDiffer<PackageV2.Label> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PackageV2.Label>() {
            override fun areItemsTheSame(oldItem: PackageV2.Label, newItem: PackageV2.Label) = oldItem.position == newItem.position
            override fun areContentsTheSame(oldItem: PackageV2.Label, newItem: PackageV2.Label) = oldItem == newItem
        })

    class LabelViewHolder(val binding: PaymentPackageLabelChildItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with the adapter's own context rather than the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder =
        LabelViewHolder(PaymentPackageLabelChildItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        holder.binding.tvLabel.text = itemSafe(position).name
    }
}
