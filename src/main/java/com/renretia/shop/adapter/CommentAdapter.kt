/*
 * Shows comments as checkable rows and tracks which ones the user ticks. Tapping a row flips
 * isChecked on the backing Comment and rebinds that row, so each checkbox is redrawn from the
 * model. getSelectComment then collects the names of the checked entries. When a row gains focus,
 * its position is stored in selectedPosition and its checkbox is marked selected.
 */
package com.renretia.shop.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.renretia.shop.R
import com.renretia.shop.model.Comment
import com.renretia.shop.ui.baseActivity.BaseActivity

class CommentAdapter(
    activity: BaseActivity, list: ArrayList<Comment>,
    private val onClickText: ((Int) -> Unit)
) : BaseAdapter(activity) {

    /**
     * This is the list passed to the constructor, not a copy. setData clears and refills this same
     * object, so the caller's list changes too.
     */
    var comments = list
    var selectedPosition = 0

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: CheckBox = view.findViewById(R.id.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_comment, parent, false)
        view.isFocusableInTouchMode = true
        view.isFocusable = true
        val holder = ItemViewHolder(view)
        holder.itemView.requestFocus()
        // The click handler reads the holder's position when the click happens, so one listener
        // per view stays valid as the view is reused for other rows.
        holder.itemView.setOnClickListener { toggleChecked(holder, it) }
        return holder
    }

    fun setData(data: ArrayList<Comment>) {
        comments.clear()
        comments.addAll(data)
        notifyDataSetChanged()
    }

    private fun toggleChecked(holder: ItemViewHolder, it: View) {
        // Check state is stored on the Comment, not on the view. A recycled view therefore shows
        // the right state after rebinding.
        comments[holder.absoluteAdapterPosition].isChecked =
            !comments[holder.absoluteAdapterPosition].isChecked
        notifyItemChanged(holder.absoluteAdapterPosition)
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    /**
     * Returns names in list order, or an empty list when no row is checked.
     */
    fun getSelectComment(): List<String> {
        return comments.filter {
            return@filter it.isChecked
        }.map {
            return@map it.name
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).name.text = comments[position].name
        holder.name.isChecked= comments[position].isChecked
        // The handler captures the position at bind time, which is why it is replaced on every
        // bind.
        holder.itemView.setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(
                position, holder, view, hasFocus
            )
        }
    }

    // Remembers the focused row and mirrors focus on the checkbox's selected state.
    private fun onFocusChanged(
        position: Int,
        holder: RecyclerView.ViewHolder,
        view: View?,
        b: Boolean
    ) {
        // Only gaining focus updates selectedPosition. Losing focus keeps the last focused
        // position.
        if (b) {
            selectedPosition = position
            (holder as ItemViewHolder).name.isSelected = true
        } else {
            (holder as ItemViewHolder).name.isSelected = false
        }
    }
}
