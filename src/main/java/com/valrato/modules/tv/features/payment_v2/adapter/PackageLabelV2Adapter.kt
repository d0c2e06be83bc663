/*
 * Binds feature headers into label rows, each with a name and an icon that appears only when the
 * header has an icon URL. Rows appear in the order of the list handed to refresh, and the diff
 * matches headers by their position field. A changed name or icon at the same position therefore
 * rebinds that row instead of replacing it.
 */
package com.valrato.modules.tv.features.payment_v2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.payment_v2.FeatureHeader
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.PaymentPackageLabelChildItemV2Binding
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show

/**
 * The feature names beside the v2 packages, one row a header in position order: its icon when it
 * has one, and its name; the packages' feature rows line up with them.
 */
class PackageLabelV2Adapter : IAdapter<FeatureHeader, PackageLabelV2Adapter.LabelViewHolder>() {

    override val differ: AsyncListDiffer<FeatureHeader> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<FeatureHeader>() {
            // A header's position field is its identity. For example, a header renamed at position
            // 2 counts as the same row with new contents.
            override fun areItemsTheSame(oldItem: FeatureHeader, newItem: FeatureHeader) = oldItem.position == newItem.position
            override fun areContentsTheSame(oldItem: FeatureHeader, newItem: FeatureHeader) = oldItem == newItem
        })

    class LabelViewHolder(val binding: PaymentPackageLabelChildItemV2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder =
        LabelViewHolder(PaymentPackageLabelChildItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val header = itemSafe(position)
        holder.binding.tvLabel.text = header.name
        // Recycled holders may still show the previous header's icon, so the empty case must hide
        // the view explicitly.
        if (header.iconUrl.isNotEmpty()) {
            ImageProxy.loadImage(holder.binding.root.context, header.iconUrl, 0, 0, holder.binding.ivLabel)
            show(holder.binding.ivLabel)
        } else {
            hide(holder.binding.ivLabel)
        }
    }
}
