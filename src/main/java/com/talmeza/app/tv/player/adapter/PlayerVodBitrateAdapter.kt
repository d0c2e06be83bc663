/*
 * Presents the URL variants of a VOD episode as a checkable list with one selected entry.
 * submitData hands the list to AsyncListDiffer, whose published list feeds the item count,
 * binding, clicks and currentList. setSelectedPosition records the new index and rebinds both
 * affected rows. Binding checks only the row at selectedPosition, giving it the focused colour
 * once if pendingFocus was set and white otherwise, while other rows get the background colour.
 * Row focus changes repaint the text colour on their own.
 */
package com.talmeza.app.tv.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.VodDetails

class PlayerVodBitrateAdapter(val context: Context) :
    RecyclerView.Adapter<PlayerVodBitrateAdapter.VodDetailEpisodeViewHolder>() {

    private val diffCallback = object : DiffUtil.ItemCallback<VodDetails.Episode.Url>() {
        override fun areItemsTheSame(
            oldItem: VodDetails.Episode.Url,
            newItem: VodDetails.Episode.Url
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: VodDetails.Episode.Url,
            newItem: VodDetails.Episode.Url
        ): Boolean = oldItem.id == newItem.id

    }

    private val differ = AsyncListDiffer(this, diffCallback)

    var itemClickListener: OnItemClickedListener<VodDetails.Episode.Url>? = null

    private var selectedPosition = 0
    /**
     * Kept only to know which row to rebind when the selection moves.
     */
    private var previousPosition = 0
    /**
     * Set by setSelectedPosition and cleared by the first bind of the selected row, so the focused
     * colour appears once.
     */
    private var pendingFocus = false

    /**
     * Reflects a submitted list only after the differ has finished diffing and published it.
     */
    val currentList: List<VodDetails.Episode.Url>
        get() = differ.currentList

    fun submitData(data: List<VodDetails.Episode.Url>) = differ.submitList(data)

    // Redraws both the previously and the newly selected item
    fun setSelectedPosition(position: Int, pendingFocus: Boolean) {
        previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition)
        this.pendingFocus = pendingFocus
        notifyItemChanged(selectedPosition)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): VodDetailEpisodeViewHolder {
        val itemEpisode: View =
            LayoutInflater.from(context).inflate(R.layout.item_player_vod_bitrate, parent, false)
        return VodDetailEpisodeViewHolder(itemEpisode)
    }

    override fun onBindViewHolder(holder: VodDetailEpisodeViewHolder, position: Int) {
        holder.textView.text = differ.currentList[position].name

        if (selectedPosition == position) {
            holder.textView.isChecked = true
            if (pendingFocus) {
                pendingFocus = false
                holder.textView.setTextColor(context.resources.getColor(R.color.colorVodDetailsEpisodeGroupTitleFocused))
            } else {
                holder.textView.setTextColor(context.resources.getColor(R.color.colorWhite))
            }

        } else {
            holder.textView.isChecked = false
            holder.textView.setTextColor(context.resources.getColor(R.color.colorVodDetailsEpisodeGroupTitleBackground))
        }
    }

    inner class VodDetailEpisodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val textView: AppCompatCheckedTextView = view.findViewById(R.id.tv_title)

        init {
            view.setOnClickListener {
                itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }

            // Colours set here last only until the row is rebound, when onBindViewHolder applies
            // its own choice.
            view.setOnFocusChangeListener { _, hasFocus ->
                textView.isSelected = hasFocus
                if (hasFocus) {
                    textView.setTextColor(context.resources.getColor(R.color.colorVodDetailsEpisodeGroupTitleFocused))
                } else {
                    textView.setTextColor(context.resources.getColor(R.color.colorVodDetailsEpisodeGroupTitleBackground))
                }
            }
        }

    }
}
