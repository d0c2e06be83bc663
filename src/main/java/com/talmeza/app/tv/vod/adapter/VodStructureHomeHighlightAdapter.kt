/*
 * Binds Highlight entries into cards, each with a cropped image as wide as the screen, one or two
 * title lines and a play button whose background follows the card's focus. Lists come in through
 * submitList, which hands them to an AsyncListDiffer using
 * VodStructureHomeHighlightAdapterDiffCallback. Binding, item counting and clicks all read the
 * differ's current list. The image size is fixed at construction from a dimension resource and the
 * display width. A click reports the position and the Highlight to itemClickListener.
 */
package com.talmeza.app.tv.vod.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.Highlight
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class VodStructureHomeHighlightAdapter(private val context: Context) :
    RecyclerView.Adapter<VodStructureHomeHighlightAdapter.VodStructureHomeHighlightViewHolder>() {

    private val highlightHeight: Int
    /**
     * Display width in pixels, read once in init and used as the image load width on every bind.
     */
    private val screenWidth: Int

    var itemClickListener: OnItemClickedListener<Highlight>? = null

    private val diffCallback = VodStructureHomeHighlightAdapterDiffCallback()
    private val differ: AsyncListDiffer<Highlight> = AsyncListDiffer(this, diffCallback)

    fun getCurrentList(): List<Highlight> = differ.currentList

    fun submitList(data: List<Highlight>) {
        differ.submitList(data)
    }

    init {
        // Height from dimens
        highlightHeight =
            context.resources.getDimensionPixelSize(R.dimen.vod_horizontal_structure_home_highlight_height)

        // Screen width
        val metrics = context.resources.displayMetrics
        screenWidth = metrics.widthPixels
    }

    override fun onBindViewHolder(holder: VodStructureHomeHighlightViewHolder, position: Int) {
        // The position indexes the same list whose size getItemCount reports.
        val highlight: Highlight = differ.currentList[position]

        // Image
        GlideProxy.loadImage(
            GlideApp.with(context),
            holder.thumbView,
            highlight.smallImage,
            imgWidth = screenWidth,
            imgHeight = highlightHeight,
            isCrop = true,
            resId = R.drawable.background_place_holder_horizontal
        )

        // Title & Description
        val titleOrigin = highlight.titleOrigin
        // These titles are used directly, with no fallback for null. Unlike
        // VodStructureHighlightAdapter, titleVie is the main line here.
        val titleVie = highlight.titleVie
        // When both titles are empty or both are non-empty, the else branch runs and shows the
        // description even if it is empty or equal to the title. For example, titleVie "X" with
        // titleOrigin "" shows only X, while "X" with "X" shows X on both lines.
        when {
            titleOrigin.isEmpty() && titleVie.isNotEmpty() -> {
                holder.titleView.text = titleVie
                holder.descriptionView.visibility = View.INVISIBLE
            }
            titleOrigin.isNotEmpty() && titleVie.isEmpty() -> {
                holder.titleView.text = titleOrigin
                holder.descriptionView.visibility = View.INVISIBLE
            }
            else -> {
                holder.titleView.text = titleVie
                holder.descriptionView.text = titleOrigin
                holder.descriptionView.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VodStructureHomeHighlightViewHolder {
        // Inflates with the adapter's context; attachToRoot is false because RecyclerView attaches
        // the view itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_vod_detail_structure_home_highlight_horizontal, parent, false)
        return VodStructureHomeHighlightViewHolder(view)
    }

    /**
     * Clears the image through GlideProxy when the holder is recycled, before it is bound to
     * another Highlight.
     */
    override fun onViewRecycled(holder: VodStructureHomeHighlightViewHolder) {
        super.onViewRecycled(holder)
        // Clear Image View
        GlideProxy.clearView(GlideApp.with(context), holder.thumbView)
    }

    override fun getItemCount(): Int = differ.currentList.size

    inner class VodStructureHomeHighlightViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbView: AppCompatImageView = view.findViewById(R.id.iv_thumb)
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val descriptionView: AppCompatTextView = view.findViewById(R.id.tv_des)
        /**
         * Not bound per item; only its background changes, following the card's focus.
         */
        private val playButton: AppCompatButton = view.findViewById(R.id.bt_play)

        init {
            // On Item Click
            view.setOnClickListener {
                val position = adapterPosition
                val list = differ.currentList
                // The size check also drops clicks whose position falls past the end of the
                // differ's current list.
                if (position == RecyclerView.NO_POSITION || position >= list.size) {
                    return@setOnClickListener
                }
                itemClickListener?.onItemClicked(
                    position,
                    list[position]
                )
            }

            // On Focus Change
            view.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // When the card gains focus it requests focus again and the play button takes
                    // the select background; when it loses focus, the button takes the unselect
                    // background.
                    view.requestFocus()
                    playButton.setBackgroundResource(R.drawable.vod_detail_button_hbo_go_background_highlight_select_selector)
                } else {
                    playButton.setBackgroundResource(
                        R.drawable.vod_detail_button_hbo_go_background_highlight_unselect_selector
                    )
                }
            }
        }
    }
}
