/*
 * Shows the episodes of a VOD detail page as cards in a RecyclerView. Each card is either a
 * vertical card with the standing image or a horizontal card with the thumbnail, depending on
 * imageType. Lists passed to submitList are diffed by AsyncListDiffer, and its currentList is the
 * list that getItemCount, binding and both click handlers read. Focus shows a card's highlight and
 * title and passes the focus flag to a scale animation. Image pixel sizes are read once when the
 * adapter is built.
 */
package com.talmeza.app.tv.vod.adapter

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
import com.talmeza.modules.core.model.VodDetails
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class VodDetailAnthologyAdapter(private val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each click passes it the adapter position and the episode taken from currentList; while it
     * is null, clicks do nothing.
     */
    var itemClickListener: OnItemClickedListener<VodDetails.Episode>? = null
    private val verticalImageWidth: Int
    private val verticalImageHeight: Int
    private val horizontalImageWidth: Int
    private val horizontalImageHeight: Int
    /**
     * Only "standing_image" selects the vertical layout; the default and any other value give the
     * horizontal one. Changing it does not rebind anything, so it should be set before the list is
     * shown.
     */
    var imageType: String = "small_image"

    inner class VodVerticalViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val thumbnail: AppCompatImageView = view.findViewById(R.id.iv_vod)
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val highlightView: View = view.findViewById(R.id.v_highlight_item)

        init {
            view.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is detached or its item is being
                // removed, and indexing currentList with it would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
            view.setOnFocusChangeListener { _, hasFocus ->
                titleView.isSelected = hasFocus
                if (hasFocus) {
                    highlightView.visibility = View.VISIBLE
                    titleView.visibility = View.VISIBLE
                } else {
                    highlightView.visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the hidden title's space in the layout.
                    titleView.visibility = View.INVISIBLE
                }
                Utils.applyScaleAnimation(view, 1.13f, 1.13f, true, hasFocus)
            }
        }
    }

    inner class VodHorizontalViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val thumbnail: AppCompatImageView = view.findViewById(R.id.iv_vod)
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val highlightView: View = view.findViewById(R.id.v_highlight_item)

        init {
            view.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
            view.setOnFocusChangeListener { _, hasFocus ->
                titleView.isSelected = hasFocus
                if (hasFocus) {
                    highlightView.visibility = View.VISIBLE
                    titleView.visibility = View.VISIBLE
                } else {
                    highlightView.visibility = View.GONE
                    titleView.visibility = View.INVISIBLE
                }
                Utils.applyScaleAnimation(view, 1.13f, 1.13f, true, hasFocus)
            }
        }
    }

    /**
     * The sizes are resolved to pixels once here; onBindViewHolder uses the vertical pair for
     * standing images and the horizontal pair for thumbnails.
     */
    init {
        verticalImageWidth = context.resources.getDimensionPixelSize(R.dimen.vod_detail_related_video_vertical_image_width)
        verticalImageHeight = context.resources.getDimensionPixelSize(R.dimen.vod_detail_related_video_vertical_image_height)
        horizontalImageWidth = context.resources.getDimensionPixelSize(R.dimen.vod_detail_related_video_horizontal_image_width)
        horizontalImageHeight = context.resources.getDimensionPixelSize(R.dimen.vod_detail_related_video_horizontal_image_height)
    }

    private val diffCallback = object : DiffUtil.ItemCallback<VodDetails.Episode>() {
        override fun areItemsTheSame(
            oldItem: VodDetails.Episode,
            newItem: VodDetails.Episode
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: VodDetails.Episode,
            newItem: VodDetails.Episode
        ): Boolean = oldItem.id == newItem.id
    }

    /**
     * Property initializers run in textual order, so diffCallback must stay declared above this
     * line or it would still be null when the differ is built.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            VodVerticalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vod_detail_anthology_vertical, parent, false))
        } else {
            VodHorizontalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vod_detail_anthology_horizontal, parent, false))
        }
    }

    /**
     * Every position gets the same type. For example, with imageType "standing_image" each
     * position returns 0 and the vertical layout is inflated, while with "small_image" each
     * returns 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (imageType == "standing_image") {
            0
        } else 1
    }

    /**
     * Both holder kinds have their thumbnail cleared the same way before the view is reused for
     * another episode.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VodHorizontalViewHolder) {
            GlideProxy.clearView(GlideApp.with(context), holder.thumbnail)
        } else if (holder is VodVerticalViewHolder) {
            GlideProxy.clearView(GlideApp.with(context), holder.thumbnail)
        }
    }

    /**
     * The holder type decides which image is used. Vertical holders load standingImg at the
     * vertical size, and horizontal holders load thumb at the horizontal size. A null URL becomes
     * an empty string, and each kind gets its own placeholder drawable.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VodVerticalViewHolder) {
            val parent = holder
            GlideProxy.loadImage(
                GlideApp.with(context),
                parent.thumbnail,
                differ.currentList[position].standingImg ?: "",
                imgWidth = verticalImageWidth,
                imgHeight = verticalImageHeight,
                resId = R.drawable.background_place_holder_vertical
            )
            parent.titleView.text = differ.currentList[position].title
        } else if (holder is VodHorizontalViewHolder){
            val parent = holder
            GlideProxy.loadImage(
                GlideApp.with(context),
                parent.thumbnail,
                differ.currentList[position].thumb ?: "",
                imgWidth = horizontalImageWidth,
                imgHeight = horizontalImageHeight,
                resId = R.drawable.background_place_holder_horizontal
            )
            parent.titleView.text = differ.currentList[position].title
        }
    }

    override fun getItemCount(): Int {
        // The count comes from the differ's committed list, so it matches what binding and clicks
        // index into.
        return differ.currentList.size
    }

    /**
     * The diff runs in the background, and the new list becomes currentList only when it finishes.
     * Reading currentList right after this call may therefore still return the old list.
     */
    fun submitList(data: List<VodDetails.Episode>) = differ.submitList(data)
}
