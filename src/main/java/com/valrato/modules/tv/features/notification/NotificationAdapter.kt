/*
 * Lays out the notification list with three view types chosen in getItemViewType. An item whose id
 * is "header" is a header row showing its date. Any other item uses the image layout when image is
 * non-empty, and the logo layout otherwise. Both item layouts share one ItemViewHolder, which gets
 * its views passed in. The logo layout passes no image view, so its bind skips image loading.
 * Clicks look up the item at click time and go to eventsListener.
 */
package com.valrato.modules.tv.features.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.NotificationItemHeaderBinding
import com.valrato.modules.tv.databinding.NotificationItemImageBinding
import com.valrato.modules.tv.databinding.NotificationItemLogoBinding
import com.valrato.modules.util.Utils

/**
 * The notification list of NotificationDialog: a date header (id "header", as the dialog groups
 * them), then a row per notification, with its image when it has one and the logo otherwise.
 * Unread rows show the unread mark; a click goes to the events listener.
 */
class NotificationAdapter(private val context: Context) : IAdapter<Notification, RecyclerView.ViewHolder>() {

    override val differ: AsyncListDiffer<Notification> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Notification>() {
            // Header rows all share the id "header", so the date is what keeps two headers for
            // different days from being treated as the same item.
            override fun areItemsTheSame(oldItem: Notification, newItem: Notification) =
                oldItem.id == newItem.id && oldItem.date == newItem.date

            override fun areContentsTheSame(oldItem: Notification, newItem: Notification) = oldItem == newItem
        })

    /**
     * The header check comes first, so an item with id "header" is a header even when it has an
     * image.
     */
    override fun getItemViewType(position: Int): Int = itemSafe(position).let {
        when {
            it.id == "header" -> TYPE_HEADER
            it.image.isNotEmpty() -> TYPE_IMAGE
            else -> TYPE_LOGO
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the context given to the constructor, not with the parent's context.
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(NotificationItemHeaderBinding.inflate(inflater, parent, false))
            TYPE_IMAGE -> NotificationItemImageBinding.inflate(inflater, parent, false).let {
                ItemViewHolder(it.root, it.tvTitle, it.tvDes, it.ivUnread, it.ivLogo)
            }
            else -> NotificationItemLogoBinding.inflate(inflater, parent, false).let {
                // null image view: logo rows show only what their layout draws.
                ItemViewHolder(it.root, it.tvTitle, it.tvDes, it.ivUnread, null)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemSafe(position)
        when (holder) {
            is HeaderViewHolder -> holder.binding.tvDate.text = data.date
            is ItemViewHolder -> holder.bind(data)
        }
    }

    class HeaderViewHolder(val binding: NotificationItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(
        root: ViewGroup,
        private val tvTitle: TextView,
        private val tvDes: TextView,
        private val ivUnread: ImageView,
        private val ivImage: ImageView?
    ) : RecyclerView.ViewHolder(root) {
        init {
            // Clicks on positions that item does not resolve are dropped, and nothing happens when
            // no listener is set.
            root.setOnClickListener {
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
            }
        }

        fun bind(data: Notification) {
            tvTitle.text = data.title
            tvDes.text = data.body
            // Set both ways because holders are recycled between read and unread rows.
            if (data.isUnRead) Utils.show(ivUnread) else Utils.hide(ivUnread)
            // Only image rows have an ImageView here; it is sized from the view's current width
            // and height.
            ivImage?.let { ImageProxy.loadImage(context, data.image, it.width, it.height, it) }
        }
    }

    companion object {
        /**
         * View type ids used only by getItemViewType and onCreateViewHolder.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_IMAGE = 1
        private const val TYPE_LOGO = 2
    }
}
