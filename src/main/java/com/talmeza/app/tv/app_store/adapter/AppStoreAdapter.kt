/*
 * Renders App entries as horizontal cards with an image, a title and an optional description. It
 * uses the same layout, title rules, focus styling and listener calls as AppAdapter, but loads a
 * different image field and diffs with AppStoreDiffCallback. submitList hands the list to an
 * AsyncListDiffer, whose background diff is then applied to this adapter. getItemCount, binding
 * and both listeners all read differ.currentList. Listeners are plain properties that are checked
 * for null at each event.
 */
package com.talmeza.app.tv.app_store.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.callback.OnItemFocusedListener
import com.talmeza.modules.core.model.App
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class AppStoreAdapter(
    private val context: Context
) : RecyclerView.Adapter<AppStoreAdapter.AppHorizontalViewHolder>() {
    /**
     * Both sizes come from the same horizontal dimension resources AppAdapter uses and are fixed
     * for the adapter's lifetime.
     */
    private val imageWidth: Int = context.resources.getDimensionPixelSize(R.dimen.vod_horizontal_image_width)
    private val imageHeight: Int = context.resources.getDimensionPixelSize(R.dimen.vod_horizontal_image_height)

    var clickListener: OnItemClickedListener<App>? = null
    var focusListener: OnItemFocusedListener<App>? = null

    private val diffCallback = AppStoreDiffCallback()
    /**
     * The differ is bound to this adapter, so the row updates from each submitted list are sent
     * here.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    fun submitList(data: List<App>) {
        differ.submitList(data)
    }

    /**
     * This is the differ's latest applied list, so a list just passed to submitList may appear
     * here only after its background diff has been applied.
     */
    val currentList: List<App>
        get() = differ.currentList

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHorizontalViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_app_store_item_horizontal, parent, false)
        return AppHorizontalViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppHorizontalViewHolder, position: Int) {
        // Loads image, where AppAdapter loads horizontalImage. A null URL is passed on as an
        // empty string.
        GlideProxy.loadImage(
            GlideApp.with(context),
            holder.imageView,
            differ.currentList[position].image ?: "",
            imgWidth = imageWidth,
            imgHeight = imageHeight,
            resId = R.drawable.background_place_holder_horizontal)
        val description = differ.currentList[position].description ?: ""
        // A missing name or description is treated as empty text. A card with name "Chess" and
        // description "Board game" shows both. With only "Board game", that text moves into the
        // title view and the description view turns INVISIBLE.
        val title = differ.currentList[position].name ?: ""
        if (title == description) {
            holder.titleView.text = title
            holder.descView.visibility = View.INVISIBLE
        } else if (description.isEmpty() && title.isNotEmpty()) {
            holder.titleView.text = title
            holder.descView.visibility = View.INVISIBLE
        } else if (description.isNotEmpty() && title.isEmpty()) {
            holder.titleView.text = description
            holder.descView.visibility = View.INVISIBLE
        } else {
            holder.titleView.text = title
            holder.descView.text = description
            holder.descView.visibility = View.VISIBLE
        }
    }

    override fun onViewRecycled(holder: AppHorizontalViewHolder) {
        super.onViewRecycled(holder)
        // The image view is handed to GlideProxy.clearView as the holder goes back to the pool,
        // before another position is bound to it.
        GlideProxy.clearView(GlideApp.with(context), holder.imageView)
    }

    inner class AppHorizontalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.iv_vod)
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val descView: AppCompatTextView = view.findViewById(R.id.tv_des)
        val highlightView: View = view.findViewById(R.id.v_highlight_item)

        init {
            view.setOnClickListener {
                // The check skips the listener when adapterPosition is -1, because that value
                // cannot index currentList.
                if (adapterPosition > -1) {
                    clickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
                }
            }

            view.setOnFocusChangeListener { _, focused ->
                if (adapterPosition > -1) {
                    focusListener?.onItemFocused(focused, adapterPosition, differ.currentList[adapterPosition])
                }
                // Selection state, the highlight and the 1.13 scale call all follow the focus
                // flag, even when the position is -1.
                titleView.isSelected = focused
                descView.isSelected = focused
                highlightView.visibility = if (focused) View.VISIBLE else View.GONE
                Utils.applyScaleAnimation(view, 1.13f, 1.13f, true, focused)
            }
        }
    }
}
