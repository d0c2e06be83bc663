/*
 * A RecyclerView adapter for a TV menu. It picks one of seven row layouts from each Menu's type
 * and binds its name, image or icon, selection, lock and notification state. Clicks and focus
 * changes go on to eventsListener. Items live in an AsyncListDiffer keyed by id. selectItem moves
 * the selection and notifies the old and new rows, so their bind reruns against selectedItemPos.
 * The notification setters don't notify, so their values show only after a later rebind, for
 * example with the "UpdateNotification" payload.
 */
package com.valrato.modules.tv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.ImageUrlHelper
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.MenuItemBinding
import com.valrato.modules.tv.databinding.MenuItemBoxIconBinding
import com.valrato.modules.tv.databinding.MenuItemIconBadgeBinding
import com.valrato.modules.tv.databinding.MenuItemIconBinding
import com.valrato.modules.tv.databinding.MenuItemImageBinding
import com.valrato.modules.tv.databinding.MenuItemImageIconBinding
import com.valrato.modules.tv.databinding.MenuItemImageProfileIconBinding
import com.valrato.modules.tv.model.Menu
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show

/**
 * When isSelectable is true, the selection starts at row 0. When false, it starts at NO_POSITION,
 * so no row is selected until selectItem or initSelectedItemPos runs. The icon, box and badge
 * holders also set isSelected in bind only when this is true.
 */
class MenuAdapter(private val isSelectable: Boolean = false) :
    IAdapter<Menu, RecyclerView.ViewHolder>() {

    /**
     * Every holder's bind compares this with its own absoluteAdapterPosition to decide isSelected
     * and, in the text and image rows, whether the lock icon shows.
     */
    var selectedItemPos = if (isSelectable) 0 else RecyclerView.NO_POSITION
        private set
    /**
     * Holds the row selected before the last change, so selectItem can notify it and its bind
     * clears its selected look.
     */
    private var previousSelectedItemPos = if (isSelectable) 0 else RecyclerView.NO_POSITION

    /**
     * The view type is the Menu.Type ordinal, and onCreateViewHolder matches the same ordinals, so
     * the two stay in step even if enum constants are reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return itemSafe(position).type.ordinal
    }

    /**
     * Sets both positions without notifying anything. Rows already bound keep their old selected
     * look until they are rebound.
     */
    fun initSelectedItemPos(pos: Int) {
        selectedItemPos = pos
        previousSelectedItemPos = pos
    }

    /**
     * Each holder class has its own bind with no shared base, so the when picks the concrete type.
     * A holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MenuViewHolder -> {
                holder.bind(itemSafe(position))
            }
            is MenuImageViewHolder -> {
                holder.bind(itemSafe(position))
            }
            is MenuImageIconViewHolder -> {
                holder.bind(itemSafe(position))
            }
            is MenuImageProfileIconViewHolder -> {
                holder.bind(itemSafe(position))
            }
            is MenuIconViewHolder -> {
                holder.bind(itemSafe(position))
            }
            is MenuIconBoxViewHolder -> {
                holder.bind(itemSafe(position))
            }
            is MenuIconBadgeViewHolder -> {
                holder.bind(itemSafe(position))
            }
            else -> {}
        }
    }

    /**
     * Any Menu.Type not listed here gets the plain text row (MenuItemBinding). attachToRoot is
     * false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Menu.Type.IMAGE.ordinal -> MenuImageViewHolder(
                MenuItemImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            Menu.Type.IMAGE_ICON.ordinal -> MenuImageIconViewHolder(
                MenuItemImageIconBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            Menu.Type.IMAGE_PROFILE_ICON.ordinal -> MenuImageProfileIconViewHolder(
                MenuItemImageProfileIconBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            Menu.Type.ICON.ordinal -> MenuIconViewHolder(
                MenuItemIconBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            Menu.Type.ICON_BOX.ordinal -> MenuIconBoxViewHolder(
                MenuItemBoxIconBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            Menu.Type.ICON_BADGE.ordinal -> MenuIconBadgeViewHolder(
                MenuItemIconBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> MenuViewHolder(
                MenuItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }

    /**
     * Lazy, so the differ is built on first access with this adapter as the target of its updates.
     * Items with equal ids count as the same row, and the == check decides whether that row needs
     * a rebind after submitting a new list.
     */
    override val differ by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Menu>() {
            override fun areItemsTheSame(oldItem: Menu, newItem: Menu): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Menu, newItem: Menu): Boolean {
                return oldItem == newItem
            }
        })
    }

    /**
     * An empty payload list means a full bind, which is handed to the superclass. Otherwise only
     * the first payload is checked. It rebinds just icon and badge rows, and only for
     * "UpdateNotification", so any other payload or holder leaves the row as it is.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Partial rebind only refreshes notification state
            when (holder) {
                is MenuIconBadgeViewHolder -> {
                    if (payloads[0] == "UpdateNotification") {
                        holder.bind(itemSafe(position))
                    }
                }
                is MenuIconViewHolder -> {
                    if (payloads[0] == "UpdateNotification") {
                        holder.bind(itemSafe(position))
                    }
                }
            }
        }
    }

    /**
     * Example: with 2 selected, selectItem(5) records 2 as previous, stores 5 and notifies rows 2
     * and 5. Calling selectItem(5) again changes nothing visible unless forceNotify is true, in
     * which case row 5 is notified twice and redrawn.
     */
    fun selectItem(position: Int, forceNotify: Boolean = false) {
        if (selectedItemPos != position) {
            previousSelectedItemPos = selectedItemPos
            selectedItemPos = position
            notifyItemChanged(previousSelectedItemPos)
            notifyItemChanged(position)
        } else {
            previousSelectedItemPos = selectedItemPos
            selectedItemPos = position
            if (forceNotify) {
                notifyItemChanged(previousSelectedItemPos)
                notifyItemChanged(position)
            }
        }
    }

    /**
     * A text row. Its lock icon shows only for a locked item whose row is selected or focused.
     */
    inner class MenuViewHolder(private val binding: MenuItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        init {
            // absoluteAdapterPosition can be NO_POSITION while the holder is detached or
            // mid-update, so the range check keeps the list lookup from throwing.
            binding.btMenu.setOnClickListener {
                val size = differ.currentList.size
                if (absoluteAdapterPosition in 0 until size) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, differ.currentList[absoluteAdapterPosition])
                }
            }
            // Focus is reported before the range check, so the listener may receive NO_POSITION.
            // Losing focus hides the lock even on the selected row, until the next bind shows it
            // again.
            binding.btMenu.setOnFocusChangeListener { view, hasFocus ->
                eventsListener?.onFocusChange(view, hasFocus, absoluteAdapterPosition)
                when (hasFocus) {
                    true -> {
                        val size = size()
                        if (absoluteAdapterPosition in 0 until size) {
                            if (itemSafe(absoluteAdapterPosition).isLock) {
                                binding.ivLock.show()
                            }
                        }
                    }
                    false -> {
                        binding.ivLock.hide()
                    }
                }
            }
        }

        /**
         * The lock rule here adds the selected case, which the focus listener alone does not
         * cover.
         */
        fun bind(data: Menu) {
            binding.btMenu.text = data.name
            binding.btMenu.isSelected = absoluteAdapterPosition == selectedItemPos
            if (data.isLock && (absoluteAdapterPosition == selectedItemPos || binding.btMenu.isFocused)) {
                binding.ivLock.show()
            } else {
                binding.ivLock.hide()
            }
            binding.btMenu.contentDescription = data.name
        }
    }

    /**
     * An image row that swaps between imageUrlFocus and imageUrl as focus changes, loading into
     * btMenu at the iconSize height. It also uses the same lock rule as the text row.
     */
    inner class MenuImageViewHolder(private val binding: MenuItemImageBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved once per holder, on the first image load.
         */
        private val iconSize by lazy {
            binding.root.context.resources.getDimensionPixelSize(R.dimen._8sdp)
        }

        init {
            binding.btMenu.setOnClickListener {
                val size = differ.currentList.size
                if (absoluteAdapterPosition in 0 until size) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, differ.currentList[absoluteAdapterPosition])
                }
            }
            binding.btMenu.setOnFocusChangeListener { view, hasFocus ->
                eventsListener?.onFocusChange(view, hasFocus, absoluteAdapterPosition)
                // Focus has already been reported, so this returns early only to avoid reading the
                // list at an invalid position.
                if (absoluteAdapterPosition !in 0 until differ.currentList.size) return@setOnFocusChangeListener
                val menu = differ.currentList[absoluteAdapterPosition]
                when (hasFocus) {
                    true -> {
                        loadImage(menu.imageUrlFocus, menu.name)
                        val size = size()
                        if (absoluteAdapterPosition in 0 until size) {
                            if (itemSafe(absoluteAdapterPosition).isLock) {
                                binding.ivLock.show()
                            }
                        }
                    }
                    false -> {
                        loadImage(differ.currentList[absoluteAdapterPosition].imageUrl, menu.name)
                        binding.ivLock.hide()
                    }
                }
            }
        }

        /**
         * An empty URL skips the load, leaving btMenu's previous image in place while still
         * updating its content description.
         */
        private fun loadImage(url: String, description: String) {
            binding.btMenu.contentDescription = description
            if (url.isNotEmpty()) {
                ImageUrlHelper.loadImage(
                    ImageProxy, binding.root.context,
                    url, 0, iconSize, binding.btMenu, false, true
                )
            }
        }

        /**
         * The URLs are read from differ.currentList at the holder's position, not from data.
         * Checking focus keeps the focused image when a focused row is rebound.
         */
        fun bind(data: Menu) {
            val menu = differ.currentList[absoluteAdapterPosition]
            when {
                binding.btMenu.isFocused -> loadImage(menu.imageUrlFocus, menu.name)
                else -> loadImage(menu.imageUrl, menu.name)
            }
            binding.btMenu.isSelected = absoluteAdapterPosition == selectedItemPos
            if (data.isLock && (absoluteAdapterPosition == selectedItemPos || binding.btMenu.isFocused)) {
                binding.ivLock.show()
            } else {
                binding.ivLock.hide()
            }
            binding.btMenu.contentDescription = data.name
        }
    }

    /**
     * The whole root is the click and focus target, and the image loads into it. Unlike the text
     * and image rows, focus is reported only when the position is in range, and there is no lock
     * icon.
     */
    inner class MenuImageIconViewHolder(private val binding: MenuItemImageIconBinding) :
            RecyclerView.ViewHolder(binding.root) {

        private val iconSize by lazy {
            binding.root.context.resources.getDimensionPixelSize(R.dimen._9sdp)
        }

        init {
            binding.root.setOnClickListener {
                val size = differ.currentList.size
                if (absoluteAdapterPosition in 0 until size) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, differ.currentList[absoluteAdapterPosition])
                }
            }
            binding.root.setOnFocusChangeListener { view, hasFocus ->
                val size = differ.currentList.size
                if (absoluteAdapterPosition in 0 until size) {
                    eventsListener?.onFocusChange(view, hasFocus, absoluteAdapterPosition)
                    val menu = differ.currentList[absoluteAdapterPosition]
                    when (hasFocus) {
                        true -> loadImage(menu.imageUrlFocus, menu.name)
                        false -> loadImage(menu.imageUrl, menu.name)
                    }
                }
            }
        }

        fun loadImage(url: String, description: String) {
            binding.root.contentDescription = description
            if (url.isNotEmpty()) {
                ImageUrlHelper.loadImage(
                    ImageProxy, binding.root.context, url, 0, iconSize, binding.root, false, true
                )
            }
        }

        fun bind(data: Menu) {
            val menu = differ.currentList[absoluteAdapterPosition]
            when {
                binding.root.isFocused -> loadImage(menu.imageUrlFocus, menu.name)
                else -> loadImage(menu.imageUrl, menu.name)
            }
            binding.root.isSelected = absoluteAdapterPosition == selectedItemPos
            binding.root.contentDescription = data.name
        }
    }

    /**
     * Same flow as the image-icon row, but the image loads into ivIcon. The profile placeholder
     * shows while loading and on error, though an empty URL skips the load entirely.
     */
    inner class MenuImageProfileIconViewHolder(private val binding: MenuItemImageProfileIconBinding) :
            RecyclerView.ViewHolder(binding.root) {

        private val iconSize by lazy {
            binding.root.context.resources.getDimensionPixelSize(R.dimen._9sdp)
        }

        init {
            binding.root.setOnClickListener {
                val size = differ.currentList.size
                if (absoluteAdapterPosition in 0 until size) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, differ.currentList[absoluteAdapterPosition])
                }
            }
            binding.root.setOnFocusChangeListener { view, hasFocus ->
                val size = differ.currentList.size
                if (absoluteAdapterPosition in 0 until size) {
                    eventsListener?.onFocusChange(view, hasFocus, absoluteAdapterPosition)
                    val menu = differ.currentList[absoluteAdapterPosition]
                    when (hasFocus) {
                        true -> loadImage(menu.imageUrlFocus, menu.name)
                        false -> loadImage(menu.imageUrl, menu.name)
                    }
                }
            }
        }

        private fun loadImage(url: String, description: String) {
            binding.root.contentDescription = description
            if (url.isNotEmpty()) {
                ImageUrlHelper.loadImage(
                    ImageProxy, binding.root.context,
                    url, 0, iconSize, binding.ivIcon, false, true,
                    placeHolder = R.drawable.user_profile_thumb_placeholder,
                    error = R.drawable.user_profile_thumb_placeholder
                )
            }
        }

        fun bind(data: Menu) {
            val menu = differ.currentList[absoluteAdapterPosition]
            when {
                binding.root.isFocused -> loadImage(menu.imageUrlFocus, menu.name)
                else -> loadImage(menu.imageUrl, menu.name)
            }
            binding.root.isSelected = absoluteAdapterPosition == selectedItemPos
            binding.root.contentDescription = data.name
        }
    }

    /**
     * An icon row that tints itself with the focused or unfocused color filter on each focus
     * change, and reports every focus change.
     */
    inner class MenuIconViewHolder(private val binding: MenuItemIconBinding) :
            RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val size = differ.currentList.size
                if (absoluteAdapterPosition in 0 until size) {
                    eventsListener?.onClickedItem(
                        absoluteAdapterPosition, differ.currentList[absoluteAdapterPosition]
                    )
                }
            }
            binding.root.setOnFocusChangeListener { view, hasFocus ->
                eventsListener?.onFocusChange(view, hasFocus, absoluteAdapterPosition)
                when (hasFocus) {
                    true -> {
                        binding.root.setColorFilter(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.color_on_surface_variant
                            )
                        )
                    }
                    false -> {
                        binding.root.setColorFilter(
                            ContextCompat.getColor(
                                binding.root.context, R.color.color_on_surface_variant_v2
                            )
                        )
                    }
                }
            }
        }

        fun bind(data: Menu) {
            binding.root.setImageResource(
                if (isHaveNewNotification && data.imageResourceNewNotification != 0) {
                    data.imageResourceNewNotification
                } else {
                    data.imageResource
                }
            )
            // The "account" row always reflects selection, even in a non-selectable adapter. Other
            // rows do so only when isSelectable is true.
            if (data.id == "account") {
                binding.root.isSelected = absoluteAdapterPosition == selectedItemPos
            } else if (isSelectable) {
                binding.root.isSelected = absoluteAdapterPosition == selectedItemPos
            }
            binding.root.contentDescription = data.name
        }
    }

    /**
     * A box icon row with clicks only: no focus reporting or tinting, and a fixed imageResource.
     */
    inner class MenuIconBoxViewHolder(private val binding: MenuItemBoxIconBinding) :
            RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val size = differ.currentList.size
                if (absoluteAdapterPosition in 0 until size) {
                    eventsListener?.onClickedItem(
                        absoluteAdapterPosition, differ.currentList[absoluteAdapterPosition]
                    )
                }
            }
        }

        fun bind(data: Menu) {
            binding.root.setImageResource(data.imageResource)
            if (isSelectable) {
                binding.root.isSelected = absoluteAdapterPosition == selectedItemPos
            }
            binding.root.contentDescription = data.name
        }
    }

    /**
     * Only stores the count. Badge rows show it on their next bind.
     */
    fun updateNumberBadgeNotification(count: Int) {
        numberBadgeNotification = count
    }

    /**
     * The badge number shows only when the count is above zero. Zero or negative hides it.
     */
    var numberBadgeNotification = 0
        private set

    /**
     * Only stores the flag. Icon and badge rows read it on their next bind, such as a rebind with
     * the "UpdateNotification" payload.
     */
    fun updateStateNotification(hasNotification: Boolean) {
        isHaveNewNotification = hasNotification
    }

    var isHaveNewNotification = false
        private set

    /**
     * A badge row that tints ivIcon on focus but, unlike the other focusable rows, doesn't report
     * focus to eventsListener.
     */
    inner class MenuIconBadgeViewHolder(private val binding: MenuItemIconBadgeBinding) :
            RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val size = differ.currentList.size
                if (absoluteAdapterPosition in 0 until size) {
                    eventsListener?.onClickedItem(
                        absoluteAdapterPosition, differ.currentList[absoluteAdapterPosition]
                    )
                }
            }
            binding.root.setOnFocusChangeListener { _, hasFocused ->
                when (hasFocused) {
                    true -> {
                        binding.ivIcon.setColorFilter(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.color_on_surface_variant
                            )
                        )
                    }
                    false -> {
                        binding.ivIcon.setColorFilter(
                            ContextCompat.getColor(
                                binding.root.context, R.color.color_on_surface_variant_v2
                            )
                        )
                    }
                }
            }
        }

        fun bind(data: Menu) {
            // The new-notification flag wins over the count. Flag true with count 3 gives the
            // new-notification badge image and the text "3". Flag false with count 3 gives the
            // count badge image and "3". Flag false with count 0 gives imageResource and no
            // number.
            binding.ivIcon.setImageResource(
                if (isHaveNewNotification) {
                    data.imageResourceBadgeNewNotification
                } else if (numberBadgeNotification > 0) {
                    data.imageResourceBadgeNotification
                } else {
                    data.imageResource
                }
            )
            if (numberBadgeNotification > 0) {
                binding.tvBadgeNumber.text = numberBadgeNotification.toString()
                binding.tvBadgeNumber.show()
            } else {
                binding.tvBadgeNumber.hide()
            }
            if (isSelectable) {
                binding.root.isSelected = absoluteAdapterPosition == selectedItemPos
            }
            // The description goes on ivIcon, the image view, rather than on the focusable root.
            binding.ivIcon.contentDescription = data.name
        }
    }
}
