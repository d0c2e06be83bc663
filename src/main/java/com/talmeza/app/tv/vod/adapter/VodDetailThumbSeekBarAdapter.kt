/*
 * Shows preview frames for a seek bar, one row per SubVtt entry, each showing a crop of a single
 * shared preview bitmap and the entry's time range. Entries go through an AsyncListDiffer, and
 * binding and clicks read from its current list, which is also exposed as currentList. The bitmap
 * is set separately through setPreviewBitmap and is read at bind time. Because setting it does not
 * notify the adapter, it should be set before the list is submitted, or the rows must be rebound
 * afterwards. Focus shows a highlight and scales the row, and clicks report the entry at the row's
 * position.
 */
package com.talmeza.app.tv.vod.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.PreviewThumbCropTransformation
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import com.talmeza.modules.thumbseekbar.model.SubVtt
import com.talmeza.modules.utils.DateTimeUtil

class VodDetailThumbSeekBarAdapter(private val context: Context) : RecyclerView.Adapter<VodDetailThumbSeekBarAdapter.VodDetailThumbSeekBarViewHolder>() {

    init {
        context.resources.getDimensionPixelSize(R.dimen.vod_detail_related_video_horizontal_image_width)
        context.resources.getDimensionPixelSize(R.dimen.vod_detail_related_video_vertical_image_height)
    }

    /**
     * Receives the tapped entry and its position; while it is null, taps do nothing.
     */
    var itemClickListener: OnItemClickedListener<SubVtt>? = null
    /**
     * Tells the differ which rows changed between submitted lists, so that only those rows are
     * rebound.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<SubVtt>() {
        override fun areItemsTheSame(
            oldItem: SubVtt,
            newItem: SubVtt
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SubVtt,
            newItem: SubVtt
        ): Boolean {
            return oldItem.imageUrl == newItem.imageUrl
        }

    }

    /**
     * This adapter receives the differ's change callbacks; rows should only be replaced through
     * submitList.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * Exposes the same snapshot used for binding, so a position received from a click callback
     * indexes into this list.
     */
    val currentList: MutableList<SubVtt>
        get() {
            return differ.currentList
        }

    /**
     * The diff runs on a background thread, and getItemCount reflects the new list only after the
     * result is posted.
     */
    fun submitList(data: MutableList<SubVtt>) {
        differ.submitList(data)
    }

    /**
     * The one image that every row crops from; it stays null until setPreviewBitmap is called.
     */
    private var previewBitmap: Bitmap? = null

    /**
     * Only stores the reference. Rows already on screen keep their old image until they are bound
     * again.
     */
    fun setPreviewBitmap(bitmap: Bitmap?) {
        this.previewBitmap = bitmap
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VodDetailThumbSeekBarViewHolder {
        val itemView =
            LayoutInflater.from(context)
                .inflate(R.layout.item_vod_detail_thumb_seek_bar_video, parent, false)
        return VodDetailThumbSeekBarViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: VodDetailThumbSeekBarViewHolder, position: Int) {
        // Every row loads the same bitmap; the per-row transformation, built from that row's
        // entry, picks which part of it is shown.
        GlideProxy.loadBitmapTransformed(
            GlideApp.with(context),
            previewBitmap,
            holder.posterImage,
            PreviewThumbCropTransformation(differ.currentList[position])
        )

        // Each WebVTT start and end timestamp is converted to milliseconds and then formatted,
        // giving "<start> - <end>". Any exception during parsing or formatting leaves the label
        // empty instead of failing the bind.
        try {
            holder.duration.text = String.format("%s - %s",
                DateTimeUtil.formatDuration(DateTimeUtil.vttTimeToMillis(differ.currentList[position].timeStart)),
                DateTimeUtil.formatDuration(DateTimeUtil.vttTimeToMillis(differ.currentList[position].timeEnd)))
        }catch (ex: Exception){
            holder.duration.text = ""

        }

    }


    override fun onViewRecycled(holder: VodDetailThumbSeekBarViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the request stops an image from an earlier item from appearing in this reused
        // view.
        GlideProxy.clearView(GlideApp.with(context), holder.posterImage)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }


    inner class VodDetailThumbSeekBarViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val posterImage: AppCompatImageView = itemView.findViewById(R.id.iv_vod)
        val highlightView: View = itemView.findViewById(R.id.v_highlight_item)
        val duration: AppCompatTextView = itemView.findViewById(R.id.tv_duration)


        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val position = adapterPosition
                    // The position is NO_POSITION when the row has been removed or a layout update
                    // is pending; reading the list at that index would fail, so the tap is
                    // dropped.
                    if (position == RecyclerView.NO_POSITION) return
                    itemClickListener?.onItemClicked(
                        position,
                        differ.currentList[position]
                    )
                }
            })

            itemView.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        // The highlight is shown only while the row has focus; GONE also takes it
                        // out of layout.
                        highlightView.visibility = View.VISIBLE
                    } else {
                        highlightView.visibility = View.GONE
                    }

                    Utils.applyScaleAnimation(itemView, 1.13f, 1.13f, true, hasFocus)
                }

            })
        }
    }

}
