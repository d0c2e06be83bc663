/*
 * Lists video menu entries as text rows and marks one selected entry with a divider line under its
 * title. The list lives in an AsyncListDiffer, so submitList diffs off the main thread and
 * currentList exposes what is shown. updateSelection records the selected position and can redraw
 * both the old and new rows. The divider shows only on the selected row while that row is
 * unfocused: focus hides it, and losing focus restores it from selectedPosition. Title clicks pass
 * the row's position and item to itemClickListener, whose setter is private to this class.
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
import com.talmeza.modules.core.model.VodStructure

class SportVideosMenuSubAdapter(context: Context) :
    RecyclerView.Adapter<SportVideosMenuSubAdapter.MenuSubViewHolder>() {

    private val diffCallback = SportVideosMenuSubDiffCallback()
    private val differ = AsyncListDiffer(this, diffCallback)
    var itemClickListener: OnItemClickedListener<VodStructure>? = null
        private set

    /**
     * -1 means nothing is selected. Binding and the focus handler compare this value with adapter
     * positions.
     */
    var selectedPosition = -1
        private set

    /**
     * Selection before the latest updateSelection call, kept so that the old row can be redrawn.
     */
    private var previousPosition = -1

    val currentList: List<VodStructure> get() = differ.currentList

    private class SportVideosMenuSubDiffCallback : DiffUtil.ItemCallback<VodStructure>() {
        override fun areItemsTheSame(oldItem: VodStructure, newItem: VodStructure): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: VodStructure,
            newItem: VodStructure
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    inner class MenuSubViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: AppCompatTextView = view.findViewById(R.id.tv_title)
        val divider: View = view.findViewById(R.id.v_line)

        init {
            title.setOnClickListener {
                itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }

            // Focus always hides the divider. On losing focus the divider reappears only if this
            // row is the selected one, which matches what onBindViewHolder draws.
            title.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    divider.visibility = View.GONE
                } else {
                    if (selectedPosition == adapterPosition) {
                        divider.visibility = View.VISIBLE
                    } else {
                        divider.visibility = View.GONE
                    }

                }
            }
        }
    }

    override fun onBindViewHolder(holder: MenuSubViewHolder, position: Int) {
        val vodStructure = differ.currentList[position]
        holder.title.text = vodStructure.name

        // Selection is read at bind time, so a row shows a new selectedPosition only after it is
        // rebound.
        if (selectedPosition == position) {
            holder.divider.visibility = View.VISIBLE
        } else {
            holder.divider.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MenuSubViewHolder = MenuSubViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_sport_menu_sub, parent, false)
    )

    override fun getItemCount(): Int = differ.currentList.size

    override fun onViewRecycled(holder: MenuSubViewHolder) {
        super.onViewRecycled(holder)
    }

    fun submitList(data: MutableList<VodStructure>) {
        differ.submitList(data)
    }

    /**
     * Example: selecting 2 while 0 is selected, with updateView true, sets previousPosition to 0
     * and selectedPosition to 2, then rebinds rows 0 and 2 so the divider moves. With updateView
     * false only the fields change, and visible rows keep their old dividers until they are
     * rebound.
     */
    fun updateSelection(position: Int, updateView: Boolean = false) {
        previousPosition = selectedPosition
        selectedPosition = position
        if (updateView) {
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
        }
    }
}
