/*
 * Lists the payment packages in a RecyclerView and diffs list updates through the AsyncListDiffer
 * it supplies as IAdapter's differ. Each PackageViewHolder wires its continue button once, when it
 * is created, and reads its current adapter position only when focus or a click arrives, because
 * holders are recycled across positions. bind fills the texts and gives the nested feature grid a
 * fresh PropertiesAdapter. That grid has one check slot per feature, in ascending position, so the
 * slots line up with the rows of PackageLabelAdapter.
 */
package com.valrato.modules.tv.features.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.payment.PackageV2
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.PaymentPackageItemsBinding
import com.valrato.modules.tv.databinding.PaymentPackagePropertiesItemBinding

/**
 * The packages of the payment screen: thumbnail, price, term, device limit, state and one check
 * per feature row (a feature with value 1 is in the package). A focused package is reported as
 * selected; its continue button reports the click.
 */
class PackageAdapter(private val context: Context) : IAdapter<PackageV2.PackageItem, PackageAdapter.PackageViewHolder>() {

    /**
     * Items count as the same package when their type matches, so two packages with one type are
     * diffed as one item. Contents are compared with equals, and a changed item is rebound in
     * place.
     */
    override val differ: AsyncListDiffer<PackageV2.PackageItem> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PackageV2.PackageItem>() {
            override fun areItemsTheSame(oldItem: PackageV2.PackageItem, newItem: PackageV2.PackageItem) = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: PackageV2.PackageItem, newItem: PackageV2.PackageItem) = oldItem == newItem
        })

    inner class PackageViewHolder(val binding: PaymentPackageItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Focus reports only the position, not the item. The range check drops
            // RecyclerView.NO_POSITION (-1), which the holder reports while unbound, and any
            // position past the current list.
            binding.btContinue.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && absoluteAdapterPosition in 0 until size()) eventsListener?.onSelectedItem(absoluteAdapterPosition)
            }
            binding.btContinue.setOnClickListener {
                // The position is read once into a local so the range check and the report use the
                // same value.
                val position = absoluteAdapterPosition
                if (position in 0 until size()) eventsListener?.onClickedItem(position, itemSafe(position))
            }
        }

        fun bind(item: PackageV2.PackageItem) {
            ImageProxy.loadImage(context = context, iv = binding.ivThumb, content = item.image, width = 0, height = 0, keepOriginalSize = true)
            binding.tvPriceService.text = item.priceDisplay
            binding.tvTimeService.text = item.termPackageDisplay
            binding.tvLimitDevice.text = item.numDevice.toString()
            binding.tvState.text = item.state
            // Only a value of exactly 1 enables the button; 0 or any other number disables it.
            binding.btContinue.isEnabled = item.isBuyPackage == 1
            // A new adapter is built on every bind. Sorting by position turns features at
            // positions 3, 1, 2 into rows 1, 2, 3.
            binding.vgvProperties.adapter = PropertiesAdapter(item.featuresDisplay.sortedBy { it.position })
        }
    }

    private class PropertiesAdapter(private val features: List<PackageV2.PackageItem.FeaturesDisplayItem>) :
        RecyclerView.Adapter<PropertiesAdapter.PropertyViewHolder>() {
        class PropertyViewHolder(val binding: PaymentPackagePropertiesItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PropertyViewHolder(PaymentPackagePropertiesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PropertyViewHolder, position: Int) {
            holder.binding.ivProperties.setImageResource(R.drawable.ic_payment_package_properties_check_32)
            /**
             * INVISIBLE rather than GONE keeps the slot's space. A missing feature therefore
             * leaves a blank row, and later checks stay level with their labels.
             */
            holder.binding.ivProperties.visibility = if (features[position].value == 1) android.view.View.VISIBLE else android.view.View.INVISIBLE
        }

        override fun getItemCount() = features.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder =
        PackageViewHolder(PaymentPackageItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }
}
