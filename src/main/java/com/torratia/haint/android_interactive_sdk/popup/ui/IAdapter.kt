package com.torratia.haint.android_interactive_sdk.popup.ui

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

abstract class IAdapter<DataType, ViewHolderType : RecyclerView.ViewHolder> : RecyclerView.Adapter<ViewHolderType>() {

    // Abstract property to be implemented by subclasses
    abstract val differ: AsyncListDiffer<DataType>

    var eventsListener: IEventListener<DataType>? = null

    fun setItemEventsListener(listener: IEventListener<DataType>?) {
        eventsListener = listener
    }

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

    // The item marked as chosen, and the one last clicked: -1 when none.
    private var selectItemPosition = -1
    private var clickItemPosition = -1

    /**
     * Replaces the list and clears both positions; the callback runs once the list is committed.
     */
    fun bind(data: List<DataType>?, commitCallback: Runnable? = null) {
        selectItemPosition = -1
        clickItemPosition = -1
        differ.submitList(data?.toList(), commitCallback)
    }

    fun getCurrentSelectItemPosition(): Int = selectItemPosition

    @get:JvmName("currentSelectItemPositionValue")
    val currentSelectItemPosition: Int get() = selectItemPosition

    fun isSelectedItem(position: Int): Boolean = position == selectItemPosition

    fun selectItem(position: Int) {
        val previous = selectItemPosition
        selectItemPosition = position
        if (previous in 0..<size()) notifyItemChanged(previous)
        if (position in 0..<size()) notifyItemChanged(position)
    }

    fun updateClickItemPosition(position: Int) {
        clickItemPosition = position
    }

    /**
     * Moves the choice to the item last clicked and returns its position, or -1 when none was.
     */
    fun updateSelectAndClickItem(): Int {
        if (clickItemPosition !in 0..<size()) return -1
        selectItem(clickItemPosition)
        return clickItemPosition
    }

    /**
     * A click on a row chooses it and tells the listener.
     */
    protected fun clickItem(position: Int, viewHolder: RecyclerView.ViewHolder?) {
        val data = item(position) ?: return
        updateClickItemPosition(position)
        selectItem(position)
        eventsListener?.onClickedItem(position, data)
        eventsListener?.onClickedItem(position, data, viewHolder)
    }
}
