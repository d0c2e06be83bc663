package com.valrato.modules.tv.features.payment_v2.adapter

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.payment_v2.PackageGroup
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.PaymentPackageItemsV2Binding
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.invisible
import com.valrato.modules.util.Utils.show

/**
 * The packages of the chosen group, side by side: state label, highlight background, one row a
 * feature (PackagePropertiesV2Adapter) and the buy button, enabled when purchaseButtonState is 1.
 * The button's click and keys go to the events listener.
 */
class PackageV2Adapter : IAdapter<PackageGroup.Package, PackageV2Adapter.PackageViewHolder>() {

    override val differ: AsyncListDiffer<PackageGroup.Package> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PackageGroup.Package>() {
            // Packages match on type, so two packages of the same type in one list would count as
            // the same item.
            override fun areItemsTheSame(oldItem: PackageGroup.Package, newItem: PackageGroup.Package) = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: PackageGroup.Package, newItem: PackageGroup.Package) = oldItem == newItem
        })

    /**
     * Each card holder builds its nested properties adapter once and attaches it in init.
     * Recycling the holder keeps that adapter, and bind only hands it a new feature list.
     */
    inner class PackageViewHolder(val binding: PaymentPackageItemsV2Binding) : RecyclerView.ViewHolder(binding.root) {
        private val propertiesAdapter = PackagePropertiesV2Adapter()

        init {
            binding.vgvProperties.adapter = propertiesAdapter
            binding.btContinue.setOnClickListener {
                val position = absoluteAdapterPosition
                // The range check drops clicks that arrive while the holder has no adapter
                // position (-1).
                if (position in 0 until size()) eventsListener?.onClickedItem(position, itemSafe(position))
            }
            // Only key-down events are offered to the listener, and they are consumed only when it
            // returns true. Key-up events, or a missing listener, leave the button's default
            // handling in place.
            binding.btContinue.setOnKeyListener { _, _, event ->
                event.action == KeyEvent.ACTION_DOWN && eventsListener?.dispatchKeyEvents(event) == true
            }
        }

        fun bind(item: PackageGroup.Package) {
            val context = binding.root.context
            binding.btContinue.text = item.purchaseButtonText
            // Any state other than 1 turns the button off and removes it from D-pad focus. For
            // example, state 0 gives a disabled, unfocusable button, while state 1 gives an
            // enabled, focusable one.
            binding.btContinue.isEnabled = item.purchaseButtonState == 1
            binding.btContinue.isFocusable = item.purchaseButtonState == 1
            if (item.stateLabelUrl.isNotEmpty()) {
                ImageProxy.loadImage(context, item.stateLabelUrl, 0, 0, binding.ivLabel)
                show(binding.ivLabel)
            } else {
                invisible(binding.ivLabel)
            }
            // The background needs both the highlight flag and a URL. A highlighted package with
            // an empty URL hides it, as does any package that is not highlighted.
            if (item.isHighlight && item.highlightBackgroundUrl.isNotEmpty()) {
                ImageProxy.loadImage(context, item.highlightBackgroundUrl, 0, 0, binding.ivPropertiesBackground)
                show(binding.ivPropertiesBackground)
            } else {
                hide(binding.ivPropertiesBackground)
            }
            // Features are sorted by position before the nested adapter gets them, so positions 3,
            // 1, 2 show as 1, 2, 3. Because sortedBy returns a new list, the package's own list is
            // left as it is.
            propertiesAdapter.refresh(item.features.sortedBy { it.position })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder =
        PackageViewHolder(PaymentPackageItemsV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }
}
