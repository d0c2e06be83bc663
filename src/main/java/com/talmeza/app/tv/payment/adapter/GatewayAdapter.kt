/*
 * Lists payment gateway names as text tiles, each tile taking one of four background selectors by
 * its position and getting a scale animation from Utils. Strings are diffed by AsyncListDiffer,
 * and a click hands the tile's position and its string to onItemClickedListener.
 */
package com.talmeza.app.tv.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class GatewayAdapter(private val context: Context) : RecyclerView.Adapter<GatewayAdapter.PackagePlanViewHolder>() {
    var onItemClickedListener: OnItemClickedListener<String>? = null
    private val differ: AsyncListDiffer<String> = AsyncListDiffer(this, GatewayAdapterDiffCallback())

    /**
     * A null list clears the adapter; the diff runs off the main thread, so the tiles change only
     * once it finishes, and a later call replaces a pending list.
     */
    fun submitList(list: List<String>?) {
        differ.submitList(list)
    }

    override fun onBindViewHolder(holder: PackagePlanViewHolder, position: Int) {
        val paymentGatewayInfo: String = differ.getCurrentList().get(position)
        // Cycle through four background styles
        if (position % 4 == 0) {
            // position % 4 repeats every four tiles, e.g. positions 0, 4 and 8 get the first
            // selector and position 6 gets the third.
            holder.itemView.setBackgroundResource(R.drawable.payment_package_plan_1_background_selector)
        } else if (position % 4 == 1) {
            holder.itemView.setBackgroundResource(R.drawable.payment_package_plan_2_background_selector)
        } else if (position % 4 == 2) {
            holder.itemView.setBackgroundResource(R.drawable.payment_package_plan_3_background_selector)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.payment_package_plan_4_background_selector)
        }
        holder.textView.setText(paymentGatewayInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackagePlanViewHolder {
        val view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_gateway, parent, false)
        return PackagePlanViewHolder(view)
    }

    override fun onViewRecycled(holder: PackagePlanViewHolder) {
        super.onViewRecycled(holder)
        // Drops any Glide request tied to the tile before the holder is reused for another item.
        GlideProxy.clearView(GlideApp.with(context), holder.itemView)
    }

    override fun getItemCount(): Int {
        return differ.getCurrentList().size
    }

    inner class PackagePlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: AppCompatTextView

        init {
            view.setOnClickListener(View.OnClickListener { view -> onClick(view) })
            Utils.applyScaleAnimation(view, 1.13f, 1.13f)
            textView = view.findViewById(R.id.tv_name)
        }

        fun onClick(view: View?) {
            val listener = onItemClickedListener
            if (listener != null) {
                val position: Int = getAdapterPosition()
                // A click can arrive while the tile is being removed or before a new list is laid
                // out, when no adapter position exists.
                if (position == RecyclerView.NO_POSITION) return
                // The position is read against the differ's current list, so the string handed on
                // matches what the tile shows.
                val item: String = differ.getCurrentList().get(position)
                listener.onItemClicked(position, item)
            }
        }
    }
}
