/*
 * Shows payment gateways as image tiles loaded through GlideProxy at a fixed pixel size read once
 * from dimension resources in the constructor. Items are diffed by AsyncListDiffer with plain
 * equality, and currentList exposes the applied list to callers. A click reports the tile's
 * position with the gateway's slug rather than the whole item. Recycling a tile clears its Glide
 * load so a reused holder does not show the previous image.
 */
package com.talmeza.app.tv.payment.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.PaymentPackagePlan.PaymentGatewayInfo
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class GatewayAdapterV2(context: Context) : RecyclerView.Adapter<GatewayAdapterV2.PackagePlanViewHolder>() {
    /**
     * Kept for GlideApp.with in binding and recycling; assigned in the init block together with
     * the image sizes.
     */
    private val context: Context
    private val imageWidth: Int
    private val imageHeight: Int
    private val diffCallback: DiffUtil.ItemCallback<PaymentGatewayInfo> =
        object : DiffUtil.ItemCallback<PaymentGatewayInfo>() {
            override fun areItemsTheSame(
                oldItem: PaymentGatewayInfo,
                newItem: PaymentGatewayInfo
            ): Boolean {
                // Identity uses full equality, so any change to a gateway makes DiffUtil treat it
                // as a removal plus an insertion rather than an update in place.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PaymentGatewayInfo,
                newItem: PaymentGatewayInfo
            ): Boolean {
                return oldItem == newItem
            }
        }
    private val differ: AsyncListDiffer<PaymentGatewayInfo> = AsyncListDiffer(this, diffCallback)
    var onItemClickedListener: OnItemClickedListener<String>? = null
    /**
     * Reflects the last list the differ has finished applying, which can lag behind the latest
     * submitList call.
     */
    val currentList: List<PaymentGatewayInfo>
        get() = differ.getCurrentList()

    override fun onBindViewHolder(holder: PackagePlanViewHolder, position: Int) {
        val paymentGatewayInfo: PaymentGatewayInfo = differ.getCurrentList().get(position)
        // Every tile requests the same width and height, with the horizontal placeholder drawable
        // passed as resId.
        GlideProxy.loadImage(
            GlideApp.with(context),
            holder.imageView,
            paymentGatewayInfo.imageUrl,
            imgWidth = imageWidth,
            imgHeight = imageHeight,
            resId = R.drawable.background_place_holder_horizontal
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackagePlanViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_gateway_v2, parent, false)
        return PackagePlanViewHolder(view)
    }

    override fun onViewRecycled(holder: PackagePlanViewHolder) {
        super.onViewRecycled(holder)
        // Cancels the tile's image request so a late load cannot land in a holder already bound to
        // another gateway.
        GlideProxy.clearView(GlideApp.with(context), holder.itemView)
    }

    override fun getItemCount(): Int {
        return differ.getCurrentList().size
    }

    fun submitList(data: List<PaymentGatewayInfo>) {
        differ.submitList(data)
    }

    inner class PackagePlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView

        init {
            // getAdapterPosition is read once and used for both the index passed on and the
            // lookup of the slug.
            view.setOnClickListener(View.OnClickListener { view ->
                val listener = onItemClickedListener
                val position = getAdapterPosition()
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClicked(
                        position,
                        differ.getCurrentList().get(position).slug
                    )
                }
            })
            Utils.applyScaleAnimation(view, 1.13f, 1.13f)
            imageView = view.findViewById(R.id.iv_gateway)
        }
    }

    init {
        this.context = context
        val mResources: Resources = context.getResources()
        // getDimensionPixelSize converts each dimension to whole pixels for this device, so the
        // requested image size follows screen density.
        imageWidth = mResources.getDimensionPixelSize(R.dimen._105sdp)
        imageHeight = mResources.getDimensionPixelSize(R.dimen._60sdp)
    }
}
