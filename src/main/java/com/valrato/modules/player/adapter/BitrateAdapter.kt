/*
 * Shows a list of bitrate choices in a RecyclerView, diffing each new list in the background
 * through AsyncListDiffer and marking one row as selected. Each item maps to one of three row
 * layouts by its multicast flag and type; two holders show the name, a check mark and an optional
 * VIP icon, while the third only inflates its layout. A row click moves the selection through
 * selectItem, which redraws the old and new rows, and then reports the position and item to
 * eventListener.
 */
package com.valrato.modules.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.player.R
import com.valrato.modules.player.databinding.PlayerItemBitrateBinding
import com.valrato.modules.player.databinding.PlayerItemBitrateMulticastBinding
import com.valrato.modules.player.databinding.PlayerItemBitrateMulticastWifiBinding
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.util.PlayerControlView.Data
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils

class BitrateAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var eventListener: IEventListener<PlayerControlView.Data.Bitrate>? = null
    /**
     * Compared against each holder's adapter position when binding, so it decides which row shows
     * the check mark; it is not checked against the list size, so selectedItem returns null when
     * it points past the end.
     */
    var selectedItemPosition = 0
        private set
    private var tempSelectedItemPosition = 0

    /**
     * Read lazily on the first bind, giving the VIP icon height in pixels; the width passed
     * alongside it is 0.
     */
    private val requiredVipImageHeight by lazy { context.resources.getDimensionPixelSize(R.dimen._9sdp) }

    inner class BitrateViewHolder(private val binding: PlayerItemBitrateBinding) : ViewHolder(binding.root) {
        init {
            // The range check skips clicks while the holder has no valid position, such as -1
            // during removal, or when the list shrank after a diff.
            binding.root.setOnClickListener { _ ->
                if (absoluteAdapterPosition in 0 until differ.currentList.size) {
                    selectItem(absoluteAdapterPosition)
                    // The listener runs after selectItem, so selectedItemPosition already holds
                    // the clicked position.
                    eventListener?.onClickedItem(absoluteAdapterPosition, differ.currentList[absoluteAdapterPosition])
                }
            }
        }

        fun bind(data: Data.Bitrate) {
            binding.apply {
                tvName.text = data.name
                if (selectedItemPosition == absoluteAdapterPosition) {
                    Utils.show(ivSelected)
                } else {
                    Utils.hide(ivSelected)
                }
                // An empty iconVip hides the icon, so a recycled row never keeps the previous
                // item's image.
                if (data.iconVip.isNotEmpty()) {
                    ImageProxy.loadImage(
                        binding.root.context,
                        data.iconVip,
                        0, requiredVipImageHeight, ivRequiredVip,
                    )
                    Utils.show(ivRequiredVip)
                } else {
                    Utils.hide(ivRequiredVip)
                }
            }
        }
    }

    /**
     * Binds the same fields and handles clicks the same way as BitrateViewHolder, only with the
     * multicast layout.
     */
    inner class BitrateMulticastViewHolder(private val binding: PlayerItemBitrateMulticastBinding) : ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { _ ->
                if (absoluteAdapterPosition in 0 until differ.currentList.size) {
                    selectItem(absoluteAdapterPosition)
                    eventListener?.onClickedItem(absoluteAdapterPosition, differ.currentList[absoluteAdapterPosition])
                }
            }
        }

        fun bind(data: Data.Bitrate) {
            binding.apply {
                tvName.text = data.name
                if (selectedItemPosition == absoluteAdapterPosition) {
                    Utils.show(ivSelected)
                } else {
                    Utils.hide(ivSelected)
                }
                if (data.iconVip.isNotEmpty()) {
                    ImageProxy.loadImage(
                        binding.root.context,
                        data.iconVip,
                        0, requiredVipImageHeight, ivRequiredVip,
                    )
                    Utils.show(ivRequiredVip)
                } else {
                    Utils.hide(ivRequiredVip)
                }
            }
        }
    }

    /**
     * Has no bind method; onBindViewHolder's else branch leaves this row as inflated.
     */
    inner class BitrateMulticastWifiViewHolder(private val binding: PlayerItemBitrateMulticastWifiBinding) : ViewHolder(binding.root)

    private val differ by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Data.Bitrate>() {
            // Rows match by id, and equals decides whether a matched row needs rebinding.
            override fun areItemsTheSame(oldItem: Data.Bitrate, newItem: Data.Bitrate) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Data.Bitrate, newItem: Data.Bitrate) = oldItem == newItem
        })
    }

    /**
     * submitList finishes asynchronously, so any work that relies on the new positions belongs in
     * commitCallback.
     */
    fun bind(list: List<Data.Bitrate>, commitCallback: Runnable? = null) {
        differ.submitList(list, commitCallback)
    }

    fun data(): List<Data.Bitrate> = differ.currentList

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * For example, a multicast item of type "recommendation" gives 2 (the wifi layout), any other
     * multicast item gives 1, and a non-multicast item gives 3, which onCreateViewHolder sends to
     * its else branch.
     */
    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        return if (item.isMulticast) {
            when (item.type) {
                "recommendation" -> 2
                else -> 1
            }
        } else {
            3
        }
    }

    fun item(position: Int) = differ.currentList.getOrNull(position)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is BitrateMulticastViewHolder -> {
                holder.bind(differ.currentList[position])
            }
            is BitrateViewHolder -> {
                holder.bind(differ.currentList[position])
            }
            else -> {
                // Ignore
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            1 -> {
                BitrateMulticastViewHolder(PlayerItemBitrateMulticastBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            2 -> {
                BitrateMulticastWifiViewHolder(PlayerItemBitrateMulticastWifiBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                BitrateViewHolder(PlayerItemBitrateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * With selection at 0, selectItem(2) notifies rows 0 and 2 and returns true; selectItem(2)
     * again returns false and does nothing, while selectItem(2, true) only redraws row 2 and
     * returns true.
     */
    fun selectItem(newPosition: Int, rebound: Boolean = false): Boolean {
        if (rebound && selectedItemPosition == newPosition) {
            notifyItemChanged(selectedItemPosition)
            return true
        }
        if (selectedItemPosition != newPosition) {
            tempSelectedItemPosition = selectedItemPosition
            val oldPosition = selectedItemPosition
            selectedItemPosition = newPosition
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedItemPosition)
            return true
        }
        return false
    }

    fun selectedItem() = item(selectedItemPosition)

    /**
     * Sends no change notification, so rows keep their old check marks until they are bound again.
     */
    fun updateSelectedItemPosition(position: Int) {
        selectedItemPosition = position
    }
}
