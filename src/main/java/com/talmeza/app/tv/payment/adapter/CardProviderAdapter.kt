/*
 * Shows card providers as checkable text rows with one selected index, starting at 0, which
 * onBindViewHolder turns into the checked state. Lists are diffed by AsyncListDiffer. A row click
 * reports position and provider to onItemClickedListener without moving the selection; the caller
 * moves it with setSelectedPosition.
 */
package com.talmeza.app.tv.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.CardProvider

class CardProviderAdapter(context: Context) : RecyclerView.Adapter<CardProviderAdapter.CardProviderViewHolder>() {
    var onItemClickedListener: OnItemClickedListener<CardProvider>? = null
    /**
     * Index into the current list, not an id, so it stays on the same row number when a new list
     * reorders providers.
     */
    private var selectedPosition = 0
    private var previousPosition = 0
    private val diffCallback: DiffUtil.ItemCallback<CardProvider> =
        object : DiffUtil.ItemCallback<CardProvider>() {
            override fun areItemsTheSame(
                oldItem: CardProvider,
                newItem: CardProvider
            ): Boolean {
                // Rows match by id, so a provider whose other fields change is rebound in place
                // instead of being removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CardProvider,
                newItem: CardProvider
            ): Boolean {
                return oldItem == newItem
            }
        }
    private val differ: AsyncListDiffer<CardProvider> = AsyncListDiffer(this, diffCallback)
    /**
     * Reads the provider at selectedPosition, so the current list must hold at least
     * selectedPosition + 1 items or get throws.
     */
    val selectedProviderId: String
        get() = differ.getCurrentList().get(selectedPosition).id

    fun setSelectedPosition(position: Int) {
        previousPosition = selectedPosition
        selectedPosition = position
        // Only the old and new rows are refreshed, e.g. moving from 2 to 5 rebinds row 2 to
        // uncheck it and row 5 to check it.
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }

    override fun onBindViewHolder(holder: CardProviderViewHolder, position: Int) {
        val cardProvider: CardProvider = differ.getCurrentList().get(position)
        holder.textView.setChecked(selectedPosition == position)
        holder.textView.setText(cardProvider.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardProviderViewHolder {
        val view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_card_provider, parent, false)
        return CardProviderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return differ.getCurrentList().size
    }

    fun submitList(data: List<CardProvider>) {
        differ.submitList(data)
    }

    inner class CardProviderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: AppCompatCheckedTextView
        fun onClick(view: View?) {
            val listener = onItemClickedListener
            if (listener != null) {
                val position: Int = getAdapterPosition()
                // NO_POSITION means the row is being removed or a new list has not been laid out
                // yet, so there is no item to report.
                if (position == RecyclerView.NO_POSITION) return
                val item: CardProvider = differ.getCurrentList().get(position)
                listener.onItemClicked(position, item)
            }
        }

        init {
            view.setOnClickListener(View.OnClickListener { view -> onClick(view) })
            textView = view.findViewById(R.id.tv_name)
        }
    }
}
