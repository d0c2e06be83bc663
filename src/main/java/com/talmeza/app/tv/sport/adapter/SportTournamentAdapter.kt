/*
 * Shows a row of tournament thumbnails in a RecyclerView, with the list held by an AsyncListDiffer
 * so submitList diffs new data off the main thread before updating this adapter. Binding loads
 * each item's thumb through GlideProxy at a fixed size taken from dimension resources, and
 * recycling clears that image from the view. Clicks are turned into the current list item by
 * adapter position and passed to itemClickListener when one is set.
 */
package com.talmeza.app.tv.sport.adapter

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
import com.talmeza.modules.core.model.SportTournament
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class SportTournamentAdapter(private val context: Context) : RecyclerView.Adapter<SportTournamentAdapter.TournamentViewHolder>() {

    /**
     * Pixel sizes are read once at construction and passed to every image load, so all thumbnails
     * are requested at the same dimensions.
     */
    private val itemWidth: Int =
        context.resources.getDimensionPixelSize(R.dimen.sport_home_item_width)
    private val itemHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.sport_home_item_height)
    private val diffCallback = SportTournamentDiffCallback()
    /**
     * Holds the displayed list. getItemCount, binding and clicks all read differ.currentList, so
     * the data must change only through submitList.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    var itemClickListener: OnItemClickedListener<SportTournament>? = null

    /**
     * Diff rules for the differ: two items match when they are equal as whole objects, and their
     * contents match when their ids are equal.
     */
    private class SportTournamentDiffCallback : DiffUtil.ItemCallback<SportTournament>() {
        override fun areItemsTheSame(oldItem: SportTournament, newItem: SportTournament): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SportTournament,
            newItem: SportTournament
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    inner class TournamentViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val thumbnail: AppCompatImageView = view.findViewById(R.id.iv_thumb)

        init {
            view.setOnClickListener {
                // A view that is being removed or is not yet laid out reports NO_POSITION (-1),
                // which would index outside the list, so the click is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }

            view.setOnFocusChangeListener { v, hasFocus ->

            }
        }
    }

    override fun onBindViewHolder(holder: TournamentViewHolder, position: Int) {
        val sportTournament = differ.currentList[position]
        GlideProxy.loadImage(GlideApp.with(context), holder.thumbnail, sportTournament.thumb, imgWidth = itemWidth, imgHeight = itemHeight, resId = R.drawable.background_place_holder_vertical)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TournamentViewHolder = TournamentViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_tournament, parent, false)
    )

    override fun getItemCount(): Int = differ.currentList.size

    override fun onViewRecycled(holder: TournamentViewHolder) {
        super.onViewRecycled(holder)
        // Clears the pending or finished load on the reused thumbnail so a late result cannot show
        // a previous item's image.
        GlideProxy.clearView(GlideApp.with(context), holder.thumbnail)
    }

    /**
     * Diffing runs asynchronously, so getItemCount and clicks see the new list only after the
     * differ publishes it.
     */
    fun submitList(data: List<SportTournament>) {
        differ.submitList(data)
    }

}
