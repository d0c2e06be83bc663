/*
 * Shows a header row followed by app or category rows, and picks the layout by position alone. The
 * switch state lives in isSettingOn and is read only while binding. A caller therefore follows
 * updateSetting with refreshUI to redraw all rows, or with refreshItemByPosition to redraw one.
 * Clicks look up the item at the current position and go to eventsListener.
 */
package com.valrato.modules.tv.features.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.AccountItemSettingLockChildrenCategoryBinding
import com.valrato.modules.tv.databinding.AccountItemSettingLockChildrenTitleBinding
import com.valrato.modules.util.Utils

/**
 * The app or category lock list: row 0 is the on/off switch (title and its on/off text), the other
 * rows are apps or categories with a lock mark. Those rows are dimmed while the switch is off.
 */
class SettingLockChildrenAppAndCategoryAdapter(private val context: Context) :
    IAdapter<Item, SettingLockChildrenAppAndCategoryAdapter.LockViewHolder>() {

    /**
     * Starts false, so item rows are drawn dimmed until updateSetting(true) is followed by a
     * refresh.
     */
    private var isSettingOn = false

    override val differ: AsyncListDiffer<Item> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        })

    /**
     * Only stores the flag; no row is redrawn until refreshUI or refreshItemByPosition runs.
     */
    fun updateSetting(isOn: Boolean) {
        isSettingOn = isOn
    }

    fun refreshUI() {
        // Rebinds every row so each item row's alpha follows isSettingOn; for example, an
        // itemCount of 6 notifies positions 0 to 5.
        notifyItemRangeChanged(0, itemCount)
    }

    fun refreshItemByPosition(position: Int) {
        // Rebinds one row, for example after that item's lock changes, without touching the
        // others.
        notifyItemChanged(position)
    }

    /**
     * Position 0 is always the header whatever item sits there, so the list must put the switch
     * item first.
     */
    override fun getItemViewType(position: Int) = if (position == 0) TYPE_HEADER else TYPE_ITEM

    inner class LockViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // When item gives null for the current position, nothing is sent.
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
            }
        }

        fun bind(data: Item) {
            when (binding) {
                is AccountItemSettingLockChildrenTitleBinding -> {
                    binding.tvTitle.text = data.titleVie
                    binding.tvSubtitle.text = data.des
                }
                is AccountItemSettingLockChildrenCategoryBinding -> {
                    // Images load with the context given to the constructor rather than the
                    // parent's.
                    ImageProxy.loadImage(context, data.horizontalImage, binding.ivThumb, 0, 0)
                    binding.root.findViewById<TextView>(R.id.tv_title).text = data.titleVie
                    // Both branches set the lock mark, so a recycled row never keeps the previous
                    // item's state.
                    if (data.isLock) Utils.show(binding.ivLock) else Utils.hide(binding.ivLock)
                    // For example, with the switch off every item row gets 0.5f, and with it on
                    // every item row gets 1f; the header is never dimmed.
                    binding.root.alpha = if (isSettingOn) 1f else 0.5f
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LockViewHolder {
        // Inflates with the constructor's context rather than parent.context.
        val inflater = LayoutInflater.from(context)
        return LockViewHolder(
            if (viewType == TYPE_HEADER) AccountItemSettingLockChildrenTitleBinding.inflate(inflater, parent, false)
            else AccountItemSettingLockChildrenCategoryBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: LockViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }

    companion object {
        /**
         * Only TYPE_HEADER is compared in onCreateViewHolder; every other value gets the item
         * layout.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
