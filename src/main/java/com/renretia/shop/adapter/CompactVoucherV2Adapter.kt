/*
 * Shows vouchers in a RecyclerView, one row per voucher, with a discount figure, a name and
 * optional condition and reference lines. onCreateViewHolder inflates a focusable row and wraps it
 * in ItemViewHolder, which looks up its text views once. onBindViewHolder then fills them from
 * mList by position and attaches the row's listeners. Focus on a row toggles the selected state of
 * its choose text. A click hands that row's Voucher to the listener given to
 * setOnItemClickListener, which must be called before any row is clicked.
 */
package com.renretia.shop.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.renretia.shop.R
import com.renretia.shop.model.Voucher
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.util.Functions
import com.renretia.shop.views.SfTextView

class CompactVoucherV2Adapter(
    activity: BaseActivity,
    list: ArrayList<Voucher>
) : BaseAdapter(activity) {

    /**
     * Read on every count and bind, so reassigning it changes what later binds show.
     */
    var mList: ArrayList<Voucher> = list

    /**
     * Stays unset until setOnItemClickListener runs; a click before then throws
     * UninitializedPropertyAccessException inside handleItemClick.
     */
    private lateinit var clickListener: OnItemClickListener

    override fun getItemCount(): Int {
        return this.mList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemRecyclerViewHolder = viewHolder as ItemViewHolder
        itemRecyclerViewHolder.name.text = this.mList[position].voucher_label
        // A null or empty label hides the line so it takes no space. The other branch sets VISIBLE
        // again because a recycled holder may still be GONE from an earlier row.
        if (this.mList[position].condition_type_label == null || this.mList[position].condition_type_label!!.isEmpty()) {
            itemRecyclerViewHolder.description.visibility = View.GONE
        } else {
            itemRecyclerViewHolder.description.visibility = View.VISIBLE
            itemRecyclerViewHolder.description.text =
                this.mList[position].condition_type_label
        }
        if (this.mList[position].reference_type_label == null || this.mList[position].reference_type_label!!.isEmpty()) {
            itemRecyclerViewHolder.reference.visibility = View.GONE
        } else {
            itemRecyclerViewHolder.reference.text =
                this.mList[position].reference_type_label
            itemRecyclerViewHolder.reference.visibility = View.VISIBLE
        }
        when {
            // Type 1 is shown as a percentage with its fraction truncated, so 15.7 appears as
            // -15%. Every other type is truncated to a whole number and formatted by
            // Functions.format.
            this.mList[position].voucher_type == 1 -> {
                itemRecyclerViewHolder.discount.text = "-" + this.mList[position].voucher_value.toInt().toString() + "%"
            }
            else -> {
                itemRecyclerViewHolder.discount.text = Functions.format(this.mList[position].voucher_value.toLong())
            }
        }
        // Both listeners are set again on each bind, so a recycled view acts on its current holder
        // and on the position captured here.
        viewHolder.itemView.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            onItemFocusChange(viewHolder, view, hasFocus)
        }
        viewHolder.itemView.setOnClickListener { view: View ->
            handleItemClick(this, position, view)
        }
    }

    companion object {
        /**
         * Copies the row's focus onto the selected state of the choose text; the view argument is
         * not used.
         */
        private fun onItemFocusChange(viewHolder: RecyclerView.ViewHolder, view: View?, hasFocus: Boolean) {
            (viewHolder as ItemViewHolder).text_bn_choose.isSelected = hasFocus
        }

        private fun handleItemClick(compactVoucherV2Adapter: CompactVoucherV2Adapter, position: Int, view: View?) {
            // Looks up the voucher by the position captured at bind time.
            compactVoucherV2Adapter.clickListener.onItemClick(compactVoucherV2Adapter.mList[position])
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewItem = layoutInflater.inflate(R.layout.item_compact_voucher_v2, viewGroup, false)
        // Rows must be focusable, or onItemFocusChange would never fire.
        viewItem.isFocusable = true
        viewItem.isFocusableInTouchMode = true
        return ItemViewHolder(viewItem)
    }

    fun setOnItemClickListener(clickListener: OnItemClickListener) {
        this.clickListener = clickListener
    }

    interface OnItemClickListener {
        fun onItemClick(voucher: Voucher)
    }

    inner class ItemViewHolder(viewItem: View) :
        RecyclerView.ViewHolder(viewItem) {
        val discount: SfTextView = viewItem.findViewById(R.id.discount)
        val name: SfTextView = viewItem.findViewById(R.id.name)
        val reference: SfTextView = viewItem.findViewById(R.id.reference)
        val description: SfTextView = viewItem.findViewById(R.id.description)
        val rl_con: RelativeLayout = viewItem.findViewById(R.id.rl_con)
        val bn_choose: LinearLayout = viewItem.findViewById(R.id.bn_choose)
        val text_bn_choose: SfTextView = viewItem.findViewById(R.id.text_bn_choose)
    }
}
