/*
 * Lists VodStructure entries by name as a row of selectable titles, with one selected index kept
 * by the adapter itself. setSelectedPosition records both the new and the previous index and
 * rebinds only those two rows. onBindViewHolder styles each title's text colour by comparing its
 * position with the selected index, and passes focusEnabled to the layout provider's extension.
 * Entries arrive through an AsyncListDiffer, and clicks report the entry at that index. On focus,
 * a line under the title is shown, its colour is set through the same provider, and the title is
 * scaled.
 */
package com.talmeza.app.tv.vod.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.LayoutHBOGoProvider
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.VodStructure

class VodStructureAdapter(private val context: Context, val focusEnabled: Boolean) : RecyclerView.Adapter<VodStructureAdapter.VodStructureViewHolder>() {

    /**
     * Starts at 0, so the first row is styled as selected before any call to setSelectedPosition.
     */
    private var selectedPosition = 0
    private var previousPosition = 0
    fun setSelectedPosition(position: Int){
        // Repeating the current index returns early, so previousPosition is left as it was. For
        // example, with 2 selected, calling this with 5 sets previous to 2 and selected to 5, and
        // rebinds rows 5 and 2, so row 2 loses its selected colour.
        if (selectedPosition == position) return
        previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(selectedPosition)
        notifyItemChanged(previousPosition)
    }

    private val diffCallback = object : DiffUtil.ItemCallback<VodStructure>() {
        override fun areItemsTheSame(oldItem: VodStructure, newItem: VodStructure): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: VodStructure, newItem: VodStructure): Boolean {
            return oldItem.id == newItem.id
        }

    }

    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * The differ's snapshot, which is the same list that the bind and click code index into.
     */
    val currentList: MutableList<VodStructure>
        get() {
            return differ.currentList
        }

    fun submitList(data: MutableList<VodStructure>){
        differ.submitList(data)
    }

    var itemClickListener: OnItemClickedListener<VodStructure>? = null
    override fun onBindViewHolder(holder: VodStructureViewHolder, position: Int) {
        holder.titleView.text = differ.currentList[position].name
        // The colour depends on both whether this row is the selected one and on focusEnabled, so
        // both of these are passed to the extension.
        with(LayoutHBOGoProvider) { holder.titleView.changeTextColor(position == selectedPosition, focusEnabled) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodStructureViewHolder {
        val viewItem = LayoutInflater.from(context).inflate(R.layout.item_vod_structure, parent, false)
        return VodStructureViewHolder(viewItem)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }


    inner class VodStructureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        val lineView: View = itemView.findViewById(R.id.v_line)
        init {
            // Clicks and focus are attached to the title view rather than the whole row, so the
            // title is the element that takes D-pad focus.
            titleView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Checks for NO_POSITION so that a tap during removal or a pending layout does
                    // not index into the list.
                    if (adapterPosition != RecyclerView.NO_POSITION) itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
                }

            })


            titleView.onFocusChangeListener = object : View.OnFocusChangeListener{
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    // The line's selected state, background colour and visibility all follow the
                    // title's focus, so the line appears only under the focused title.
                    lineView.isSelected = hasFocus
                    with(LayoutHBOGoProvider) { lineView.changeBackgroundColor(hasFocus, focusEnabled) }
                    if (hasFocus){
                        lineView.visibility = View.VISIBLE
                    }else{
                        lineView.visibility = View.GONE
                    }

                    // Scales only the title, by 1.1, when it gains focus, and reverses this when
                    // focus is lost.
                    Utils.applyScaleAnimation(titleView, 1.1f, 1.1f, true, hasFocus)
                }
            }
        }
    }
}
