/*
 * Base RecyclerView adapter whose list is owned by an AsyncListDiffer that each subclass supplies.
 * Every read (size, item, data, getItemCount) goes to differ.currentList, and every write submits
 * a whole new list, so changes appear only after the differ commits them.
 */
package com.valrato.modules.tv.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.ui.IEventListener

abstract class IAdapter<DataType, ViewHolderType : RecyclerView.ViewHolder?> :
    RecyclerView.Adapter<ViewHolderType>() {

    /**
     * JvmName renames the generated setter so it does not clash on the JVM with the
     * setEventsListener function below, which has the same signature.
     */
    @set:JvmName("assignEventsListener")
    var eventsListener: IEventListener<DataType>? = null

    fun setEventsListener(eventsListener: IEventListener<DataType>?) {
        this.eventsListener = eventsListener
    }

    fun add(item: DataType, commitCallback: Runnable? = null) {
        // A copy is submitted because AsyncListDiffer ignores a resubmitted instance of its
        // current list. commitCallback runs once the new list is committed.
        val list = differ.currentList.toMutableList()
        list.add(item)
        differ.submitList(list, commitCallback)
    }

    fun data(): List<DataType> {
        return differ.currentList
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    abstract val differ: AsyncListDiffer<DataType>

    fun isEmpty(): Boolean {
        return size() == 0
    }

    /**
     * item returns null for an index outside 0 until size, while itemSafe indexes directly and
     * throws for such an index.
     */
    open fun item(i: Int): DataType? {
        return if (i in 0 until size()) differ.currentList[i] else null
    }

    open fun itemSafe(i: Int): DataType {
        return differ.currentList[i]
    }

    fun refresh(
        list: List<DataType>?, commitCallback: Runnable? = null
    ) {
        // The list is submitted as is, and a null list clears the adapter.
        differ.submitList(list, commitCallback)
    }

    fun size(): Int {
        return differ.currentList.size
    }

    fun add(data: List<DataType>, commitCallback: Runnable? = null) {
        // Same copy-then-submit path as add(item); right after either call, size() can still
        // report the old list until the diff is committed.
        val list = differ.currentList.toMutableList()
        list.addAll(data)
        differ.submitList(list, commitCallback)
    }
}
