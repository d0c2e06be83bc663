/*
 * Cards are diffed by token on a background thread. Each row shows the card text, with a check
 * mark on the position IAdapter reports as selected, and clicks go back through clickItem with the
 * row's current position. The itemEventsListener property reads and writes IAdapter's
 * eventsListener, so Kotlin callers get property syntax.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.credit_card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torratia.haint.android_interactive_sdk.databinding.ItemPaymentOptionBinding
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.IAdapter
import com.torratia.haint.android_interactive_sdk.popup.ui.IEventListener

/**
 * The saved cards: each card's masked number, the chosen one checked.
 */
class CreditCardAdapter : IAdapter<PaymentMethodsResponse.PaymentToken, CreditCardAdapter.ViewHolder>() {

    override val differ: AsyncListDiffer<PaymentMethodsResponse.PaymentToken> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<PaymentMethodsResponse.PaymentToken>() {
        // Two entries with the same token count as the same card, so a refreshed list updates rows
        // in place.
        override fun areItemsTheSame(oldItem: PaymentMethodsResponse.PaymentToken, newItem: PaymentMethodsResponse.PaymentToken): Boolean = oldItem.token == newItem.token

        override fun areContentsTheSame(oldItem: PaymentMethodsResponse.PaymentToken, newItem: PaymentMethodsResponse.PaymentToken): Boolean = oldItem == newItem
    })

    var itemEventsListener: IEventListener<PaymentMethodsResponse.PaymentToken>?
        get() = eventsListener
        // setItemEventsListener is IAdapter's method form of this setter
        @JvmName("assignItemEventsListener") set(value) {
            eventsListener = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPaymentOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemSafe(position), isSelectedItem(position))
    }

    inner class ViewHolder(private val binding: ItemPaymentOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { clickItem(bindingAdapterPosition, this) }
        }

        fun bind(item: PaymentMethodsResponse.PaymentToken, selected: Boolean) {
            // The text is cardToken as it arrives; nothing here masks or formats it.
            binding.tvContent.text = item.cardToken
            // INVISIBLE rather than GONE keeps the check's space, so the text does not shift when
            // the choice moves to another row.
            binding.ivCheck.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }
}
