/*
 * Shows a list of menu titles and marks one selected row with an underline. setData passes the
 * titles to an AsyncListDiffer, and both binding and clicks read its current list.
 * setSelectedPosition records the selection and can redraw the old and new rows. The focus
 * listener hides the underline on the focused row and shows it again on the selected row once
 * focus leaves.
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

class SportMenuMainAdapter(
    context: Context
) : RecyclerView.Adapter<SportMenuMainAdapter.MainMenuViewHolder>() {

    var onItemClickedListener: OnItemClickedListener<String>? = null
    /**
     * -1 means no row is selected; only setSelectedPosition changes this value.
     */
    var selectedPosition = -1
        private set
    /**
     * Kept so that the old row can be redrawn when notify is true.
     */
    private var previousPosition = -1

    inner class MainMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val titleText: AppCompatTextView = view.findViewById(R.id.tv_title)
        val lineView: View = view.findViewById(R.id.v_line)

        init {
            view.setOnClickListener {
                onItemClickedListener?.onItemClicked(
                    adapterPosition,
                    differ.currentList[adapterPosition]
                )
            }
            // A focused row hides its underline; when focus leaves, the underline returns only if
            // that row is the selected one.
            view.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    lineView.visibility = View.GONE
                } else if (selectedPosition == adapterPosition) {
                    lineView.visibility = View.VISIBLE
                } else {
                    lineView.visibility = View.GONE
                }
            }
        }
    }

    private val diffCallback = object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            // Equal strings always share a hash code, so an unchanged title is matched as the same
            // item.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)

    fun setData(data: List<String>) {
        differ.submitList(data)
    }

    override fun onBindViewHolder(holder: MainMenuViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.titleText.text = item

        // Binding restores the underline state, since a recycled holder may still show the
        // previous row's line.
        if (selectedPosition == position) {
            holder.lineView.visibility = View.VISIBLE
        } else {
            holder.lineView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainMenuViewHolder {
        return MainMenuViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_sport_menu_main,
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onViewRecycled(holder: MainMenuViewHolder) {
        super.onViewRecycled(holder)

    }

    /**
     * Without notify only the fields change, and rows show the new selection on their next bind or
     * focus change. With notify both the previous and the new row are rebound: moving from 1 to 3
     * redraws rows 1 and 3.
     */
    fun setSelectedPosition(position: Int, notify: Boolean = false) {
        previousPosition = selectedPosition
        selectedPosition = position

        if (notify) {
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
        }
    }

}
