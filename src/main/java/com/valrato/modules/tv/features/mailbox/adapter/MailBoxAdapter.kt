/*
 * Turns a list of Notification into rows whose layout comes from each item's NotificationViewType.
 * The enum ordinal is used as the RecyclerView view type and mapped back with entries. The differ
 * holds the list, and each holder reads its item by position at bind time. Clicks from rows and
 * from the retry button all go through one OnClickItem. That callback records the position in
 * selectedPosition before reporting to eventsListener. updateStatusNotification then uses that
 * recorded position to rewrite the selected item locally.
 */
package com.valrato.modules.tv.features.mailbox.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.domain.model.util.NotificationViewType
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.DeleteAllMailboxItemBinding
import com.valrato.modules.tv.databinding.MailboxEmptyDataItemBinding
import com.valrato.modules.tv.databinding.MailboxImageItemBinding
import com.valrato.modules.tv.databinding.MailboxPlaceHolderItemBinding
import com.valrato.modules.tv.databinding.TopMailboxEmptyItemBinding
import com.valrato.modules.tv.databinding.TopMailboxImageItemBinding
import com.valrato.modules.tv.features.mailbox.view_holder.DeleteAllMailboxViewHolder
import com.valrato.modules.tv.features.mailbox.view_holder.TopMailboxEmptyViewHolder
import com.valrato.modules.tv.features.mailbox.view_holder.TopMailboxViewHolder
import com.valrato.modules.util.Utils

/**
 * The mailbox rows (the mailbox screen's list and the control panel's top mails): one view type a
 * NotificationViewType. A clicked row becomes the selected item and goes to the events listener.
 */
class MailBoxAdapter : IAdapter<Notification, RecyclerView.ViewHolder>() {

    /**
     * Receives the adapter position of the clicked row, not the item, so one callback serves every
     * holder type.
     */
    fun interface OnClickItem {
        fun onClickItem(position: Int)
    }

    /**
     * Two rows count as the same only when both id and viewType match. For example, a placeholder
     * and a real mail sharing an id are diffed as a removal plus an insertion.
     */
    override val differ: AsyncListDiffer<Notification> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Notification>() {
            override fun areItemsTheSame(oldItem: Notification, newItem: Notification) =
                oldItem.id == newItem.id && oldItem.viewType == newItem.viewType

            override fun areContentsTheSame(oldItem: Notification, newItem: Notification) = oldItem == newItem
        })

    /**
     * Stays -1 until a click lands on a row that item resolves.
     */
    private var selectedPosition = -1

    /**
     * The selection is stored before eventsListener is called, so a listener that calls
     * currentSelectedItem or updateStatusNotification sees the clicked row. Positions that item
     * does not resolve are ignored entirely.
     */
    private val onClickItem = OnClickItem { position ->
        item(position)?.let {
            selectedPosition = position
            eventsListener?.onClickedItem(position, it)
        }
    }

    fun currentSelectedItem(): Notification? = item(selectedPosition)

    /**
     * Marks the selected mail read in place, without waiting for the server.
     */
    fun updateStatusNotification() {
        // Returns without refreshing when no row has been selected.
        val selected = currentSelectedItem() ?: return
        // The match is by reference, so only the exact instance now in the list is replaced. An
        // equal copy from a newer list would not match. Every other item is kept as is in the list
        // passed to refresh.
        refresh(data().map { if (it === selected) it.copy(status = "read") else it })
    }

    /**
     * onCreateViewHolder turns this ordinal back into the enum through entries, so both sides use
     * the same enum order.
     */
    override fun getItemViewType(position: Int): Int = itemSafe(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when covers every NotificationViewType, so a new enum entry needs its own branch
        // here.
        return when (NotificationViewType.entries[viewType]) {
            NotificationViewType.TOP -> TopMailboxViewHolder(TopMailboxImageItemBinding.inflate(inflater, parent, false), onClickItem)
            // This holder receives no click callback.
            NotificationViewType.TOP_EMPTY -> TopMailboxEmptyViewHolder(TopMailboxEmptyItemBinding.inflate(inflater, parent, false))
            NotificationViewType.TOP_DELETE_ALL -> DeleteAllMailboxViewHolder(DeleteAllMailboxItemBinding.inflate(inflater, parent, false), onClickItem)
            NotificationViewType.MAILBOX_ITEM -> MailboxViewHolder(MailboxImageItemBinding.inflate(inflater, parent, false))
            NotificationViewType.MAILBOX_ERROR, NotificationViewType.MAILBOX_EMPTY ->
                MailboxMessageViewHolder(MailboxEmptyDataItemBinding.inflate(inflater, parent, false))
            // The placeholder is an anonymous holder with no bind step and no listeners; it shows
            // only its layout.
            NotificationViewType.MAILBOX_PLACE_HOLDER -> object : RecyclerView.ViewHolder(MailboxPlaceHolderItemBinding.inflate(inflater, parent, false).root) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemSafe(position)
        // Holders not listed here, including DeleteAllMailboxViewHolder and the placeholder, are
        // left untouched on bind.
        when (holder) {
            is TopMailboxViewHolder -> holder.bind(data)
            is TopMailboxEmptyViewHolder -> holder.bind(data)
            is MailboxViewHolder -> holder.bind(data)
            is MailboxMessageViewHolder -> holder.bind(data)
        }
    }

    /**
     * Keys go to eventsListener's onKey, and fall back to false (not consumed) when no listener is
     * set. The click reads absoluteAdapterPosition at click time, so a recycled holder reports its
     * current row.
     */
    private fun listenKeys(holder: RecyclerView.ViewHolder) {
        holder.itemView.setOnKeyListener { _, _, event -> eventsListener?.onKey(event) ?: false }
        holder.itemView.setOnClickListener { onClickItem.onClickItem(holder.absoluteAdapterPosition) }
    }

    inner class MailboxViewHolder(val binding: MailboxImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listeners are attached once per holder, not on every bind.
            listenKeys(this)
        }

        fun bind(data: Notification) {
            binding.tvTitle.text = data.title
            binding.tvDes.text = data.body
            binding.tvTime.text = data.date
            // An unread mail shows in full, a read one dimmed.
            binding.rlMailboxContainer.alpha = if (data.isUnRead) 1f else 0.6f
            // The thumbnail size comes from dimension resources rather than from the view's
            // measured size.
            if (data.image.isNotEmpty()) {
                ImageProxy.loadImage(
                    binding.root.context,
                    data.image,
                    binding.root.context.resources.getDimensionPixelSize(R.dimen._44sdp),
                    binding.root.context.resources.getDimensionPixelSize(R.dimen._25sdp),
                    binding.ivPoster,
                    placeHolderId = R.drawable.image_renretia_holder,
                    errorDrawableId = R.drawable.image_renretia_holder
                )
                // Visibility is set in both branches so a recycled holder does not keep the
                // previous mail's thumbnail state.
                Utils.show(binding.cvThumb)
            } else {
                Utils.hide(binding.cvThumb)
            }
        }
    }

    /**
     * The empty or error row: its text, and for an error a retry button that clicks the row.
     */
    inner class MailboxMessageViewHolder(val binding: MailboxEmptyDataItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            listenKeys(this)
            // A retry reaches eventsListener as an ordinary onClickedItem with the error row's
            // position and item. The listener must tell it apart by that item's viewType.
            binding.btRetry.setOnClickListener { onClickItem.onClickItem(absoluteAdapterPosition) }
        }

        fun bind(data: Notification) {
            // For these rows, title carries the message text.
            binding.tvMailBoxError.text = data.title
            // Both branches are needed because one holder type serves both the empty and the error
            // rows.
            if (data.viewType == NotificationViewType.MAILBOX_ERROR) Utils.show(binding.btRetry) else Utils.hide(binding.btRetry)
        }
    }
}
