/*
 * Binds each Specifications item to one bar view by handing it to that view's submit, using a
 * single view type. Rows are paired across list updates by id and redrawn when == finds a changed
 * field. Ids must therefore be unique within a list for the diff to pair rows correctly.
 */
package com.valrato.modules.tv.sport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.SportInteractiveSpecificationsViewBinding
import com.valrato.modules.tv.sport.model.Specifications

/**
 * The match statistics section: one two-sided bar per statistic.
 */
class SpecificationsAdapter : IAdapter<Specifications, SpecificationsAdapter.SpecificationsViewHolder>() {

    override val differ: AsyncListDiffer<Specifications> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Specifications>() {
        override fun areItemsTheSame(oldItem: Specifications, newItem: Specifications): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Specifications, newItem: Specifications): Boolean = oldItem == newItem
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecificationsViewHolder {
        return SpecificationsViewHolder(SportInteractiveSpecificationsViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SpecificationsViewHolder, position: Int) {
        // The row view does all the drawing; the adapter only passes the item through.
        holder.binding.root.submit(itemSafe(position))
    }

    class SpecificationsViewHolder(val binding: SportInteractiveSpecificationsViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
