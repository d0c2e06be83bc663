/*
 * Lists report reasons with a check box bound from each item's isChecked. The adapter never
 * toggles anything itself: a click only reports the position and item. The check box changes when
 * a new list arrives through refresh, and because items match on id, the toggled copy rebinds the
 * same row in place.
 */
package com.valrato.modules.tv.features.report_player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.util.ReportPlayer.ReportItem
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.ReportPlayerItemBinding

/**
 * The reasons a user may report, each with its check box; a click is handed to the listener,
 * which replaces the item with its toggled copy.
 */
class ReportPlayerAdapter : IAdapter<ReportItem, ReportPlayerAdapter.ReportViewHolder>() {

    override val differ: AsyncListDiffer<ReportItem> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ReportItem>() {
        // Identity is the id, so a copy that differs only in isChecked counts as changed contents
        // of the same row.
        override fun areItemsTheSame(oldItem: ReportItem, newItem: ReportItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ReportItem, newItem: ReportItem) = oldItem == newItem
    })

    inner class ReportViewHolder(val binding: ReportPlayerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.isFocusable = true
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                // The range check skips clicks from a holder that currently has no adapter
                // position (-1).
                if (position in 0 until size()) eventsListener?.onClickedItem(position, itemSafe(position))
            }
        }

        fun bind(item: ReportItem) {
            binding.tvMessage.text = item.value
            // The box always mirrors the item. A click changes nothing on screen until the
            // listener supplies an updated list.
            binding.cbItem.isChecked = item.isChecked
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReportViewHolder(ReportPlayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) = holder.bind(itemSafe(position))
}
