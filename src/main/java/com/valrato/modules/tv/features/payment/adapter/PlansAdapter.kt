/*
 * Lists the plans of one package and tracks a marked row separately from focus. Focus only reports
 * a position to the events listener; the mark moves only when selectItem is called. Each holder
 * wires its focus, click and key listeners once and reads its adapter position when an event
 * arrives. bind sets the mark and the texts and hands the plan's notes to a fresh
 * AttentionAdapter.
 */
package com.valrato.modules.tv.features.payment.adapter

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.PaymentPackagePlansAttentionItemBinding
import com.valrato.modules.tv.databinding.PaymentPackagePlansItemBinding
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show

/**
 * The plans of a package: name, price, description and its attention notes (feature, promotion).
 * A focused row is reported as selected; the screen marks it with selectItem. BACK and RIGHT on a
 * row go to onBackPressed and onDpadKeyRight.
 */
class PlansAdapter(private val context: Context) : IAdapter<PackagePlan, PlansAdapter.PlanViewHolder>() {

    override val differ: AsyncListDiffer<PackagePlan> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PackagePlan>() {
            override fun areItemsTheSame(oldItem: PackagePlan, newItem: PackagePlan) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PackagePlan, newItem: PackagePlan) = oldItem == newItem
        })

    /**
     * Starts at 0 and is never checked against the list size. getSelectedItem falls back to the
     * first plan when this points past the list.
     */
    private var selectedPosition = 0
    var onBackPressed: () -> Unit = {}
    var onDpadKeyRight: () -> Unit = {}

    /**
     * Both the old and the new row are rebound, so the old row loses its mark. With row 2 marked,
     * selectItem(4) rebinds rows 2 and 4.
     */
    fun selectItem(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    /** The marked plan; an empty list gives an empty plan. */
    fun getSelectedItem(): PackagePlan = item(selectedPosition) ?: item(0) ?: PackagePlan()

    inner class PlanViewHolder(val binding: PaymentPackagePlansItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder; each bind only swaps the adapter.
            binding.rvAttention.layoutManager = LinearLayoutManager(context)
            // The range check drops NO_POSITION (-1) and any position past the list.
            binding.root.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && absoluteAdapterPosition in 0 until size()) eventsListener?.onSelectedItem(absoluteAdapterPosition)
            }
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position in 0 until size()) eventsListener?.onClickedItem(position, itemSafe(position))
            }
            // Only key-down events are handled; key-up always returns false. BACK and RIGHT are
            // consumed. UP, DOWN and LEFT return false and keep the default focus movement.
            binding.root.setOnKeyListener { _, keyCode, event ->
                if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        onBackPressed()
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        onDpadKeyRight()
                        true
                    }
                    else -> false
                }
            }
        }

        fun bind(plan: PackagePlan, selected: Boolean) {
            // Drives the row's selected drawable state, which is separate from focus.
            binding.root.isSelected = selected
            binding.tvName.text = plan.name
            binding.tvPrice.text = plan.amountStr
            binding.tvDes.text = plan.displayValue
            val notes = plan.attentionData
            // The notes block is hidden when the plan has no notes.
            if (notes.isEmpty()) hide(binding.llAttention) else show(binding.llAttention)
            binding.rvAttention.adapter = AttentionAdapter(notes)
        }
    }

    private class AttentionAdapter(private val notes: List<String>) : RecyclerView.Adapter<AttentionAdapter.NoteViewHolder>() {
        class NoteViewHolder(val binding: PaymentPackagePlansAttentionItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            NoteViewHolder(PaymentPackagePlansAttentionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
            holder.binding.tvAttention.text = notes[position]
        }

        override fun getItemCount() = notes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder =
        PlanViewHolder(PaymentPackagePlansItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        // Only the row at selectedPosition is bound as marked.
        holder.bind(itemSafe(position), position == selectedPosition)
    }
}
