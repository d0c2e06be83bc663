/*
 * Shows notifications grouped by date. Each group row prints a day-of-week, day/month/year label
 * and hosts a CustomHorizontalGridView backed by its own NotificationAdapter. Groups are diffed by
 * timestamp through AsyncListDiffer. Clicks from a child adapter are relayed unchanged to this
 * adapter's itemClickListener. onCreateViewHolder must set context before building a holder,
 * because the holder passes it to the NotificationAdapter it creates.
 */
package com.talmeza.app.tv.notification.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.view.CustomHorizontalGridView
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.Notification
import com.talmeza.modules.core.model.NotificationGroup
import com.talmeza.modules.utils.DateTimeUtil

class NotificationGroupAdapter :
    RecyclerView.Adapter<NotificationGroupAdapter.NotificationGroupViewHolder>() {
    var itemClickListener: OnItemClickedListener<Notification>? = null
    private var differ: AsyncListDiffer<NotificationGroup> = AsyncListDiffer(
        this,
        object : DiffUtil.ItemCallback<NotificationGroup>() {
            // Groups with equal timestamps count as the same item, so two groups sharing a
            // timestamp would be matched to each other during diffing.
            override fun areItemsTheSame(oldItem: NotificationGroup, newItem: NotificationGroup) =
                oldItem.timestamp == newItem.timestamp

            override fun areContentsTheSame(oldItem: NotificationGroup, newItem: NotificationGroup) =
                oldItem == newItem
        }
    )
    lateinit var context: Context
        private set

    override fun onBindViewHolder(
        holder: NotificationGroupViewHolder,
        position: Int
    ) {
        val notificationGroup = differ.currentList[position]
        holder.dateView.text = String.format(
            "%s, %s/%s/%s", DateTimeUtil.getDayOfWeek(notificationGroup.timestamp),
            DateTimeUtil.getDayOfMonth(notificationGroup.timestamp),
            DateTimeUtil.getMonth(notificationGroup.timestamp) + 1,
            DateTimeUtil.getYear(notificationGroup.timestamp)
        )
        // The grid's row count is set to the group's size, for example 3 rows for 3 notifications,
        // before that list is handed to the child adapter.
        holder.gridView.setNumRows(notificationGroup.notifications.size)
        holder.notificationAdapter.submitList(notificationGroup.notifications)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationGroupViewHolder {
        val view = LayoutInflater
            .from(parent.context).inflate(R.layout.item_notification_group, parent, false)
        // The assignment must come before the holder is constructed, because the holder's
        // initializer reads context; reading it earlier throws
        // UninitializedPropertyAccessException.
        context = parent.context
        return NotificationGroupViewHolder(view)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * With the position used as the view type, a holder is only reused for the same position, so a
     * nested grid and its adapter never move to another group.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class NotificationGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val gridView: CustomHorizontalGridView = itemView.findViewById(R.id.vgv_notifications)
        val dateView: AppCompatTextView = itemView.findViewById(R.id.tv_date)
        val notificationAdapter = NotificationAdapter(context)

        init {
            notificationAdapter.itemClickListener = object : OnItemClickedListener<Notification> {
                override fun onItemClicked(index: Int, data: Notification?) {
                    // The index passed on is the position within this group's child list, not a
                    // position across all groups.
                    itemClickListener?.onItemClicked(index, data)
                }
            }
            gridView.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            gridView.setGravity(Gravity.CENTER)
            gridView.adapter = notificationAdapter
        }
    }
}
