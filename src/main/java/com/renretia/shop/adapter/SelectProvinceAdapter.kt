/*
 * Shows province or district entries as single-choice radio rows and reports the chosen entry to
 * onItemClick as a Region plus its position. The current choice lives in clickPosition. Each bind
 * checks only the row whose position equals it, and a click moves it and then redraws every row. A
 * preselected uid is handled during binding: when the matching row is first bound, the callback
 * fires as if that row were clicked, and selectedUid is then overwritten. currentPositionFocus
 * follows whichever row last gained focus.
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

class SelectProvinceAdapter(activity: Activity, list: ArrayList<ProvinceDistrictModel.Data>, selectedUid: String?, val onItemClick: (Region, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken from the activity's system services and used only in onCreateViewHolder to inflate
     * each row.
     */
    private val inflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * This is the caller's own list object, not a copy, so setData clearing and refilling it also
     * changes the list the caller passed in.
     */
    private val items: ArrayList<ProvinceDistrictModel.Data> = list
    private var selectedUid: String? = selectedUid
    private var recyclerView: RecyclerView? = null
    /**
     * Changed only by a row's focus listener, so callers can read the focused index but not set
     * it.
     */
    var currentPositionFocus = 0
        private set
    /**
     * Starts at the row whose uid matches selectedUid, else at 0, so the first row shows as checked
     * until another row is clicked or preselected.
     */
    var clickPosition = list.indexOfFirst { it.uid == selectedUid }.coerceAtLeast(0)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflater.inflate(R.layout.item_select_province, parent, false).apply {
            // Rows take focus even in touch mode, so the focus listener below runs and keeps
            // currentPositionFocus current.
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

        // For example, with selectedUid "A" and row 3 holding uid "A", binding row 3 sets
        // clickPosition to 3 and calls onItemClick(Region("A", name), 3) without any user click.
        if (selectedUid == item.uid) {
            clickPosition = position
            val region = Region(items[position].uid, items[position].name)
            onItemClick.invoke(region, position)
            selectedUid = ""
        }

        // This is set for every bind, so a recycled holder that was checked for another row is
        // unchecked here.
        holder.name.isChecked = position == clickPosition

        // The listener captures this bind's position. bringToFront lets the focused row draw above
        // its neighbours.
        holder.itemView.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                currentPositionFocus = position
                holder.name.isSelected = true
                holder.itemView.bringToFront()
            } else {
                holder.name.isSelected = false
            }
        }
        holder.itemView.setOnClickListener {
            clickPosition = position
            val region = Region(items[position].uid, items[position].name)
            onItemClick.invoke(region, position)
            // A full refresh rebinds all rows, so the previously checked row is unchecked by the
            // isChecked line above.
            notifyDataSetChanged()
        }
    }

    /**
     * This does not reset clickPosition or currentPositionFocus, so both keep indices that
     * referred to the old list.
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
