/*
 * Shows phone partner names in a RecyclerView and colors one selected row accent, or white while
 * that row has focus or has just been pressed. Lists enter through submitList into an
 * AsyncListDiffer, whose currentList backs counting, binding and clicks. Binding and each holder's
 * focus listener both read selectedPosition. updateSelectedPosition also raises pendingFocusColor
 * and rebinds the old and new rows, while setSelectedPosition only moves the selection.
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
import com.talmeza.modules.core.model.DCBPhonePartner

class DCBPhonePartnerAdapter(val context: Context) :
    RecyclerView.Adapter<DCBPhonePartnerAdapter.DCBPPhonePartnerViewHolder>() {

    /**
     * The selected row, compared with position on bind and with adapterPosition on focus changes.
     */
    private var selectedPosition = 0
    private var previousPosition = 0
    /**
     * Cleared by the first bind of the selected row, so only that one bind draws it white instead
     * of accent.
     */
    private var pendingFocusColor = false
    var itemClickListener: OnItemClickedListener<DCBPhonePartner>? = null
    private val diffCallback = DiffCallback()
    /**
     * Computes list diffs off the main thread and dispatches the updates to this adapter; every
     * position lookup here reads its currentList.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DCBPPhonePartnerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_dcb_phone_partner, parent, false)
        return DCBPPhonePartnerViewHolder(view)
    }

    fun submitList(data: List<DCBPhonePartner>) = differ.submitList(data)

    override fun onBindViewHolder(holder: DCBPPhonePartnerViewHolder, position: Int) {
        val data = differ.currentList[position]
        holder.nameView.text = data.dcbPartnerName

        // Example: updateSelectedPosition(2) from 0 rebinds row 0 white and row 2 white once; any
        // later rebind of row 2 draws accent.
        if (position == selectedPosition) {
            if (pendingFocusColor) { // if current item was pressed
                pendingFocusColor = false // reset flag
                // set text color to white only (ignore focus state)
                holder.nameView.setTextColor(context.resources.getColor(R.color.colorWhite))

            } else {
                // set text color to accent
                holder.nameView.setTextColor(context.resources.getColor(R.color.colorAccent))
            }

        } else {
            // set text color to white
            holder.nameView.setTextColor(context.resources.getColor(R.color.colorWhite))
        }
    }

    inner class DCBPPhonePartnerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: AppCompatTextView = view.findViewById(R.id.tv_partner_name)

        init {
            // The selected row turns white on gaining focus and accent on losing it. Other rows
            // only turn white on losing focus and keep their color on gaining it.
            itemView.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->

                    // selected item turns white while focused and accent when it loses focus
                    if (hasFocus) {
                        if (adapterPosition == selectedPosition) {
                            nameView.setTextColor(context.resources.getColor(R.color.colorWhite))
                        } else {
                            // do nothing
                        }


                    } else {
                        if (adapterPosition == selectedPosition) {
                            nameView.setTextColor(context.resources.getColor(R.color.colorAccent))

                        } else {
                            nameView.setTextColor(context.resources.getColor(R.color.colorWhite))

                        }
                    }
                }
            itemView.setOnClickListener {
                val position = adapterPosition
                // Unbound holders report NO_POSITION, and indexing currentList with it would fail,
                // so the click is dropped.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener?.onItemClicked(
                    position, differ.currentList[position]
                )
            }
        }
    }

    /**
     * Notifies nothing, so visible rows keep their colors until they are rebound or change focus.
     */
    fun setSelectedPosition(position: Int) {
        previousPosition = selectedPosition
        selectedPosition = position
    }

    /**
     * Both the old and new rows are rebound, and pendingFocusColor draws the new one white, the
     * same color the focus listener gives a focused selected row.
     */
    fun updateSelectedPosition(position: Int) {
        pendingFocusColor = true // notify item component changes when item pressed

        previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }

    private class DiffCallback : DiffUtil.ItemCallback<DCBPhonePartner>() {

        /**
         * Items match only when fully equal, and contents then compare only dcbPartner.
         */
        override fun areItemsTheSame(
            oldItem: DCBPhonePartner, newItem: DCBPhonePartner
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: DCBPhonePartner,
            newItem: DCBPhonePartner
        ): Boolean = oldItem.dcbPartner == newItem.dcbPartner
    }
}
