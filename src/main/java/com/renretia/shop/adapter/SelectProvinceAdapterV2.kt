/*
 * Has the same row binding, focus tracking and click handling as the first province adapter. The
 * difference is that clickPosition starts at -1, so no row is checked until a row's uid matches
 * selectedUid during binding or the user clicks a row. A preselection reaches onItemClick from
 * onBindViewHolder only when the matching row is actually bound. After that, selectedUid is
 * overwritten so the comparison no longer uses the original value.
 */
package com.renretia.shop.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.renretia.shop.R
import com.renretia.shop.model.ProvinceDistrictModel
import com.renretia.shop.model.Region
import java.util.ArrayList

class SelectProvinceAdapterV2(activity: Activity, list: ArrayList<ProvinceDistrictModel.Data>, selectedUid: String?, val onItemClick: (Region, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val items: ArrayList<ProvinceDistrictModel.Data> = list
    private var selectedUid: String? = selectedUid
    private var recyclerView: RecyclerView? = null
    var currentPositionFocus = 0
        private set
    /**
     * A value of -1 matches no position, so every row starts unchecked. A click or the
     * preselection in onBindViewHolder moves it to a real index.
     */
    var clickPosition = -1

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflater.inflate(R.layout.item_select_province, parent, false).apply {
            isFocusableInTouchMode = true
            isFocusable = true
        }.let {
            ItemViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder as ItemViewHolder
        holder.name.text = item.name

        // For example, if selectedUid equals the uid of row 5, binding row 5 makes clickPosition 5
        // and reports Region(uid, name) with position 5.
        if (selectedUid == item.uid) {
            clickPosition = position
            val region = Region(items[position].uid, items[position].name)
            onItemClick.invoke(region, position)
            selectedUid = ""
        }

        // Every bind sets this explicitly, so recycled holders never keep a stale check mark.
        holder.name.isChecked = position == clickPosition

        // bringToFront draws the focused row above overlapping neighbours. Losing focus clears the
        // selected look.
        holder.itemView.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                currentPositionFocus = position
                holder.name.isSelected = true
                holder.itemView.bringToFront()
            } else {
                holder.name.isSelected = false
            }
        }
        // The click records the position and reports it, and notifyDataSetChanged rebinds all rows
        // so that only the new row shows as checked.
        holder.itemView.setOnClickListener {
            clickPosition = position
            val region = Region(items[position].uid, items[position].name)
            onItemClick.invoke(region, position)
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the contents of the list shared with the caller. clickPosition keeps its old index,
     * so the same position stays checked in the new data.
     */
    fun setData(data: ArrayList<ProvinceDistrictModel.Data>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: RadioButton = view.findViewById(R.id.name)
    }
}
