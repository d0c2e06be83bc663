/*
 * Base RecyclerView adapter backed by a plain ArrayList from the subclass, whose contents are
 * replaced wholesale instead of diffed.
 */
package com.valrato.modules.tv.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.ui.IEventListener
import java.util.ArrayList

abstract class INotDiffAdapter<DataType, ViewHolderType : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<ViewHolderType>() {

    abstract val differ: ArrayList<DataType>

    var eventsListener: IEventListener<DataType>? = null

    fun data(): List<DataType> = differ

    override fun getItemCount(): Int = differ.size

    fun isEmpty(): Boolean = size() == 0

    open fun item(position: Int): DataType? =
        if (position in 0 until size()) differ[position] else null

    open fun itemSafe(position: Int): DataType = differ[position]

    fun refresh(items: List<DataType>?, commitCallback: Runnable? = null) {
        // Copy before clearing, so passing this adapter's own data() back in does not empty the
        // list before addAll reads it.
        val newItems = items?.toList()
        differ.clear()
        newItems?.run {
            differ.addAll(this)
        }
        // A null list leaves the adapter empty; all rows rebind, and the callback runs only after
        // the notify.
        notifyDataSetChanged()
        commitCallback?.run()
    }

    fun size(): Int = differ.size
}
