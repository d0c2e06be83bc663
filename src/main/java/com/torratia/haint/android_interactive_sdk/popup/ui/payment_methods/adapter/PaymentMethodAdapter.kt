/*
 * Shows payment methods in a RecyclerView with two layouts: the CREDIT_CARD method gets a card
 * layout with a change-card button, and the others get a plain one. Each click stores an action on
 * the method before reporting it. Select goes through clickItem, while AddCard (card method with
 * no saved tokens) and ChangeCard go straight to the events listener without touching the
 * selection. The card row's description shows the token at indexPaymentTokenSelect, which
 * updateCreditCardItem points at a given token.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.payment_methods.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torratia.haint.android_interactive_sdk.databinding.ItemPaymentGatewayCreditCardBinding
import com.torratia.haint.android_interactive_sdk.databinding.ItemPaymentGatewayNormalBinding
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.IAdapter

/**
 * The payment methods, the chosen one checked. The card method shows its chosen card and a button
 * to change it; a click on it with no saved card asks to add one.
 */
class PaymentMethodAdapter : IAdapter<PaymentMethodsResponse.PaymentMethod, PaymentMethodAdapter.ViewHolder>() {

    override val differ: AsyncListDiffer<PaymentMethodsResponse.PaymentMethod> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PaymentMethodsResponse.PaymentMethod>() {
            override fun areItemsTheSame(oldItem: PaymentMethodsResponse.PaymentMethod, newItem: PaymentMethodsResponse.PaymentMethod): Boolean =
                oldItem.uid == newItem.uid

            override fun areContentsTheSame(oldItem: PaymentMethodsResponse.PaymentMethod, newItem: PaymentMethodsResponse.PaymentMethod): Boolean =
                oldItem == newItem
        })

    /**
     * The card method shows the card with this token.
     */
    fun updateCreditCardItem(token: String) {
        // Scans every method, but only a CREDIT_CARD method whose token list holds the token is
        // changed and redrawn. A method with no token list yields -1 and is skipped, and an
        // unknown token changes nothing. For example, tokens [t1, t2] with token t2 sets the index
        // to 1.
        data().forEachIndexed { index, method ->
            val tokenIndex = method.paymentToken?.indexOfFirst { it.token == token } ?: -1
            if (method.paymentCode == CREDIT_CARD && tokenIndex >= 0) {
                // The method is changed in place rather than replaced, so the row is redrawn
                // explicitly with notifyItemChanged.
                method.indexPaymentTokenSelect = tokenIndex
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Type 1 picks the credit-card layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (itemSafe(position).paymentCode == CREDIT_CARD) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            val binding = ItemPaymentGatewayCreditCardBinding.inflate(inflater, parent, false)
            ViewHolder(binding, binding.tvContent, binding.tvDescription, binding.ivCheck).apply {
                // Only the card layout has this button. It reports ChangeCard for whichever row
                // the holder shows when tapped.
                binding.btChangeCard.setOnClickListener { click(PaymentMethodsResponse.Action.ChangeCard) }
            }
        } else {
            val binding = ItemPaymentGatewayNormalBinding.inflate(inflater, parent, false)
            ViewHolder(binding, binding.tvContent, binding.tvDescription, binding.ivCheck)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemSafe(position)
        holder.tvContent.text = item.paymentName
        // Falls back to the description when there is no token list or the index is out of range.
        // For example, index -1, or index 2 with two tokens, shows the description.
        holder.tvDescription.text = item.paymentToken?.getOrNull(item.indexPaymentTokenSelect)?.cardToken ?: item.description
        holder.ivCheck.visibility = if (isSelectedItem(position)) View.VISIBLE else View.INVISIBLE
    }

    inner class ViewHolder(
        binding: ViewBinding,
        val tvContent: TextView,
        val tvDescription: TextView,
        val ivCheck: ImageView
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val method = item(bindingAdapterPosition)
                // If item gives null, noCard is false and Select is sent, and click then returns
                // at its own null check.
                val noCard = method?.paymentCode == CREDIT_CARD && method.paymentToken.isNullOrEmpty()
                click(if (noCard) PaymentMethodsResponse.Action.AddCard else PaymentMethodsResponse.Action.Select)
            }
        }

        /**
         * Only a plain choice checks the method; changing or adding a card leaves the choice as
         * it is.
         */
        fun click(action: PaymentMethodsResponse.Action) {
            val method = item(bindingAdapterPosition) ?: return
            // The action is stored on the method itself, so the listener can tell Select, AddCard
            // and ChangeCard apart from the item alone.
            method.action = action
            // Only Select goes through clickItem; the other actions reach the listener directly
            // and leave the checked row as it is.
            if (action == PaymentMethodsResponse.Action.Select) clickItem(bindingAdapterPosition, this)
            else eventsListener?.onClickedItem(bindingAdapterPosition, method)
        }
    }

    private companion object {
        /**
         * Compared with paymentCode by exact, case-sensitive equality.
         */
        const val CREDIT_CARD = "CREDIT_CARD"
    }
}
