/*
 * Binds the firmware upgrade rows in one layout and keeps a single progress value for the whole
 * adapter rather than one per row. refreshProgress stores the value and its visibility and rebinds
 * just the given position; bind then writes the value into every row's bar but shows the bar only
 * on the row with id "SETTING_PROGRESS_FIRMWARE".
 */
package com.valrato.modules.tv.features.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.R
import com.valrato.modules.util.Utils

/**
 * The firmware upgrade screen's rows: the firmware's title row (name and description) and the download row, whose
 * bar shows the progress refreshProgress last gave it. A click goes to the listener.
 */
class AccountUpgradeFirmwareAdapter : IAdapter<AccountMenu, AccountUpgradeFirmwareAdapter.ViewHolder>() {

    /**
     * Shared by all rows and kept across list refreshes; they start at 0 and hidden.
     */
    private var progress = 0
    private var showProgress = false

    override val differ: AsyncListDiffer<AccountMenu> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<AccountMenu>() {
            override fun areItemsTheSame(oldItem: AccountMenu, newItem: AccountMenu) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AccountMenu, newItem: AccountMenu) = oldItem == newItem
        })

    /** Shows [progress] (0-100) on the download row at [position], its bar shown when [showProgress]. */
    fun refreshProgress(progress: Int, position: Int, showProgress: Boolean) {
        this.progress = progress
        this.showProgress = showProgress
        // Only this position is rebound: other rows keep their last drawn bar until they are bound
        // again.
        notifyItemChanged(position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvTitle: TextView = view.findViewById(R.id.tv_title)
        private val tvDescription: TextView = view.findViewById(R.id.tv_description)
        private val pbProgress: ProgressBar = view.findViewById(R.id.pb_progress)

        init {
            view.setOnClickListener {
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
            }
        }

        fun bind(data: AccountMenu) {
            tvTitle.text = data.title
            tvDescription.text = data.description
            if (data.description.isEmpty()) Utils.hide(tvDescription) else Utils.show(tvDescription)
            // Written on every bind so a recycled holder doesn't keep an older value.
            pbProgress.progress = progress
            // E.g. refreshProgress(40, 2, true) with the progress row at 2 shows its bar at 40;
            // the same call with false hides it, and on any other row the bar stays hidden.
            if (data.id == "SETTING_PROGRESS_FIRMWARE" && showProgress) Utils.show(pbProgress) else Utils.hide(pbProgress)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.account_item_upgrade_firmware, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }
}
