/*
 * Reuses EpisodeAdapterV2's click, selection, duration, progress and thumb-size logic, and swaps
 * in the playlist row layout through its own holder. A bind whose payloads include
 * RefreshProgressWatching updates only the watched bar. Any other bind, including one with no
 * payloads, redraws the whole row.
 */
package com.valrato.modules.tv.vod.adapter.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.databinding.VodDetailPlaylistItemEpisodeV2Binding
import com.valrato.modules.ui.IEventListener

/**
 * The videos of a playlist's detail, one row each (thumb, title, contents, duration, watched bar),
 * with the selection, progress and click rules of the episodes row. Focus changes of a row go to
 * the focus listener with the row's video.
 */
class PlaylistEpisodeAdapter(context: Context) : EpisodeAdapterV2(context) {

    /**
     * While null, focus events are dropped; the title's selected state is still updated.
     */
    private var focusChangePlaylistItemEpisodeListener: IEventListener<VodDetail.Episode>? = null

    fun setFocusChangePlaylistItemEpisodeListener(listener: IEventListener<VodDetail.Episode>?) {
        focusChangePlaylistItemEpisodeListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        PlaylistViewHolder(VodDetailPlaylistItemEpisodeV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The safe cast leaves any holder that is not a PlaylistViewHolder unbound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as? PlaylistViewHolder)?.bind(itemSafe(position))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The progress-only path needs both the payload and a playlist holder; otherwise the row
        // is fully rebound.
        if (payloads.contains(Event.RefreshProgressWatching) && holder is PlaylistViewHolder) {
            holder.bindProgress(itemSafe(position))
        } else {
            onBindViewHolder(holder, position)
        }
    }

    inner class PlaylistViewHolder(private val binding: VodDetailPlaylistItemEpisodeV2Binding) : ViewHolder(binding.root) {
        init {
            // The position is taken at click time and handed to the parent's clickRow, which
            // applies the episodes row's click rules.
            binding.root.setOnClickListener { clickRow(it, absoluteAdapterPosition) }
            binding.root.setOnFocusChangeListener { view, hasFocus ->
                binding.tvTitle.isSelected = hasFocus
                // The row's video, which can be null when item() finds none, is passed as the
                // third argument.
                focusChangePlaylistItemEpisodeListener?.onFocusChange(view, hasFocus, item(absoluteAdapterPosition) as Any?)
            }
        }

        fun bind(data: VodDetail.Episode) {
            ImageProxy.loadImage(context, data.horizontalImage, thumbWidth, thumbHeight, binding.ivThumb, showPlaceHolder = true)
            binding.tvTitle.text = data.titleVietnam
            binding.llInfor.refresh(data.contents.orEmpty())
            // Marks the row as active when it is the parent's selected position; each full bind
            // recomputes this.
            itemView.isActivated = absoluteAdapterPosition == selectedItemPosition()
            bindDuration(binding.tvDuration, binding.ivDurationBackground, data)
            bindProgress(data)
        }

        /**
         * Delegates to the parent's bindProgress with this row's bar and current position.
         */
        fun bindProgress(data: VodDetail.Episode) = bindProgress(binding.pbHistory, absoluteAdapterPosition, data)
    }
}
