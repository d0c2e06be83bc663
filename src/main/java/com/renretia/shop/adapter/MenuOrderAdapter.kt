/*
 * Shows a focus-driven list of names in which one entry is the selected item, drawn in a fixed
 * accent colour while other entries use a colour state list. Keeping focus on an entry for one
 * second selects it: the adapter calls the onClickText callback with that position, records the
 * new selectedPosition and rebinds the old one. The shared handler holds at most the pending
 * selection left after each focus change, because it is cleared whenever focus arrives or leaves.
 */
package com.renretia.shop.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renretia.shop.R
import com.renretia.shop.views.SfTextView

class MenuOrderAdapter constructor(
    val activity: Activity,
    var items: ArrayList<String>,
    val onClickText: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first entry is drawn as selected before any focus change.
     */
    var selectedPosition = 0
    private val inflater =
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Shared by all rows so that one removeCallbacksAndMessages(null) call drops any pending
     * selection regardless of which row posted it.
     */
    var handler = Handler()

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ItemViewHolder).name.text = items[position]
        if (selectedPosition == position) {
            holder.name.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.renretia_shop_end_color
                )
            )
        } else {
            holder.name.setTextColor(ContextCompat.getColorStateList(
                activity,
                R.drawable.selector_collection_name
            ))
        }
        // The listener captures the bind-time position, which is the index passed to selectItem
        // and compared with selectedPosition.
        holder.itemView.setOnFocusChangeListener { v, hasFocus ->
            onItemFocusChanged(holder, this, position, v, hasFocus)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = inflater.inflate(R.layout.item_collection_name, parent, false)
        // Rows must take focus, including in touch mode, because selection is driven only by focus
        // changes.
        v.isFocusableInTouchMode = true
        v.isFocusable = true
        return ItemViewHolder(v)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: SfTextView = view.findViewById(R.id.text_contain)
        val item_content: RelativeLayout = view.findViewById(R.id.item_content)

    }

    fun setData(data: ArrayList<String>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    private fun onItemFocusChanged(
        holder: RecyclerView.ViewHolder,
        adapter: MenuOrderAdapter,
        position: Int,
        view: View?,
        hasFocus: Boolean
    ) {
        val viewHolderItem = holder as ItemViewHolder
        // Mirrors focus into the view's selected state so the colour state list can reflect it.
        viewHolderItem.name.isSelected=hasFocus
        if (hasFocus) {
            if (adapter.selectedPosition != position) {
                // Cancels a pending selection from a previously focused row, so only the most
                // recently focused row can be selected.
                adapter.handler.removeCallbacksAndMessages(null)

                // Select the focused item once it has kept focus for a second
                val runnable = Runnable { selectItem(adapter, position) }
                adapter.handler.postDelayed(runnable, 1000)
            }
            // While the selected row has focus it uses the state-list colour like the others, and
            // it returns to the accent colour when focus leaves.
            if (position == adapter.selectedPosition) {
                viewHolderItem.name.setTextColor(
                    ContextCompat.getColorStateList(
                        adapter.activity,
                        R.drawable.selector_collection_name
                    )
                )
            }

        } else {
            // Leaving a row before the second has passed cancels its pending selection.
            adapter.handler.removeCallbacksAndMessages(null)
            if (position == adapter.selectedPosition) {
                viewHolderItem.name.setTextColor(
                    ContextCompat.getColor(
                        adapter.activity,
                        R.color.renretia_shop_end_color
                    )
                )
            }
        }
    }

    private fun selectItem(adapter: MenuOrderAdapter, position: Int) {

        adapter.onClickText(position)
        val oldPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        // Only the previously selected row is rebound. The newly selected row still has focus here
        // and is given the accent colour when it loses focus.
        adapter.notifyItemChanged(oldPosition)
    }
}
