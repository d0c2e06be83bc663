package com.torratia.haint.android_interactive_sdk.popup.ui

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

abstract class IAdapter<DataType, ViewHolderType : RecyclerView.ViewHolder> : RecyclerView.Adapter<ViewHolderType>() {

    // Abstract property to be implemented by subclasses
    abstract val differ: AsyncListDiffer<DataType>

    var eventsListener: IEventListener<DataType>? = null

    /**
     * Read-only snapshot. Changes happen only through submitList.
     */
    fun data(): List<DataType> = differ.currentList

    fun size(): Int = differ.currentList.size

    /**
     * Out-of-range positions return null. For example, with size 3, item(3) is null, while
     * itemSafe(3) throws.
     */
    open fun item(position: Int): DataType? = if (position in 0..<size()) differ.currentList[position] else null

    open fun itemSafe(position: Int): DataType = differ.currentList[position]

    fun isEmpty(): Boolean = size() == 0

    /**
     * A null list clears the adapter.
     */
    fun refresh(data: List<DataType>?, commitCallback: Runnable? = null) {
        differ.submitList(data, commitCallback)
    }

    fun add(item: DataType, commitCallback: Runnable? = null) {
        // A new list is built because AsyncListDiffer ignores a resubmitted identical instance.
        val currentList = differ.currentList.toMutableList()
        currentList.add(item)
        differ.submitList(currentList, commitCallback)
    }

    fun add(data: List<DataType>, commitCallback: Runnable? = null) {
        val currentList = differ.currentList.toMutableList()
        currentList.addAll(data)
        differ.submitList(currentList, commitCallback)
    }

    override fun getItemCount(): Int = differ.currentList.size
}
