/*
 * Lists the payment gateways and tracks the chosen one by slug rather than by position.
 * selectedItem holds the chosen gateway, and selectedPosition looks its slug up in the current
 * list on each read. The mark therefore follows the gateway when a refresh reorders the list, and
 * drops to -1 when the gateway is gone. A click updates selectedItem, rebinds the rows whose mark
 * changed, then reports to eventsListener. BACK and DPAD_RIGHT key presses go to the callbacks set
 * through setOnBackPressed and setOnKeyRightMenu.
 */
package com.valrato.modules.tv.features.payment.adapter

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.PaymentGatewayItemBinding
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show

/**
 * The payment gateway menu: one row a gateway (logo, name, promotion). A clicked row becomes the
 * selected gateway, kept across list refreshes; BACK and RIGHT on a row go to the callbacks the
 * screen sets.
 */
class GatewayAdapter(private val context: Context) :
    IAdapter<PackagePlan.PaymentGatewayInfo, GatewayAdapter.GatewayViewHolder>() {

    override val differ: AsyncListDiffer<PackagePlan.PaymentGatewayInfo> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PackagePlan.PaymentGatewayInfo>() {
            // Gateways are identified by slug, the same key selectedPosition uses.
            override fun areItemsTheSame(oldItem: PackagePlan.PaymentGatewayInfo, newItem: PackagePlan.PaymentGatewayInfo) =
                oldItem.slug == newItem.slug

            override fun areContentsTheSame(oldItem: PackagePlan.PaymentGatewayInfo, newItem: PackagePlan.PaymentGatewayInfo) =
                oldItem == newItem
        })

    /**
     * Null until the first click, which makes selectedPosition -1.
     */
    private var selectedItem: PackagePlan.PaymentGatewayInfo? = null
    /**
     * Searched again on every read. For example, if the chosen slug sits at index 2 and a refresh
     * puts a new gateway first, this returns 3; if the slug is missing, indexOfFirst gives -1.
     */
    private val selectedPosition: Int
        get() = selectedItem?.let { sel -> differ.currentList.indexOfFirst { it.slug == sel.slug } } ?: -1
    /**
     * Both callbacks are no-ops until the screen sets them.
     */
    private var onBackPressed: () -> Unit = {}
    private var onKeyRightMenu: () -> Unit = {}

    /**
     * Resolved through selectedPosition, so it reflects the current list, not the stored
     * selectedItem object.
     */
    val itemSelected: PackagePlan.PaymentGatewayInfo?
        get() = item(selectedPosition)

    fun currentSelectedPosition(): Int = selectedPosition

    fun setOnBackPressed(callback: () -> Unit) {
        onBackPressed = callback
    }

    fun setOnKeyRightMenu(callback: () -> Unit) {
        onKeyRightMenu = callback
    }

    inner class GatewayViewHolder(val binding: PaymentGatewayItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position in 0 until size()) {
                    // Read before selectedItem changes, so it is the old row's position.
                    val previous = selectedPosition
                    selectedItem = itemSafe(position)
                    // Rebinds only when the mark moves; clicking the selected row again just
                    // reports the click.
                    if (previous != position) {
                        notifyItemChanged(previous)
                        notifyItemChanged(position)
                    }
                    // Reported after the selection is updated, so itemSelected already returns
                    // this gateway.
                    eventsListener?.onClickedItem(position, itemSafe(position))
                }
            }
            binding.root.setOnKeyListener { _, keyCode, event ->
                if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        onBackPressed()
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        onKeyRightMenu()
                        true
                    }
                    else -> false
                }
            }
        }

        fun bind(data: PackagePlan.PaymentGatewayInfo, selected: Boolean) {
            // The selected state on the root is what marks the chosen gateway.
            binding.root.isSelected = selected
            binding.tvGatewayName.text = data.name
            binding.tvGatewayPromotion.text = data.promotionInfo
            // Shown or hidden on every bind because holders are recycled between gateways with and
            // without a promotion.
            if (data.promotionInfo.isEmpty()) hide(binding.tvGatewayPromotion) else show(binding.tvGatewayPromotion)
            ImageProxy.loadImage(context, data.imageV2, binding.ivGateway.width, binding.ivGateway.height, binding.ivGateway)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GatewayViewHolder =
        GatewayViewHolder(PaymentGatewayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GatewayViewHolder, position: Int) {
        // selectedPosition is recomputed for each bound row, which means a scan of the list per
        // bind.
        holder.bind(itemSafe(position), position == selectedPosition)
    }
}
