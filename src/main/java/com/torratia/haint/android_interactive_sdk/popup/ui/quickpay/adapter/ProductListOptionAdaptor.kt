/*
 * Shows a product's option groups as rows, each with a nested list of its values run by
 * ValueAdapter. A value click is routed back to selectValue with the group's row position. If the
 * value is enabled, it becomes the group's positionItemSelected, the row is redrawn, and
 * RefreshListOption gets the chosen value of every group. Sales quotas are only stored here for
 * callers to read.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.quickpay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torratia.haint.android_interactive_sdk.databinding.DetailProductOptionItemBinding
import com.torratia.haint.android_interactive_sdk.databinding.ItemProductOptionBinding
import com.torratia.haint.android_interactive_sdk.popup.model.Option
import com.torratia.haint.android_interactive_sdk.popup.model.OptionSalesQuota
import com.torratia.haint.android_interactive_sdk.popup.ui.IAdapter

/**
 * The product's option groups (colour, size...), one row each with its values side by side. A click
 * on an enabled value makes it the group's choice, and the choices of all groups go to
 * RefreshListOption so the screen can work out which values still have stock.
 */
class ProductListOptionAdaptor : IAdapter<Option, ProductListOptionAdaptor.ViewHolder>() {

    interface RefreshListOption {
        fun refreshListOption(listOptionSelect: List<Option.OptionData>)
    }

    override val differ: AsyncListDiffer<Option> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Option>() {
        override fun areItemsTheSame(oldItem: Option, newItem: Option): Boolean = oldItem.optionId == newItem.optionId

        // A change of the chosen value alone is enough to count as changed content, so the row is
        // redrawn.
        override fun areContentsTheSame(oldItem: Option, newItem: Option): Boolean =
            oldItem == newItem && oldItem.positionItemSelected == newItem.positionItemSelected
    })

    /**
     * Null means selections are still applied, but nobody is told.
     */
    private var refreshListOption: RefreshListOption? = null

    /**
     * The stock of each combination of values, as the product gives it.
     */
    var optionsSalesQuotas: List<OptionSalesQuota>? = null
        private set

    fun setRefreshListOption(listener: RefreshListOption?) {
        refreshListOption = listener
    }

    fun updateOptionsSalesQuotas(quotas: List<OptionSalesQuota>?) {
        // Only stores the list; nothing is redrawn or recomputed here.
        optionsSalesQuotas = quotas
    }

    private fun selectValue(groupPosition: Int, valuePosition: Int) {
        val group = item(groupPosition) ?: return
        // A missing group, a missing value or a disabled value is ignored, so the choice stays and
        // no listener is called.
        if (group.listOptionData?.getOrNull(valuePosition)?.enable != true) return
        group.positionItemSelected = valuePosition
        // The group is changed in place, so the row is redrawn explicitly rather than through the
        // differ.
        notifyItemChanged(groupPosition)
        // Groups whose chosen index has no value, such as -1, are left out, so the list can be
        // shorter than the number of groups. For example, colour chosen at 0 and size not chosen
        // gives a one-item list.
        refreshListOption?.refreshListOption(data().mapNotNull { it.listOptionData?.getOrNull(it.positionItemSelected) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemProductOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }

    inner class ViewHolder(private val binding: ItemProductOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One nested adapter per holder, reused across binds. Its callback reads
         * bindingAdapterPosition at click time, so a recycled holder selects within the group it
         * now shows.
         */
        private val valueAdapter = ValueAdapter { selectValue(bindingAdapterPosition, it) }

        init {
            binding.hgvOption.adapter = valueAdapter
        }

        fun bind(option: Option) {
            binding.tvName.text = option.optionName
            valueAdapter.values = option.listOptionData.orEmpty()
            valueAdapter.selected = option.positionItemSelected
            // The values and the selection are replaced wholesale with no diff, so the whole
            // nested list is redrawn.
            valueAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The values of one group: the chosen one selected, those out of stock disabled.
     */
    class ValueAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<ValueAdapter.ValueViewHolder>() {
        var values: List<Option.OptionData> = emptyList()
        /**
         * -1 means no value is drawn selected.
         */
        var selected = -1

        override fun getItemCount(): Int = values.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder =
            ValueViewHolder(DetailProductOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
            val value = values[position]
            holder.binding.tvValue.text = value.name
            // The value's look comes from the selected and enabled view states rather than
            // separate styling.
            holder.binding.clOption.isSelected = position == selected
            holder.binding.clOption.isEnabled = value.enable
            // The listener is set on each bind and reads the holder's current position;
            // selectValue checks enable again.
            holder.binding.clOption.setOnClickListener { onClick(holder.bindingAdapterPosition) }
        }

        class ValueViewHolder(val binding: DetailProductOptionItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
