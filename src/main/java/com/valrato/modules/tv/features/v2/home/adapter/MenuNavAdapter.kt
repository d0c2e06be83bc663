package com.valrato.modules.tv.features.v2.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valrato.modules.tv.databinding.V2HomeMenuNavItemBinding
import com.valrato.modules.tv.features.v2.home.view.Style
import com.valrato.modules.tv.model.Menu
import com.valrato.modules.ui.IEventListener

/**
 * The items of the home side menu (v2_home_menu_nav_item): icon, lock, badge and a title that shows
 * only while the menu is expanded. One item is marked selected.
 */
class MenuNavAdapter : RecyclerView.Adapter<MenuNavAdapter.ViewHolder>() {

    /**
     * The Google entries that HomeViewModel puts in front of the server's menu.
     */
    enum class IconGoogle(val id: String, val description: String) {
        GOOGLE_SEARCH("google_search", "Tìm kiếm"),
        GOOGLE_NOTIFICATION("google_notification", "Thông báo"),
        GOOGLE_SETTING("google_setting", "Cài đặt")
    }

    private val items = mutableListOf<Menu>()
    private var selectedIndex = 0
    private var style = Style()
    private var eventsListener: IEventListener<Menu>? = null
    private var googleNotificationIndex = -1
    private var showGoogleNotificationBadge = false

    class ViewHolder(val binding: V2HomeMenuNavItemBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(data: List<Menu>, callback: () -> Unit) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
        callback()
    }

    fun data(): List<Menu> = items

    fun item(index: Int): Menu? = items.getOrNull(index)

    fun isEmpty(): Boolean = items.isEmpty()

    fun selectedPosition(): Int = selectedIndex

    fun updateSelectedPosition(index: Int) {
        val old = selectedIndex
        selectedIndex = index
        notifyItemChanged(old)
        notifyItemChanged(index)
    }

    fun updateStyle(style: Style) {
        this.style = style
    }

    fun setEventsListener(listener: IEventListener<Menu>) {
        eventsListener = listener
    }

    fun updateDataGoogleNotification(index: Int, isShowBadge: Boolean) {
        googleNotificationIndex = index
        showGoogleNotificationBadge = isShowBadge
    }

    fun refreshGoogleNotification() {
        if (googleNotificationIndex in items.indices) notifyItemChanged(googleNotificationIndex)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = V2HomeMenuNavItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.isFocusable = true
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val menu = items[position]
        val binding = holder.binding
        binding.tvName.text = menu.title
        binding.tvName.visibility = if (menu.mode == Menu.Mode.EXPAND) View.VISIBLE else View.GONE
        binding.ivIconLock.visibility = if (menu.isLock) View.VISIBLE else View.GONE
        binding.tvBadgeNumber.visibility =
            if (position == googleNotificationIndex && showGoogleNotificationBadge) View.VISIBLE else View.GONE
        if (menu.logo.isNotEmpty()) Glide.with(binding.ivIcon).load(menu.logo).into(binding.ivIcon)
        else {
            Glide.with(binding.ivIcon).clear(binding.ivIcon)
            binding.ivIcon.setImageDrawable(null)
        }
        bindColor(holder, binding.root.hasFocus())
        binding.root.setOnFocusChangeListener { _, hasFocus -> bindColor(holder, hasFocus) }
        binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            item(index)?.let { eventsListener?.onClickedItem(index, it) }
        }
    }

    private fun bindColor(holder: ViewHolder, hasFocus: Boolean) {
        holder.binding.tvName.setTextColor(
            when {
                hasFocus -> style.safeColorFocus()
                holder.bindingAdapterPosition == selectedIndex -> style.safeColorSelected()
                else -> style.safeColorNormal()
            }
        )
    }
}
