/*
 * Shows the login menu as a list of id and title pairs and highlights one selected row. New lists
 * go through updateData into an AsyncListDiffer, which compares rows by id in the background and
 * then updates the rows. When a row's title view gains focus, its view holder reports this to the
 * shared onFocusChanged lambda. That lambda calls selectItem, which moves the selection and
 * rebinds the old and new rows so that bind can recompute each row's highlight.
 */
package com.valrato.modules.tv.features.login.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.databinding.LoginItemMenuBinding

class MenuLoginAdapter : RecyclerView.Adapter<MenuLoginAdapter.MenuLoginViewHolder>() {
    /**
     * Reads the differ's current list on each access, so it lags behind updateData until the
     * background diff has been applied.
     */
    val data
        get() : MutableList<Pair<Int, String>> = differ.currentList
    /**
     * Index of the highlighted row; it is not reset when a new list is submitted, so it may point
     * past a shorter list.
     */
    var selectedPosition = 0
        private set
    private var previousPosition = 0
    /**
     * Rebinds only the rows that change: moving from 0 to 2 sets previousPosition to 0 and rebinds
     * rows 0 and 2, while selecting 2 again rebinds nothing.
     */
    fun selectItem(position: Int) {
        try {
            if (selectedPosition != position) {
                previousPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
            } else {
                previousPosition = selectedPosition
                selectedPosition = position
            }
        } catch (e: Exception) {
            // The list is busy laying out, so the two rows are rebound once it has finished.
            val oldRow = previousPosition
            val newRow = selectedPosition
            Handler(Looper.getMainLooper()).post {
                notifyItemChanged(oldRow)
                notifyItemChanged(newRow)
            }
        }
    }

    /**
     * Rows with the same id are treated as the same item, so a changed title on an existing id is
     * applied as a content change in place rather than as a remove and insert.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Pair<Int, String>>() {
        override fun areItemsTheSame(
            oldItem: Pair<Int, String>,
            newItem: Pair<Int, String>
        ): Boolean {
            return oldItem.first == newItem.first
        }

        override fun areContentsTheSame(
            oldItem: Pair<Int, String>,
            newItem: Pair<Int, String>
        ): Boolean {
            return oldItem == newItem
        }
    }
    val differ = AsyncListDiffer(this, diffCallback)
    /**
     * Selects a row only when it gains focus and its position is within the list, which filters
     * out the -1 reported by a holder that is not bound to a row.
     */
    private var onFocusChanged: ((MenuLoginViewHolder, View, Boolean) -> Unit) =
        { holder, _, hasFocus ->
            if (hasFocus && holder.absoluteAdapterPosition >= 0 && holder.absoluteAdapterPosition < differ.currentList.size) {
                selectItem(holder.absoluteAdapterPosition)
            }
        }

    inner class MenuLoginViewHolder(private val binding: LoginItemMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder; the position is read when focus changes, so a recycled holder
            // still reports the row it currently shows.
            binding.tvTitle.onFocusChangeListener =
                View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                    onFocusChanged.invoke(
                        this,
                        v,
                        hasFocus
                    )
                }
        }

        fun bind(data: Pair<Int, String>) {
            with(binding) {
                tvTitle.text = data.second
                // Works only because selectItem rebinds both affected rows; otherwise the old row
                // would stay highlighted.
                tvTitle.isSelected = selectedPosition == absoluteAdapterPosition
            }
        }
    }

    override fun getItemCount(): Int = differ.currentList.size
    fun updateData(data: MutableList<Pair<Int, String>>) {
        this.differ.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuLoginViewHolder {
        val binding = LoginItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuLoginViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuLoginViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }
}
