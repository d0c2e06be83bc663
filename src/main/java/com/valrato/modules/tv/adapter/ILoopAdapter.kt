/*
 * Base RecyclerView adapter whose rows live in an AsyncListDiffer supplied by the subclass, with
 * optional wrap-around scrolling. refresh hands lists to the differ, and item and itemSafe map
 * adapter positions through realPosition.
 */
package com.valrato.modules.tv.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.ui.IEventListener

abstract class ILoopAdapter<DataType, ViewHolderType : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<ViewHolderType>() {

    abstract val differ: AsyncListDiffer<DataType>

    open fun canLoopData(): Boolean = false

    // A looping adapter reports a practically endless count so the list wraps around
    override fun getItemCount(): Int {
        return if (differ.currentList.size > 0) {
            if (canLoopData()) Int.MAX_VALUE else differ.currentList.size
        } else {
            0
        }
    }

    var eventsListener: IEventListener<DataType>? = null

    fun isEmpty(): Boolean = itemCount == 0

    /**
     * With an empty list itemCount is 0 even when looping, so this returns null before any modulo
     * by zero.
     */
    open fun item(position: Int): DataType? =
        if (position in 0 until itemCount) differ.currentList[realPosition(position)] else null

    open fun itemSafe(position: Int): DataType = differ.currentList[realPosition(position)]

    /**
     * When looping, positions fold onto the list by modulo: with 5 items, position 12 maps to
     * index 2.
     */
    fun realPosition(position: Int): Int =
        if (canLoopData()) (position % differ.currentList.size) else position

    fun refresh(items: List<DataType>?, commitCallback: Runnable? = null) =
        differ.submitList(items, commitCallback)
}
