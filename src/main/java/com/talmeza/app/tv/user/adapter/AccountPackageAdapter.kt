/*
 * Shows a list of PaymentPackage entries as focusable cards on a TV screen. submitList hands a new
 * list to an AsyncListDiffer, which diffs it against the current one off the main thread and then
 * notifies this adapter. Binding, clicks and focus all read from the same differ.currentList, so
 * positions and items stay in step. Each card gets one of three background selectors by position
 * and shows the package name. Click and focus events go to the optional listeners with the adapter
 * position and the item there.
 */
package com.talmeza.app.tv.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.callback.OnItemFocusedListener
import com.talmeza.modules.core.model.PaymentPackage
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class AccountPackageAdapter(
    private val context: Context,
) : RecyclerView.Adapter<AccountPackageAdapter.PackageViewHolder>() {
    /**
     * Both checks use equals, so areContentsTheSame only runs for pairs that equals already
     * matched, and then it returns true; an item that equals no longer matches is treated as
     * removed and inserted rather than changed in place.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<PaymentPackage>() {
        override fun areItemsTheSame(oldItem: PaymentPackage, newItem: PaymentPackage): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PaymentPackage,
            newItem: PaymentPackage
        ): Boolean {
            return oldItem == newItem
        }
    }
    /**
     * Owns the displayed list; every read of item data below goes through currentList so it agrees
     * with the notifications the differ sends.
     */
    private val differ = AsyncListDiffer(this, diffCallback)
    var onItemClickedListener: OnItemClickedListener<PaymentPackage>? = null
    var onItemFocusedListener: OnItemFocusedListener<PaymentPackage>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        return PackageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_account_package, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val data = differ.currentList[position]
        // Backgrounds cycle every three rows: positions 0, 3 and 6 use plan 1, positions 1 and 4
        // use plan 2, and positions 2 and 5 use plan 3.
        when (position % 3) {
            0 -> {
                holder.thumbView.setBackgroundResource(R.drawable.payment_package_plan_1_background_selector)
            }
            1 -> {
                holder.thumbView.setBackgroundResource(R.drawable.payment_package_plan_2_background_selector)
            }
            else -> {
                holder.thumbView.setBackgroundResource(R.drawable.payment_package_plan_3_background_selector)
            }
        }
        holder.nameView.text = data.name
    }

    override fun onViewRecycled(holder: PackageViewHolder) {
        super.onViewRecycled(holder)
        // Called when the row leaves the screen; the thumb view is passed to GlideProxy.clearView
        // together with a Glide request manager built from the adapter's context.
        GlideProxy.clearView(GlideApp.with(context), holder.thumbView)
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(data: List<PaymentPackage>) = differ.submitList(data)

    fun getCurrentList(): List<PaymentPackage> = differ.currentList

    inner class PackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbView: AppCompatImageView = view.findViewById(R.id.iv_thumb)
        val nameView: AppCompatTextView = view.findViewById(R.id.tv_name)

        init {
            view.setOnClickListener {
                val pos = adapterPosition
                // NO_POSITION means the row is being removed or is not yet laid out, and indexing
                // currentList with it would throw.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                if (onItemClickedListener != null) onItemClickedListener?.onItemClicked(
                    pos, differ.currentList[pos]
                )
            }
            // f is the new focus state; it marks the name as selected and is passed on to the
            // scale call with factor 1.13 on both axes.
            view.setOnFocusChangeListener { _, f ->
                nameView.isSelected = f
                val pos = adapterPosition
                // Focus is reported on both gain and loss, but only while the row has a valid
                // position.
                if (onItemFocusedListener != null && pos != RecyclerView.NO_POSITION) onItemFocusedListener?.onItemFocused(
                    f, pos, differ.currentList[pos]
                )
                Utils.applyScaleAnimation(view, 1.13f, 1.13f, true, f)
            }
        }
    }
}
