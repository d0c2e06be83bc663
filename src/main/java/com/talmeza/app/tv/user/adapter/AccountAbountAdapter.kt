/*
 * Shows a list of AccountAbout entries as screen-wide images in a RecyclerView, each loaded from
 * the entry's drawable resource through GlideProxy. Lists arrive through submitList and are diffed
 * off the main thread by an AsyncListDiffer. Binding, item counts and clicks all read that
 * differ's currentList. A click reports the position and item to itemClickListener, focus toggles
 * a highlight view, and a recycled holder has its image load cleared.
 */
package com.talmeza.app.tv.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.AccountAbout
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class AccountAbountAdapter(private val context: Context) :
    RecyclerView.Adapter<AccountAbountAdapter.AccountAboutViewHolder>() {

    /**
     * Read once when the adapter is built, so later display changes do not affect this instance.
     */
    private val screenWidth: Int = context.resources.displayMetrics.widthPixels
    /**
     * The height is the width divided by 1.78, with the fraction dropped: a 1920-pixel-wide screen
     * gives 1920 / 1.78 = 1078.65, stored as 1078.
     */
    private val imageHeight: Int = (screenWidth / 1.78).toInt()

    /**
     * Optional; while it is null, clicks are dropped.
     */
    var itemClickListener: OnItemClickedListener<AccountAbout>? = null

    /**
     * Items match only when they are equal, and matched items are rebound only if their names
     * differ.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<AccountAbout>() {
        override fun areItemsTheSame(oldItem: AccountAbout, newItem: AccountAbout): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AccountAbout, newItem: AccountAbout): Boolean {
            return oldItem.name == newItem.name
        }
    }

    /**
     * The diff runs on a background thread and its result is posted to this adapter; currentList
     * is a read-only snapshot that each submit replaces.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun onBindViewHolder(holder: AccountAboutViewHolder, position: Int) {
        val item = differ.currentList[position]
        // The screen width and imageHeight are passed as the target size, so every row loads at
        // the same dimensions.
        GlideProxy.loadImage(GlideApp.with(context),
            holder.thumbView, resId = item.drawableId, imgWidth = screenWidth,
            imgHeight = imageHeight)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountAboutViewHolder {
        return AccountAboutViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_account_about, parent, false))
    }

    override fun onViewRecycled(holder: AccountAboutViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the load keeps a recycled holder from showing, or later receiving, the previous
        // row's image.
        GlideProxy.clearView(GlideApp.with(context), holder.thumbView)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class AccountAboutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbView: AppCompatImageView = view.findViewById(R.id.iv_thumb)
        private val highlightView: View = view.findViewById(R.id.v_highlight_item)

        init {
            view.setOnClickListener {
                // NO_POSITION appears while the holder is being removed or rebound. Clicks at that
                // moment are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
                }
            }

            // The highlight follows focus rather than clicks, so it moves with D-pad navigation.
            view.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    highlightView.visibility = View.VISIBLE
                } else {
                    highlightView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * AsyncListDiffer ignores a second submit of the same list instance, so callers must pass a
     * new list for changes to appear.
     */
    fun submitList(data: MutableList<AccountAbout>) {
        differ.submitList(data)
    }
}
