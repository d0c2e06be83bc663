package com.torratia.haint.android_interactive_sdk.popup.ui.payment_methods.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torratia.haint.android_interactive_sdk.databinding.ItemPaymentGatewayNormalBinding
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.IAdapter
import com.torratia.haint.android_interactive_sdk.popup.ui.IEventListener

/**
 * The payment methods. A click on the card method with no saved card asks to add one; the chosen method shows checked.
 */
class PaymentMethodAdapter : IAdapter<PaymentMethodsResponse.PaymentMethod, PaymentMethodAdapter.ViewHolder>() {

    override val differ: AsyncListDiffer<PaymentMethodsResponse.PaymentMethod> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<PaymentMethodsResponse.PaymentMethod>() {
        override fun areItemsTheSame(oldItem: PaymentMethodsResponse.PaymentMethod, newItem: PaymentMethodsResponse.PaymentMethod): Boolean = oldItem.uid == newItem.uid

        override fun areContentsTheSame(oldItem: PaymentMethodsResponse.PaymentMethod, newItem: PaymentMethodsResponse.PaymentMethod): Boolean = oldItem == newItem
    })

    fun setItemEventsListener(listener: IEventListener<PaymentMethodsResponse.PaymentMethod>?) {
        eventsListener = listener
    }

    /**
     * The card method shows the card with this token.
     */
    fun updateCreditCardItem(token: String) {
        data().forEachIndexed { index, method ->
            val tokenIndex = method.paymentToken?.indexOfFirst { it.token == token } ?: -1
            if (method.paymentCode == "CREDIT_CARD" && tokenIndex >= 0) {
                method.indexPaymentTokenSelect = tokenIndex
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPaymentGatewayNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemSafe(position), isSelectedItem(position))
    }

    inner class ViewHolder(private val binding: ItemPaymentGatewayNormalBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { clickItem(bindingAdapterPosition, this) }
        }

        fun bind(item: PaymentMethodsResponse.PaymentMethod, selected: Boolean) {
            binding.tvContent.text = item.paymentName
            binding.tvDescription.text = item.paymentToken?.getOrNull(item.indexPaymentTokenSelect)?.cardToken ?: item.description
            binding.ivCheck.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }
}
