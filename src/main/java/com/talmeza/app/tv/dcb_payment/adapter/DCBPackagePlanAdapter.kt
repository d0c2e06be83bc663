/*
 * Shows package plans in a RecyclerView, with submitted lists diffed off the main thread by
 * AsyncListDiffer, and tracks one selected position. Clicks pass the adapter position and item to
 * the listener. selectPosition only records a selection, while selectPositionWithFocus also
 * rebinds the old and new rows. Text color reflects state: an unfocused selected row shows the
 * accent color and other rows show white.
 */
package com.talmeza.app.tv.dcb_payment.adapter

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
import com.talmeza.modules.core.model.DCBPackagePlan

/**
 * Purchase Plan Adaptor
 */
class DCBPackagePlanAdapter(val context: Context) : RecyclerView.Adapter<DCBPackagePlanAdapter.DCBPackageViewHolder>() {

    /**
     * areItemsTheSame compares whole items with ==, while areContentsTheSame compares only planId.
     * With these rules, a plan whose fields change counts as a different item.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<DCBPackagePlan>() {
        override fun areItemsTheSame(oldItem: DCBPackagePlan, newItem: DCBPackagePlan): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DCBPackagePlan, newItem: DCBPackagePlan): Boolean {
            return oldItem.planId == newItem.planId
        }
    }
    private val differ = AsyncListDiffer(this, diffCallback)
    var listener: OnItemClickedListener<DCBPackagePlan>? = null
    /**
     * Index into differ.currentList of the selected plan. It starts at 0 and is left unchanged
     * when a new list is submitted.
     */
    var selectedPosition = 0
        private set

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DCBPackageViewHolder {
        return DCBPackageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_dcb_package_plan,
                parent,
                false
            )
        )
    }

    fun submitList(data: List<DCBPackagePlan>) {
        differ.submitList(data)
    }

    inner class DCBPackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val planNameView: AppCompatTextView = view.findViewById(R.id.tv_plan_name)
        val priceView: AppCompatTextView = view.findViewById(R.id.tv_plan_price)

        init {
            view.setOnClickListener {
                // NO_POSITION means the holder has no current adapter position, so the click is
                // ignored instead of indexing the list with -1.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClicked(position, differ.currentList[position])
            }

            view.setOnFocusChangeListener { _, hasFocus ->

                when {
                    // On gaining focus, the selected row turns white. On losing focus, the
                    // selected row goes back to accent and other rows to white. A focused row that
                    // is not selected keeps its current color.
                    hasFocus -> {
                        if (adapterPosition == selectedPosition) {
                            planNameView.setTextColor(context.resources.getColor(R.color.colorWhite))
                            priceView.setTextColor(context.resources.getColor(R.color.colorWhite))
                        }
                    }
                    adapterPosition == selectedPosition -> {
                        planNameView.setTextColor(context.resources.getColor(R.color.colorAccent))
                        priceView.setTextColor(context.resources.getColor(R.color.colorAccent))
                    }
                    else -> {
                        planNameView.setTextColor(context.resources.getColor(R.color.colorWhite))
                        priceView.setTextColor(context.resources.getColor(R.color.colorWhite))
                    }
                }
            }
        }
    }

    /**
     * Holds the selection before the latest change, so selectPositionWithFocus can rebind the row
     * losing selection.
     */
    private var previousPosition = 0
    private var justSelected = false

    override fun onBindViewHolder(holder: DCBPackageViewHolder, position: Int) {
        val item = differ.currentList[position]

        holder.planNameView.text = item.planName
        holder.priceView.text = item.price

        if (position == selectedPosition) {
            // The flag is consumed by the first bind of the selected row, so any later rebind of
            // that row shows accent again.
            if (justSelected) {
                // only change color when user actually selects this holder
                justSelected = false
                holder.planNameView.setTextColor(context.resources.getColor(R.color.colorWhite))
                holder.priceView.setTextColor(context.resources.getColor(R.color.colorWhite))
            } else {
                holder.planNameView.setTextColor(context.resources.getColor(R.color.colorAccent))
                holder.priceView.setTextColor(context.resources.getColor(R.color.colorAccent))
            }
        } else {
            // else other holders are reset to original state
            holder.planNameView.setTextColor(context.resources.getColor(R.color.colorWhite))
            holder.priceView.setTextColor(context.resources.getColor(R.color.colorWhite))
        }
    }

    /**
     * Records the selection without notifying, so colors change only when the affected rows are
     * next bound.
     */
    fun selectPosition(position: Int) {
        previousPosition = selectedPosition
        selectedPosition = position
    }

    /**
     * Select the view with focus state by changing its color and also returning to non-focus state
     * the view currently on focus.
     */
    fun selectPositionWithFocus(position: Int) {
        // Example: with 0 selected, a call with 2 sets previousPosition to 0 and rebinds rows 0
        // and 2, and both then show white.
        justSelected = true
        previousPosition = selectedPosition
        selectedPosition = position

        //the view currently on focus return to non-focused
        notifyItemChanged(previousPosition)
        // refresh the newly selected view
        notifyItemChanged(selectedPosition)
    }
}
