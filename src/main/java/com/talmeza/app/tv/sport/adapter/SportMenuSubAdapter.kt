/*
 * Shows tournaments as a list of text rows, draws a divider line under the selected row and
 * reports clicks to an optional listener. submitList hands each new list to AsyncListDiffer, which
 * works out the changes and updates the adapter. Binding and click handling both read the differ's
 * current list. Selection is stored as a position set through setSelectedPosition. The divider is
 * shown for the selected row only while that row is unfocused: binding shows it, the focus
 * listener hides it on focus and restores it when focus leaves.
 */
package com.talmeza.app.tv.sport.adapter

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
import com.talmeza.modules.core.model.SportTournament

class SportMenuSubAdapter(context: Context) : RecyclerView.Adapter<SportMenuSubAdapter.MenuSubViewHolder>() {

    private val diffCallback = object : DiffUtil.ItemCallback<SportTournament>() {
        override fun areItemsTheSame(oldItem: SportTournament, newItem: SportTournament): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SportTournament, newItem: SportTournament): Boolean {
            return oldItem.id == newItem.id
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)
    val currentList: List<SportTournament>
        get() = differ.currentList
    var clickListener: OnItemClickedListener<SportTournament>? = null
    /**
     * Starts as NO_POSITION, so no row shows the divider until a selection is set; outside code
     * can change it only through setSelectedPosition.
     */
    var selectedPosition = RecyclerView.NO_POSITION
        private set
    /**
     * Keeps the old selection so that both the old and the new row can be redrawn.
     */
    private var previousPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuSubViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sport_menu_sub, parent, false)
        return MenuSubViewHolder(view)
    }

    override fun onBindViewHolder(holder: MenuSubViewHolder, position: Int) {
        val sportTournament = differ.currentList[position]
        holder.titleView.text = sportTournament.name
        if (selectedPosition == position) {
            holder.dividerView.visibility = View.VISIBLE
        } else {
            holder.dividerView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onViewRecycled(holder: MenuSubViewHolder) {
        super.onViewRecycled(holder)
    }

    fun submitList(data: List<SportTournament>) {
        differ.submitList(data)
    }

    /**
     * With needNotify false only the stored positions change, and rows pick up the new state the
     * next time they are bound. For example, moving from 2 to 5 with needNotify true redraws row 2
     * without the divider and row 5 with it.
     */
    fun setSelectedPosition(position: Int, needNotify: Boolean = false) {
        previousPosition = selectedPosition
        selectedPosition = position
        if (needNotify) {
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    inner class MenuSubViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val dividerView: View = view.findViewById(R.id.v_line)

        init {
            titleView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // adapterPosition is NO_POSITION while the holder is detached from the data,
                    // so the guard keeps currentList from being indexed with -1.
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return
                    clickListener?.onItemClicked(position, differ.currentList[position])
                }
            })
            titleView.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    if (hasFocus) {
                        dividerView.visibility = View.GONE
                    } else {
                        // On losing focus the row goes back to its bound state, with the divider
                        // shown only if it is the selected position.
                        if (selectedPosition == adapterPosition) {
                            dividerView.visibility = View.VISIBLE
                        } else {
                            dividerView.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
