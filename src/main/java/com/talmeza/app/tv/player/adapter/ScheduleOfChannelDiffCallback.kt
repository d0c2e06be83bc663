/*
 * Tells AsyncListDiffer how to match schedule entries: two entries are the same item only when
 * equals holds, and their contents count as unchanged when their ids match.
 */
package com.talmeza.app.tv.player.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talmeza.modules.core.model.ScheduleOfChannel

class ScheduleOfChannelDiffCallback : DiffUtil.ItemCallback<ScheduleOfChannel>() {
    override fun areItemsTheSame(oldItem: ScheduleOfChannel, newItem: ScheduleOfChannel): Boolean {
        return oldItem == newItem
    }
    
    override fun areContentsTheSame(oldItem: ScheduleOfChannel, newItem: ScheduleOfChannel): Boolean {
        return oldItem.id == newItem.id
    }
}
