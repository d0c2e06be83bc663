/*
 * Shows payment package plans as a RecyclerView list of cards, one per PaymentPackagePlan. A
 * caller pushes each new list through submitList, and AsyncListDiffer keeps the current list that
 * the item count, binding and click handler all read. Each bind picks a background by position,
 * writes a price or a promotion-amount string, and shows or hides the promotion label. Clicks go
 * to itemClickListener with the position and the plan.
 */
package com.talmeza.app.tv.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.PaymentPackagePlan
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class PaymentPackagePlanAdapter(private val context: Context) :
    RecyclerView.Adapter<PaymentPackagePlanAdapter.PaymentPackagePlanViewHolder>() {
    /**
     * Optional; while it is null, clicking a card does nothing.
     */
    var itemClickListener: OnItemClickedListener<PaymentPackagePlan>? = null

    private val diffCallback = object : DiffUtil.ItemCallback<PaymentPackagePlan>() {
        override fun areItemsTheSame(
            oldItem: PaymentPackagePlan,
            newItem: PaymentPackagePlan,
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: PaymentPackagePlan,
            newItem: PaymentPackagePlan,
        ) = oldItem.id == newItem.id
    }
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun onBindViewHolder(holder: PaymentPackagePlanViewHolder, position: Int) {
        val plan = differ.currentList[position]
        // Backgrounds cycle through four styles by position
        when (position % 4) {
            // Position 6 gives 6 % 4 = 2 and takes the plan 3 selector; position 7 leaves
            // remainder 3, which falls to else and takes the plan 4 selector.
            2 -> {
                holder.itemView.setBackgroundResource(R.drawable.payment_package_plan_3_background_selector)
            }

            1 -> {
                holder.itemView.setBackgroundResource(R.drawable.payment_package_plan_2_background_selector)
            }

            0 -> {
                holder.itemView.setBackgroundResource(R.drawable.payment_package_plan_1_background_selector)
            }

            else -> {
                holder.itemView.setBackgroundResource(R.drawable.payment_package_plan_4_background_selector)
            }
        }
        // A zero amount shows the promotion-amount string resource, so a plan with amount 0 never
        // shows its own amountStr.
        if (plan.amount == 0) {
            val monthStr = context.getString(R.string.text_payment_package_plan_promotion_amount)
            holder.priceView.text = monthStr
        } else {
            holder.priceView.text = plan.amountStr
        }

        // Both branches set visibility because holders are reused: a holder that hid the label for
        // one plan must show it again for a later plan that has a promotion name.
        if (plan.promotionName.isNullOrEmpty()) {
            holder.promotionView.visibility = View.GONE
        } else {
            holder.promotionView.text = plan.promotionName
            holder.promotionView.visibility = View.VISIBLE
        }

        holder.nameView.text = plan.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentPackagePlanViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_package_plan, parent, false)
        return PaymentPackagePlanViewHolder(view)
    }

    override fun onViewRecycled(holder: PaymentPackagePlanViewHolder) {
        super.onViewRecycled(holder)
        GlideProxy.clearView(GlideApp.with(context), holder.itemView)
    }

    /**
     * Counts the differ's list, which changes only once the diff started by submitList has been
     * applied, not at the moment submitList is called.
     */
    override fun getItemCount() = differ.currentList.size

    fun submitList(data: List<PaymentPackagePlan>) = differ.submitList(data)

    inner class PaymentPackagePlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: AppCompatTextView = view.findViewById(R.id.tv_name)
        val priceView: AppCompatTextView = view.findViewById(R.id.tv_price)
        val promotionView: AppCompatTextView = view.findViewById(R.id.tv_promotion)

        init {
            // Registered once per holder, it looks up the plan at adapterPosition when clicked, so
            // after rebinding it reports the plan now at that position.
            view.setOnClickListener {
                itemClickListener?.onItemClicked(
                    adapterPosition,
                    differ.currentList[adapterPosition]
                )
            }
            // Set up once when the holder is created rather than on each bind, using a factor of
            // 1.13 on both axes.
            Utils.applyScaleAnimation(view, 1.13F, 1.13F)
        }
    }
}
