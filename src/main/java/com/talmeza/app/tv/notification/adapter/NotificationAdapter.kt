/*
 * Shows notifications in a RecyclerView, each row with a title, formatted time, body, unread icon
 * state and an optional date header. Lists arrive through submitList and are diffed off the main
 * thread by AsyncListDiffer. Its currentList is the one source for the item count, binding and
 * click lookups. Each view holder forwards clicks on its content area to itemClickListener with
 * the position and item. It also copies the content area's focus state onto the title and
 * description selection.
 */
package com.talmeza.app.tv.notification.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.Notification
import com.talmeza.modules.utils.DateTimeUtil

class NotificationAdapter(context: Context) :
    RecyclerView.Adapter<NotificationAdapter.NotificationGroupViewHolder>() {
    var itemClickListener: OnItemClickedListener<Notification>? = null
    /**
     * Rows are matched by id and their contents by equals. A notification whose id is unchanged
     * but whose fields differ is rebound in place rather than removed and inserted again.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Notification>() {
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Notification, newItem: Notification) =
            oldItem == newItem

    }

    /**
     * AsyncListDiffer sends its updates to this adapter. Counting and binding must read
     * differ.currentList, or the item count would disagree with the changes dispatched.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    fun getCurrentList(): List<Notification> {
        return differ.currentList
    }

    /**
     * The diff runs in the background and currentList changes only when it finishes.
     * AsyncListDiffer ignores a second submit of the same list instance.
     */
    fun submitList(data: List<Notification>) {
        differ.submitList(data)
    }

    override fun onBindViewHolder(
        holder: NotificationGroupViewHolder,
        position: Int
    ) {
        val notification = differ.currentList[position]
        holder.titleView.text = notification.title
        val formattedTime = DateTimeUtil.formatTime(notification.timestamp)
        holder.dateView.text = formattedTime
        // The icon is selected only when status is exactly "unread". Any other value clears it,
        // which matters because holders are reused.
        holder.statusIcon.isSelected = notification.status == "unread"
        holder.descView.text = notification.body
        // The header depends on the boolean read, not on status, so the header and the icon can
        // disagree for one item.
        if (notification.read) {
            // The value from getMonth is printed plus one, so 2 shows as 3. The header reads day
            // of week, then day/month/year.
            holder.headerView.text = String.format(
                "%s, %s/%s/%s", DateTimeUtil.getDayOfWeek(notification.timestamp),
                DateTimeUtil.getDayOfMonth(notification.timestamp),
                DateTimeUtil.getMonth(notification.timestamp) + 1,
                DateTimeUtil.getYear(notification.timestamp)
            )
            holder.headerView.visibility = View.VISIBLE
        } else {
            // Both branches set the text and the visibility, because a recycled holder keeps
            // whatever a previous bind left there.
            holder.headerView.text = ""
            holder.headerView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationGroupViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_notification, parent, false)
        return NotificationGroupViewHolder(view)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class NotificationGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        val dateView: AppCompatTextView = itemView.findViewById(R.id.tv_date)
        val descView: AppCompatTextView = itemView.findViewById(R.id.tv_des)
        val statusIcon: AppCompatImageView = itemView.findViewById(R.id.iv_status)
        val headerView: AppCompatTextView = itemView.findViewById(R.id.tv_header)
        private val contentLayout: ConstraintLayout = itemView.findViewById(R.id.cl_content)

        init {
            contentLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // adapterPosition is NO_POSITION while the holder is being removed or rebound;
                    // indexing currentList with it would throw.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
                    }
                }
            })
            // When the content area gains focus, the title and description are selected, and when
            // it loses focus they are cleared.
            contentLayout.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    descView.isSelected = hasFocus
                    titleView.isSelected = hasFocus
                }
            }
        }
    }
}
