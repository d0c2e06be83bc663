/*
 * Shows a payment package's features as RecyclerView rows, using one of four row layouts per item
 * based on its display type. The list lives in an AsyncListDiffer, which matches old and new items
 * by their position field and rebinds those whose equality check fails. getItemViewType maps each
 * item's display type to a view type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder gives that holder the item from the differ's current list. Each holder clears
 * or hides the views it does not fill, so a reused row keeps no text or image from an earlier
 * item.
 */
package com.valrato.modules.tv.features.payment_v2.adapter

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.payment_v2.PackageGroup
import com.valrato.modules.image.Image
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.bindBackgroundImageEvent
import com.valrato.modules.tv.databinding.PaymentPackageMainInfoItemBinding
import com.valrato.modules.tv.databinding.PaymentPackagePropertiesImageItemV2Binding
import com.valrato.modules.tv.databinding.PaymentPackagePropertiesItemV2Binding
import com.valrato.modules.tv.databinding.PaymentPackagePropertiesTextItemV2Binding
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.invisible
import com.valrato.modules.util.Utils.show

class PackagePropertiesV2Adapter : IAdapter<PackageGroup.Package.Feature, RecyclerView.ViewHolder>() {
    /**
     * Header row for a package: a logo or the package name, the current price, a struck-through
     * original price and a discount badge.
     */
    inner class MainInformationViewHolder(val binding: PaymentPackageMainInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read from resources the first time it is used, then kept for the life of the holder; it
         * is passed as the size argument when the logo loads.
         */
        private val iconSizeLazy = lazy {
            binding.root.context.resources.getDimensionPixelSize(R.dimen._10sdp)
        }
        val iconSize: Int
            get() = iconSizeLazy.value

        init {
            // The flag is added with or, so the view's other paint flags stay. It is set once when
            // the holder is created, and the bind methods only change text and visibility, so
            // every reuse keeps the strike-through.
            binding.tvBasePrice.paintFlags = binding.tvBasePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        fun bind(data: PackageGroup.Package.Feature) {
            // A feature without a header clears every view, so a recycled holder shows nothing
            // from before.
            val packageItem = data.header ?: run {
                clearLogo()
                setNameText(false)
                binding.tvPrice.text = ""
                binding.tvPrice.hide()
                // Made invisible rather than hidden, the same as the empty case in bindBasePrice.
                binding.tvBasePrice.invisible()
                binding.tvDiscount.hide()
                binding.ivDiscountBackground.hide()
                return
            }
            // Each step touches only its own views, so their order does not matter. Only bindLogo
            // may finish later, through its image callback.
            bindLogo(packageItem)
            bindPrice(packageItem)
            bindBasePrice(packageItem)
            bindDiscount(packageItem)
        }

        fun bindBasePrice(packageItem: PackageGroup.Package.PackageHeader) {
            if (packageItem.originalPrice.isNotEmpty()) {
                binding.tvBasePrice.text = packageItem.originalPrice
                binding.tvBasePrice.show()
            } else {
                binding.tvBasePrice.invisible()
            }
        }

        fun bindDiscount(packageItem: PackageGroup.Package.PackageHeader) {
            if (packageItem.discountLabel.isNotEmpty()) {
                binding.tvDiscount.text = packageItem.discountLabel
                binding.tvDiscount.show()
                binding.tvDiscount.bindBackgroundImageEvent(
                    binding.ivDiscountBackground,
                    packageItem.backgroundLabel,
                    R.drawable.bg_event_live_default
                )
            } else {
                binding.tvDiscount.hide()
                binding.ivDiscountBackground.hide()
            }
        }

        fun bindLogo(packageItem: PackageGroup.Package.PackageHeader) {
            val context = binding.root.context
            // Logo and name are never shown together. A loaded logo hides the name, while an empty
            // URL or a failed load shows the package name in its place.
            if (packageItem.logoUrl.isNotEmpty()) {
                ImageProxy.loadImage(
                    context,
                    packageItem.logoUrl,
                    0,
                    iconSize,
                    binding.ivPackage,
                    object : Image.Callback {
                        override fun onSuccess(result: Drawable) {
                            binding.ivPackage.setImageDrawable(result)
                            binding.ivPackage.show()
                            setNameText(false)
                        }

                        override fun onError() {
                            clearLogo()
                            setNameText(true, packageItem.packageName)
                        }
                    }
                )
            } else {
                clearLogo()
                setNameText(true, packageItem.packageName)
            }
        }

        fun bindPrice(packageItem: PackageGroup.Package.PackageHeader) {
            if (packageItem.displayPrice.isNotEmpty()) {
                // The duration is joined with no separator, so a price of "99.000" with duration
                // "/month" shows "99.000/month". An empty price hides the row even when a duration
                // is set.
                val priceText = packageItem.displayPrice + packageItem.displayPriceDuration
                binding.tvPrice.text = priceText
                binding.tvPrice.show()
            } else {
                binding.tvPrice.text = ""
                binding.tvPrice.hide()
            }
        }

        /**
         * Used by bind and by both logo callbacks. Hiding also blanks the text, so nothing old
         * appears if the view is shown again later.
         */
        private fun setNameText(show: Boolean, name: String = "") {
            if (show) {
                binding.tvName.text = name
                binding.tvName.show()
            } else {
                binding.tvName.text = ""
                binding.tvName.hide()
            }
        }

        private fun clearLogo() {
            binding.ivPackage.setImageDrawable(null)
            binding.ivPackage.hide()
        }
    }

    /**
     * Row whose value is an image URL. If there is no URL or the load fails, it shows the
     * feature's backup text instead.
     */
    inner class ImageViewHolder(val binding: PaymentPackagePropertiesImageItemV2Binding) : RecyclerView.ViewHolder(binding.root) {
        private val imageSizeLazy = lazy {
            binding.root.context.resources.getDimensionPixelSize(R.dimen._16sdp)
        }
        private val imageSize: Int
            get() = imageSizeLazy.value

        fun bind(data: PackageGroup.Package.Feature) {
            val context = binding.root.context
            // Both views start hidden, so while the image loads the row shows neither the image
            // nor the text of the previous item.
            binding.tvDevice.hide()
            binding.ivValue.hide()
            if (data.value.isNotEmpty()) {
                ImageProxy.loadImage(
                    context,
                    data.value,
                    0,
                    imageSize,
                    binding.ivValue,
                    object : Image.Callback {
                        override fun onSuccess(result: Drawable) {
                            binding.ivValue.setImageDrawable(result)
                            binding.ivValue.show()
                            setDeviceText(false)
                        }

                        override fun onError() {
                            binding.ivValue.hide()
                            // setDeviceText turns an empty backup into a dash, so even a failed
                            // load with no backup still shows a mark.
                            setDeviceText(true, data.valueBackup)
                        }
                    }
                )
            } else {
                setDeviceText(true, data.valueBackup)
            }
        }

        fun setDeviceText(show: Boolean, text: String = "") {
            if (show) {
                // For example, an empty valueBackup with a failed image shows "-" rather than a
                // blank cell.
                binding.tvDevice.text = text.ifEmpty { "-" }
                binding.tvDevice.show()
            } else {
                binding.tvDevice.text = ""
                binding.tvDevice.hide()
            }
        }
    }

    inner class TextViewHolder(val binding: PaymentPackagePropertiesTextItemV2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PackageGroup.Package.Feature) {
            // An empty value also shows as "-". The second line appears only when extraText is
            // non-empty and is hidden otherwise, which clears it on reuse.
            binding.tvValue.text = data.value.ifEmpty { "-" }
            if (data.extraText.isNotEmpty()) {
                binding.tvDevice.text = data.extraText
                binding.tvDevice.show()
            } else {
                binding.tvDevice.hide()
            }
        }
    }

    inner class CheckViewHolder(val binding: PaymentPackagePropertiesItemV2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PackageGroup.Package.Feature) {
            // isEnabled chooses between the check and uncheck icons. The drawable is fetched from
            // the row's context on every bind.
            if (data.isEnabled()) {
                binding.ivProperties.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.ic_payment_package_properties_check_32)
                )
            } else {
                binding.ivProperties.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.ic_payment_package_properties_uncheck_32)
                )
            }
        }
    }

    /**
     * Built the first time differ is read, so only one differ exists, and it reports list changes
     * to this adapter.
     */
    private val differLazy = lazy {
        AsyncListDiffer(
            this,
            object : DiffUtil.ItemCallback<PackageGroup.Package.Feature>() {
                override fun areItemsTheSame(
                    oldItem: PackageGroup.Package.Feature,
                    newItem: PackageGroup.Package.Feature
                ): Boolean {
                    // Rows match on the position field only. A new list whose item at position 2
                    // has different fields is treated as an update of that row, not as a removal
                    // plus an insert.
                    return oldItem.position == newItem.position
                }

                override fun areContentsTheSame(
                    oldItem: PackageGroup.Package.Feature,
                    newItem: PackageGroup.Package.Feature
                ): Boolean {
                    // Compares with equals, so a matched row is rebound only when the two features
                    // are unequal under that check.
                    return oldItem == newItem
                }
            }
        )
    }
    override val differ: AsyncListDiffer<PackageGroup.Package.Feature>
        get() = differLazy.value

    override fun getItemViewType(position: Int): Int {
        // Positions outside data() get -1, which falls to the else branch of onCreateViewHolder
        // and produces a text row.
        return if (position in data().indices) {
            data()[position].displayType.value
        } else {
            -1
        }
    }

    // View types: 0 = check, 2 = image, 3 = main information, anything else = text
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = PaymentPackagePropertiesItemV2Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CheckViewHolder(binding)
            }

            2 -> {
                val binding = PaymentPackagePropertiesImageItemV2Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ImageViewHolder(binding)
            }

            3 -> {
                val binding = PaymentPackageMainInfoItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MainInformationViewHolder(binding)
            }

            else -> {
                val binding = PaymentPackagePropertiesTextItemV2Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TextViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An out-of-range position returns early and leaves the holder as it was. Each branch
        // below matches one of the holder types created in onCreateViewHolder.
        if (position !in data().indices) return
        when (holder) {
            is CheckViewHolder -> {
                holder.bind(differ.currentList[position])
            }

            is TextViewHolder -> {
                holder.bind(differ.currentList[position])
            }

            is ImageViewHolder -> {
                holder.bind(differ.currentList[position])
            }

            is MainInformationViewHolder -> {
                holder.bind(differ.currentList[position])
            }
        }
    }
}
