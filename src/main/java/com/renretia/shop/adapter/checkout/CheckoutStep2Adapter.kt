/*
 * Shows the checkout payment methods in a RecyclerView, using a separate row layout for the credit
 * card method. Selection lives in each PaymentMethod's isSelect flag. A row tap runs toggleSelect,
 * redraws every row with notifyItemRangeChanged and then reports the method through
 * methodInterface. On the credit card row, the change-card button reports the method through
 * changeNumCardOfCreditCardMethod instead and leaves selection as it is.
 */
package com.renretia.shop.adapter.checkout

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.renretia.shop.R
import com.renretia.shop.adapter.BaseAdapter
import com.renretia.shop.model.PaymentMethod
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.util.ImageUtils
import com.renretia.shop.views.SfTextView

class CheckoutStep2Adapter : BaseAdapter {
    private val activity: BaseActivity
    /**
     * Holds the same PaymentMethod objects the caller passed in, so toggleSelect's flag changes
     * are visible to the caller as well.
     */
    private var paymentMethods: List<PaymentMethod>
    /**
     * While this is null, taps still change selection and redraw rows, but nothing is reported.
     */
    var methodInterface: MethodInterface? = null
    val baseUrl: String

    constructor(activity: BaseActivity, paymentMethods: List<PaymentMethod>, baseUrl: String = ""): super(activity) {
        this.activity = activity
        this.paymentMethods = paymentMethods
        this.baseUrl = baseUrl
    }



    interface MethodInterface {
        fun onSelectMethod( paymentMethod: PaymentMethod)
        fun changeNumCardOfCreditCardMethod( paymentMethod: PaymentMethod)
    }

    override fun getItemCount() = paymentMethods.size

    // View type 1 is the credit card layout, 0 every other payment method
    override fun getItemViewType(position: Int): Int {
        // The view type is chosen by payment_code alone; for example, "CREDIT_CARD" gives 1 and
        // any other code gives 0.
        return if(currentList()[position].payment_code == "CREDIT_CARD") {
            1
        } else 0
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rbSelect: RadioButton = view.findViewById(R.id.rb_select)
        val name: SfTextView = view.findViewById(R.id.name)
        val image: ImageView = view.findViewById(R.id.image)
        val rl_con: RelativeLayout = view.findViewById(R.id.rl_con)

        init {
            // A tap on rl_con reports the method without touching any isSelect flag, unlike the
            // whole-row listener set in onBindViewHolder.
            rl_con.setOnClickListener { v-> onItemClick(this,v) }
        }

        fun binding(payment: PaymentMethod) {
            name.text = payment.description
            ImageUtils.loadImageNoPlaceHolder(
                activity,
                image,
                "$baseUrl/${payment.image_highlight}",
                ImageUtils.TYPE_PAYMENT_IMAGE
            )
            rbSelect.isChecked = payment.isSelect
        }

        fun onItemClick(holder: ItemViewHolder, view: View) {
            // absoluteAdapterPosition can be NO_POSITION (-1) while a holder is being removed, so
            // the index is range-checked before use.
            if (holder.absoluteAdapterPosition >= 0 && holder.absoluteAdapterPosition < paymentMethods.size) {
                methodInterface?.onSelectMethod(paymentMethods[holder.absoluteAdapterPosition])
            }
        }
    }

    fun onPaymentItemClick(position: Int, view: View) {
        // Toggling can clear other rows' flags, so all rows are redrawn to keep their radio
        // buttons in step with the data.
        toggleSelect(position)
        notifyItemRangeChanged(0, paymentMethods.size)
        if (position >= 0 && position < paymentMethods.size) {
            methodInterface?.onSelectMethod(paymentMethods[position])
        }
    }

    inner class CreditCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rbSelect: RadioButton = view.findViewById(R.id.rb_select)
        val name: SfTextView = view.findViewById(R.id.name)
        val numberCard: TextView = view.findViewById(R.id.number_card)
        val image: ImageView = view.findViewById(R.id.image)
        val rl_con: ConstraintLayout = view.findViewById(R.id.rl_con)
        val bnChangeCard: RelativeLayout = view.findViewById(R.id.bn_change_card)
        val textChangeCard: SfTextView = view.findViewById(R.id.text_change_card)
        val rlCardInfo: RelativeLayout = view.findViewById(R.id.rl_card_info)

        init {
            bnChangeCard.apply {
                // Focus on the change-card button is mirrored into the label's selected state, so
                // the label can be styled while focused.
                onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onCardFocusChange(view, hasFocus) }
                setOnClickListener {v -> onChangeCardClick(this@CreditCardViewHolder, v)  }
            }
        }

        fun onCardFocusChange(view: View, hasFocus: Boolean) {
            textChangeCard.isSelected = hasFocus
        }

        fun onChangeCardClick(holder: CreditCardViewHolder, view: View) {
            if (holder.absoluteAdapterPosition >= 0 && holder.absoluteAdapterPosition < paymentMethods.size) {
                methodInterface?.changeNumCardOfCreditCardMethod(paymentMethods[holder.absoluteAdapterPosition])
            }
        }

        fun binding(payment: PaymentMethod) {
            name.text = payment.description
            ImageUtils.loadImageNoPlaceHolder(
                activity,
                image,
                "$baseUrl/${payment.image_highlight}",
                ImageUtils.TYPE_PAYMENT_IMAGE
            )
            rbSelect.isChecked = payment.isSelect
            // Visibility of the card number and button is set only when the method has at least
            // one card.
            if(!payment.listCard.isNullOrEmpty()) {
                // Shows the first card flagged as selected; with cards [A unselected, B selected],
                // B's cardToken is displayed.
                val info = payment.listCard?.find { it.isSelect }
                if (info != null) {
                    numberCard.text = info.cardToken
                    numberCard.isVisible = true
                    bnChangeCard.isVisible = true

                } else {
                    numberCard.isVisible = false
                    bnChangeCard.isVisible = false
                }

            }

        }
    }

    fun onCardInfoClick(position: Int, view: View) {
        toggleSelect(position)
        notifyItemRangeChanged(0, paymentMethods.size)
        if (position >= 0 && position < paymentMethods.size) {
            methodInterface?.onSelectMethod(paymentMethods[position])
        }
    }

    fun currentList(): List<PaymentMethod> {
        return paymentMethods
    }

    // Deselects every other method and flips the selection of the one at position
    fun toggleSelect(position: Int) {
        // Example: if index 2 is selected and position is 1, index 2 is cleared and index 1
        // becomes true. If position is 2, index 2 flips to false, leaving nothing selected. An
        // out-of-range position clears every flag and sets none.
        paymentMethods.onEachIndexed { index, paymentMethod ->
            if(index != position) paymentMethod.isSelect = false
        }

        if (position >= 0 && position < paymentMethods.size)  paymentMethods[position].isSelect = !paymentMethods[position].isSelect
    }

    /**
     * Returns null when no method is selected, and the first match if several are flagged.
     */
    fun getCurrentSelected() = paymentMethods.find { it.isSelect }

    /**
     * viewType 1 inflates the credit card layout, and anything else inflates the plain row. Both
     * root views are made focusable, including in touch mode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if(viewType == 1) {
        val view = layoutInflater.inflate(R.layout.item_credit_card_method, parent, false).apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        CreditCardViewHolder(view)
    } else {
        val view = layoutInflater.inflate(R.layout.item_checkout_step2, parent, false).apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        ItemViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ItemViewHolder) {
            holder.binding(paymentMethods[position])
            // The lambda captures position at bind time, which stays correct because each toggle
            // rebinds every row through notifyItemRangeChanged.
            holder.itemView.setOnClickListener { onPaymentItemClick(position, it) }

        } else if(holder is CreditCardViewHolder) {
            holder.binding(paymentMethods[position])
            // On the credit card row only rlCardInfo selects the method, so taps on the
            // change-card button do not toggle selection.
            holder.rlCardInfo.setOnClickListener{
                onCardInfoClick(position, it)
            }
        }
    }

}
