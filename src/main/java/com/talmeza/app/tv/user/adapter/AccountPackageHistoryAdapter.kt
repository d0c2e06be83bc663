/*
 * Lists PackageHistory entries under a header row, with the list held by an AsyncListDiffer.
 * Position 0 always gets view type 0 and is inflated as a title row that binds nothing, so the
 * first list element is read but never shown. Every later position is a history row that shows its
 * position number, the entry's detail and a reformatted timestamp. formatTime parses the stored
 * text and rebuilds it without zero padding on day, month and hour, and it drops the clock part
 * when hour and minute are both zero. Focus only toggles the selected state of the three text
 * views.
 */
package com.talmeza.app.tv.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.PackageHistory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AccountPackageHistoryAdapter(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * equals decides whether two entries are the same item; areContentsTheSame is only reached for
     * pairs equals already matched, and it then compares only id.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<PackageHistory>() {
        override fun areItemsTheSame(oldItem: PackageHistory, newItem: PackageHistory): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PackageHistory,
            newItem: PackageHistory
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }
    private val differ = AsyncListDiffer(this, diffCallback)
    var onItemClickedListener: OnItemClickedListener<PackageHistory>? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            PackageHistoryTitleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_account_package_history_title, parent, false)
            )
        } else {
            PackageHistoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_account_package_history, parent, false)
            )
        }
    }

    /**
     * For the title row at position 0 the element is fetched but none of it is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = differ.currentList[position]
        if (holder is PackageHistoryViewHolder) {
            // The shown number is the adapter position, so with the title at 0 the first history
            // row reads 1.
            holder.indexView.text = position.toString()
            holder.nameView.text = data.detail
            holder.timeView.text = formatTime(data.timestamp)
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Only the first position is the title type; the values 0 and 1 must match the branches in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    fun submitList(data: List<PackageHistory>) = differ.submitList(data)

    fun getCurrentList(): MutableList<PackageHistory> = differ.currentList

    private fun formatTime(s: String): String {
        // A new formatter is built on each call, and the device locale is used both here for
        // parsing and in the String.format below.
        val sdf = SimpleDateFormat("HH:mm:ss dd/MM/yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse(s)
        // The time is shown only when hour or minute is non-zero, and seconds are ignored for this
        // test, so 00:00:45 prints the date alone. Calendar.MONTH is zero-based, hence the +1.
        // Example: day 05, month 03, time 09:05:07 gives 5/3/year 9:05:07, while 00:00:00 on the
        // same day gives 5/3/year.
        return if (calendar.get(Calendar.HOUR_OF_DAY) > 0 || calendar.get(Calendar.MINUTE) > 0) {
            "${calendar.get(Calendar.DAY_OF_MONTH)}/${calendar.get(Calendar.MONTH) + 1}/${
                calendar.get(
                    Calendar.YEAR
                )
            } ${
                String.format(
                    Locale.getDefault(),
                    "%d:%02d:%02d",
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND)
                )
            }"
        } else {
            "${calendar.get(Calendar.DAY_OF_MONTH)}/${calendar.get(Calendar.MONTH) + 1}/${
                calendar.get(
                    Calendar.YEAR
                )
            }"
        }
    }

    inner class PackageHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: AppCompatTextView = view.findViewById(R.id.tv_name)
        val indexView: AppCompatTextView = view.findViewById(R.id.tv_index)
        val timeView: AppCompatTextView = view.findViewById(R.id.tv_time)

        init {
            view.setOnClickListener {
                if (onItemClickedListener != null) onItemClickedListener?.onItemClicked(
                    adapterPosition,
                    differ.currentList[adapterPosition]
                )
            }
            // Focus changes here only restyle the text views; nothing is reported to a listener.
            view.setOnFocusChangeListener { _, f ->
                indexView.isSelected = f
                nameView.isSelected = f
                timeView.isSelected = f
            }
        }
    }

    /**
     * Header row with no bound fields; its layout is inflated for view type 0.
     */
    inner class PackageHistoryTitleViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
