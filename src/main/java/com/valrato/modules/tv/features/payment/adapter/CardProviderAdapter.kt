/*
 * Lists the card providers of the card gateway, showing only each provider's name. The chosen
 * provider lives in currentCardProvider, which a click sets before reporting to eventsListener.
 * Until a provider with a non-empty id is chosen, its getter falls back to the first item, and to
 * the default CardProvider when the list is empty. BACK pressed on a row calls
 * hideCardProviderView, which the screen sets.
 */
package com.valrato.modules.tv.features.payment.adapter

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.payment.CardProvider
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.PaymentCardGatewayItemBinding

/**
 * The card providers of the card gateway. A click makes the provider current and is reported;
 * BACK on the list calls hideCardProviderView.
 */
class CardProviderAdapter : IAdapter<CardProvider, CardProviderAdapter.CardProviderViewHolder>() {

    override val differ: AsyncListDiffer<CardProvider> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<CardProvider>() {
            // Providers are matched by id alone, so changed fields update the row in place.
            override fun areItemsTheSame(oldItem: CardProvider, newItem: CardProvider) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: CardProvider, newItem: CardProvider) = oldItem == newItem
        })

    /** The chosen provider; the first one until a click chooses another. */
    var currentCardProvider: CardProvider = CardProvider()
        get() = if (field.id.isEmpty()) item(0) ?: field else field
    /**
     * A no-op until the screen assigns it.
     */
    var hideCardProviderView: () -> Unit = {}

    inner class CardProviderViewHolder(val binding: PaymentCardGatewayItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                // The bounds check skips clicks while the holder has no valid position.
                if (position in 0 until size()) {
                    // Set before the report so a listener reading currentCardProvider sees the
                    // clicked provider.
                    currentCardProvider = itemSafe(position)
                    eventsListener?.onClickedItem(position, currentCardProvider)
                }
            }
            // Only the ACTION_DOWN of BACK is consumed; its ACTION_UP and every other key return
            // false.
            binding.root.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    hideCardProviderView()
                    true
                } else false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardProviderViewHolder =
        CardProviderViewHolder(PaymentCardGatewayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CardProviderViewHolder, position: Int) {
        // Only the provider name is bound on each row.
        holder.binding.tvCardType.text = itemSafe(position).name
    }
}
