/*
 * Shows the preview rows in two layouts, chosen by whether a row carries a sub-method: rows
 * without one use the gateway layout (view type 0) and rows with one use the sub-method layout
 * (view type 1). Both layouts feed the same holder type, because each binding exposes an image
 * view and a text view under the same names. The base class keeps the list in the AsyncListDiffer,
 * and refresh passes new rows through it. Clicks reach the events listener only from sub-method
 * rows, and binding loads each icon at the icon view's current size.
 */
package com.valrato.modules.tv.features.payment_v2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.PaymentMethodItemBinding
import com.valrato.modules.tv.databinding.PaymentSubMethodItemBinding
import com.valrato.modules.tv.features.payment_v2.models.MethodDataPreview

/**
 * The method step's preview: the gateway's row (payment_method_item), then its sub-methods
 * (payment_sub_method_item). A click on a sub-method is reported to the events listener.
 */
class MethodPreviewAdapter(private val context: Context) :
    IAdapter<MethodDataPreview.Row, MethodPreviewAdapter.RowViewHolder>() {

    /**
     * Diffing decides which rows are kept, moved or rebound when a new preview replaces the old
     * one.
     */
    override val differ: AsyncListDiffer<MethodDataPreview.Row> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<MethodDataPreview.Row>() {
            // Rows match on sub-method slug. The gateway row has a null sub-method, so old and new
            // gateway rows (null == null) count as the same item and are rebound only if their
            // contents differ.
            override fun areItemsTheSame(oldItem: MethodDataPreview.Row, newItem: MethodDataPreview.Row) =
                oldItem.subMethod?.slug == newItem.subMethod?.slug
            override fun areContentsTheSame(oldItem: MethodDataPreview.Row, newItem: MethodDataPreview.Row) = oldItem == newItem
        })

    /** Shows [methodData]'s rows; [endEdgeSelected] runs once they are in. */
    fun refresh(methodData: MethodDataPreview, endEdgeSelected: () -> Unit) {
        // Wraps the Kotlin lambda in the Runnable that the base refresh takes.
        refresh(methodData.rows, Runnable { endEdgeSelected() })
    }

    /**
     * A single holder type serves both layouts. It keeps only the icon and name views that binding
     * fills.
     */
    inner class RowViewHolder(root: ViewGroup, val icon: ImageView, val name: TextView) : RecyclerView.ViewHolder(root) {
        init {
            root.isFocusable = true
            root.setOnClickListener {
                val position = absoluteAdapterPosition
                // absoluteAdapterPosition is NO_POSITION (-1) while a holder is being removed, so
                // the range check skips stale clicks. Gateway rows are focusable but never report
                // a click.
                if (position in 0 until size() && itemSafe(position).subMethod != null) {
                    eventsListener?.onClickedItem(position, itemSafe(position))
                }
            }
        }
    }

    /**
     * The values 0 and 1 must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = if (itemSafe(position).subMethod == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            // Both bindings name their views ivGateway and tvGatewayName, which lets this line and
            // the next build the same holder.
            PaymentMethodItemBinding.inflate(inflater, parent, false).run { RowViewHolder(root, ivGateway, tvGatewayName) }
        } else {
            PaymentSubMethodItemBinding.inflate(inflater, parent, false).run { RowViewHolder(root, ivGateway, tvGatewayName) }
        }
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val item = itemSafe(position)
        holder.name.text = item.name
        // On a view that has not been laid out yet, the width and height read here are 0.
        ImageProxy.loadImage(context, item.urlImg, holder.icon.width, holder.icon.height, holder.icon)
    }
}
