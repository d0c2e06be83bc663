/*
 * Shows suggestion results with the same data path as the search list. An AsyncListDiffer compared
 * by SuggestDiffCallback holds the list, and getItemCount, onBindViewHolder and clicks all read
 * its currentList. Binding sets the title line, an alternate title and a thumbnail from
 * standingThumb, and onViewRecycled clears that thumbnail. On focus, the item swaps its background
 * and shows v_suggest_item instead of scaling.
 */
package com.talmeza.app.tv.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.Search
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

/**
 * Covers the deprecated adapterPosition used in the click listener.
 */
@Suppress("DEPRECATION")
class SuggestAdapter(
    private val context: Context,
    private var suggestResults: List<Search> = ArrayList()
) : RecyclerView.Adapter<SuggestAdapter.SearchViewHolder>() {

    /**
     * The thumbnail size in pixels is read once and reused on each bind.
     */
    private val contentImageWidth = context.resources.getDimensionPixelSize(R.dimen.search_item_suggest_image_view_content_width)
    private val contentImageHeight = context.resources.getDimensionPixelSize(R.dimen.search_item_suggest_image_view_content_height)

    private val diffCallback = SuggestDiffCallback()
    private val differ = AsyncListDiffer(this, diffCallback)

    init {
        // Submits a copy of a non-empty starting list, and later lists come through submitList.
        if (!suggestResults.isNullOrEmpty()) {
            differ.submitList(suggestResults.toList())
        }
    }

    inner class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_content_title)
        val imageView: AppCompatImageView = itemView.findViewById(R.id.iv_content)
        val descriptionView: AppCompatTextView = itemView.findViewById(R.id.tv_content_des)
        val suggestItemView: View = itemView.findViewById(R.id.v_suggest_item)

        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // The NO_POSITION check keeps a click on an item being removed from indexing
                // currentList with -1.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener?.onItemClicked(
                        position,
                        differ.currentList[position]
                    )
                }
            }

            // Gaining focus shows v_suggest_item with the selected background, and losing it hides
            // the view and sets the unselected background.
            itemView.setOnFocusChangeListener { v, hasFocus ->
                titleView.isSelected = hasFocus
                descriptionView.isSelected = hasFocus
                if (hasFocus) {
                    suggestItemView.visibility = View.VISIBLE
                    v.setBackgroundResource(R.drawable.suggest_item_background_selected)
                } else {
                    suggestItemView.visibility = View.GONE
                    v.setBackgroundResource(R.drawable.suggest_item_background_unselected)
                }
            }
        }
    }

    var onItemClickListener: OnItemClickedListener<Search>? = null

    /**
     * The differ diffs the new list against currentList, and the same list instance passed again
     * is ignored.
     */
    fun submitList(data: List<Search>) {
        differ.submitList(data)
    }

    @SuppressLint
    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {

        val search = differ.currentList[position]

        search?.let {
            val originTitle = it.titleOrigin

            // An empty titleVietnam falls back to title. For example, "A" with release date "B"
            // shows "A - B".
            val shortTitle = if (it.titleVietnam.isEmpty()) {
                it.title
            } else {
                it.titleVietnam
            }

            holder.titleView.text = if (it.movieReleaseDate.isEmpty()) {
                String.format(
                    "%s", shortTitle
                )
            } else {
                String.format(
                    "%s - %s", shortTitle,
                    it.movieReleaseDate
                )
            }
            // The second line is blank when titleOrigin equals the chosen title.
            holder.descriptionView.text = if (shortTitle == originTitle) "" else originTitle
            val requestManager = GlideApp.with(context)
            // Loads standingThumb with the vertical placeholder at the fixed suggest size.
            GlideProxy.loadImage(
                requestManager,
                holder.imageView,
                it.standingThumb,
                imgWidth = contentImageWidth,
                imgHeight = contentImageHeight,
                resId = R.drawable.background_place_holder_vertical
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the view itself.
        val search = layoutInflater.inflate(R.layout.item_suggest, parent, false)
        return SearchViewHolder(search)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Clears the thumbnail through GlideProxy when the holder is recycled.
     */
    override fun onViewRecycled(holder: SearchViewHolder) {
        super.onViewRecycled(holder)
        val requestManager = GlideApp.with(context)
        GlideProxy.clearView(requestManager, holder.imageView)
    }
}
