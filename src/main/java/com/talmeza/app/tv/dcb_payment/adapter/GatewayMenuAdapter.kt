/*
 * Builds a gateway menu list that mixes title rows with clickable menu rows, chosen per item by
 * its type. Lists pass through an AsyncListDiffer whose currentList feeds view types, binding,
 * clicks and key handling. Menu rows report clicks and focus changes to two listeners.
 * focusedPosition is shared by the focus and key listeners of all rows: a row that loses focus
 * other than by moving up or down inside the list is left checked.
 */
package com.talmeza.app.tv.dcb_payment.adapter

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.FastPurchaseGateway

class GatewayMenuAdapter(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: OnItemClickedListener<FastPurchaseGateway>? = null
    var focusListener: OnFocusItemListener? = null
    /**
     * Set to the row that last gained focus and reset to -1 by an in-list DPAD up or down move.
     */
    var focusedPosition = -1
    private val diffCallback = DiffCallback()
    private val differ = AsyncListDiffer(this, diffCallback)

    val currentList: MutableList<FastPurchaseGateway>
        get() = differ.currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A type of 1 yields a menu row; any other value yields a title row, which binds no data.
        if (viewType != 1) {
            // inflate title view
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_menu_gateway_title, parent, false)
            return TitleViewHolder(view)

        } else {
            // inflate menu view
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_gateway_menu, parent, false)
            return MenuViewHolder(view)
        }
    }

    /**
     * Reads type with !!, so each submitted item must carry a non-null type.
     */
    override fun getItemViewType(position: Int): Int = differ.currentList[position].type!!

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var data = differ.currentList[position]
        if (holder is MenuViewHolder) {
            holder.nameView.text = data.gatewayTextInternal
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(data: List<FastPurchaseGateway>) = differ.submitList(data)

    inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: AppCompatCheckedTextView = view.findViewById(R.id.tv_menu_name)

        init {
            nameView.setOnClickListener {
                // A holder reports NO_POSITION while it is not bound to a position. The click is
                // ignored then.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    // DO NOTHING
                } else {
                    itemClickListener?.onItemClicked(
                        adapterPosition, differ.currentList[adapterPosition]
                    )
                }
            }

            // Acts only on key-down. Returning true consumes the key and keeps focus here, while
            // false lets the default focus search move it.
            nameView.setOnKeyListener { v, keyCode, event ->

                if (event?.action == KeyEvent.ACTION_DOWN) {

                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN -> {

                            // At the last row DOWN is consumed, so focus cannot leave the bottom
                            // of the list. Elsewhere focusedPosition is cleared, so this row is
                            // not checked when focus moves down.
                            if (adapterPosition == currentList.size - 1) {
                                true

                            } else {
                                focusedPosition = -1
                                false // continue listening on next index

                            }
                        }

                        KeyEvent.KEYCODE_DPAD_UP -> {
                            // Position 1 is the top stop for UP, so focus is not moved above it
                            // from here.
                            if (adapterPosition == 1) {
                                true // consume action at the index of 1
                            } else {
                                focusedPosition = -1
                                false // continue on next index
                            }
                        }

                        else -> false
                    }
                } else {
                    false
                }
            }

            // The range check skips the listener call when adapterPosition is NO_POSITION or past
            // a shortened list.
            nameView.setOnFocusChangeListener { v, hasFocus ->
                if (differ.currentList.size > adapterPosition &&
                    adapterPosition >= 0
                ) {
                    focusListener?.onItemFocusChanged(
                        hasFocus, adapterPosition, differ.currentList[adapterPosition]
                    )
                }

                if (hasFocus) {
                    focusedPosition = adapterPosition
                    nameView.isChecked = false
                } else {
                    // Example: with focus on row 3, DPAD_RIGHT leaves focusedPosition at 3, so row
                    // 3 becomes checked. DPAD_DOWN clears it instead, so row 3 stays unchecked and
                    // row 4 takes focusedPosition 4.
                    if (focusedPosition == adapterPosition) {
                        nameView.isChecked = true
                    }
                }
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<FastPurchaseGateway>() {

        /**
         * Items match only when fully equal, and contents then compare only gatewayName.
         */
        override fun areItemsTheSame(
            oldItem: FastPurchaseGateway, newItem: FastPurchaseGateway
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: FastPurchaseGateway, newItem: FastPurchaseGateway
        ): Boolean = oldItem.gatewayName == newItem.gatewayName
    }

    /**
     * Gets each focus change of an in-range menu row, with its position and item.
     */
    interface OnFocusItemListener {
        fun onItemFocusChanged(
            hasFocus: Boolean, position: Int, data: FastPurchaseGateway
        )
    }
}
