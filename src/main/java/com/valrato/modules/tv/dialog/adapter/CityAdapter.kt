/*
 * Lists cities with a check mark on at most one row. The selection lives only in selectedPosition
 * and not in the City data, so selectItem takes positions in the list now shown and redraws just
 * the old and the new row. bind hands the list to the differ and calls back once it is committed,
 * so a caller can select a position right after. Clicks go to the listener set through
 * setEventListener, together with the city at the clicked position.
 */
package com.valrato.modules.tv.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.util.City
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.InputRegionItemCityBinding
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show

/**
 * The cities of the region dialog: each row shows the city's value, and the selected one its
 * check mark. A clicked row is reported to the listener.
 */
class CityAdapter(private val context: Context) : IAdapter<City, CityAdapter.CityViewHolder>() {

    override val differ: AsyncListDiffer<City> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<City>() {
            override fun areItemsTheSame(oldItem: City, newItem: City) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: City, newItem: City) = oldItem == newItem
        })

    /**
     * -1 means nothing is selected. The value is a list position and does not follow the city when
     * the list changes, so a new list keeps the check mark on the same index.
     */
    private var selectedPosition = -1

    fun setEventListener(listener: IEventListener<City>?) {
        eventsListener = listener
    }

    /** Shows the list; onBound runs once it is committed, so positions refer to it. */
    fun bind(list: List<City>, onBound: () -> Unit) {
        refresh(list) { onBound() }
    }

    /**
     * For example, with row 2 checked, selectItem(5) redraws rows 2 and 5, which unchecks 2 and
     * checks 5. Selecting the checked row again redraws it twice with no visible change.
     */
    fun selectItem(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // Skipped on the first selection, when previous is still -1.
        if (previous >= 0) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    inner class CityViewHolder(val binding: InputRegionItemCityBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rlItem.setOnClickListener {
                // The position is -1 while the row is being laid out or removed. The range check
                // drops such clicks and any position past the current list.
                val position = absoluteAdapterPosition
                if (position in 0 until size()) eventsListener?.onClickedItem(position, itemSafe(position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder =
        CityViewHolder(InputRegionItemCityBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.binding.tvName.text = itemSafe(position).value
        // Both branches are needed because rows are recycled: a holder last bound to the checked
        // row must lose its mark.
        if (position == selectedPosition) show(holder.binding.ivSelected) else hide(holder.binding.ivSelected)
    }
}
