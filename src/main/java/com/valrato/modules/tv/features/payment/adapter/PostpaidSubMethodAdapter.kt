/*
 * Lists the postpaid gateway's sub-methods and reports a click on one together with its item. Each
 * holder wires its click and key listeners once and reads its adapter position when a click
 * arrives. Binding sets the name and loads the icon.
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
import com.valrato.modules.tv.databinding.PaymentPostpaidSubMethodItemBinding

/**
 * The postpaid gateway's sub-methods (OTP, password): one row each, its icon and name. A click is
 * reported; BACK on a row calls the callback given to setOnBackPressed.
 */
class PostpaidSubMethodAdapter(private val context: Context) :
    IAdapter<PackagePlan.PaymentGatewayInfo.SubMethod, PostpaidSubMethodAdapter.SubMethodViewHolder>() {

    override val differ: AsyncListDiffer<PackagePlan.PaymentGatewayInfo.SubMethod> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PackagePlan.PaymentGatewayInfo.SubMethod>() {
            // Sub-methods are matched by methodSlug. A changed name or image under the same slug
            // is treated as a content change.
            override fun areItemsTheSame(oldItem: PackagePlan.PaymentGatewayInfo.SubMethod, newItem: PackagePlan.PaymentGatewayInfo.SubMethod) =
                oldItem.methodSlug == newItem.methodSlug
            override fun areContentsTheSame(oldItem: PackagePlan.PaymentGatewayInfo.SubMethod, newItem: PackagePlan.PaymentGatewayInfo.SubMethod) =
                oldItem == newItem
        })

    /**
     * This is a no-op until setOnBackPressed is called, yet the key listener still consumes BACK.
     */
    private var onBackPressed: () -> Unit = {}

    fun setOnBackPressed(callback: () -> Unit) {
        onBackPressed = callback
    }

    inner class SubMethodViewHolder(val binding: PaymentPostpaidSubMethodItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                // Drops NO_POSITION (-1) and any position past the list.
                if (position in 0 until size()) eventsListener?.onClickedItem(position, itemSafe(position))
            }
            // Only the key-down of BACK is handled and consumed. Its key-up and every other key
            // return false.
            binding.root.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    onBackPressed()
                    true
                } else false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubMethodViewHolder =
        SubMethodViewHolder(PaymentPostpaidSubMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SubMethodViewHolder, position: Int) {
        val item = itemSafe(position)
        holder.binding.tvGatewayName.text = item.name
        // The icon is requested at the image view's current width and height.
        ImageProxy.loadImage(context, item.image, holder.binding.ivGateway.width, holder.binding.ivGateway.height, holder.binding.ivGateway)
    }
}
