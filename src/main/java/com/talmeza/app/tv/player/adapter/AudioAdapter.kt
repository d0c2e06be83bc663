/*
 * Shows audio tracks as rows, with a check icon on the track whose isSelected flag is set.
 * Submitted lists are diffed off the main thread by AsyncListDiffer, and every read goes through
 * its current list. selectedPosition is the link between binding and updateSelection: binding
 * records the selected row, and updateSelection clears that row before marking the new one. A
 * tapped row's position and item go to onItemClickListener.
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
import com.talmeza.modules.player.exoplayer.Audio

class AudioAdapter(private val context: Context) :
    RecyclerView.Adapter<AudioAdapter.VodDetailEpisodeViewHolder>() {

    /**
     * Rows are matched by equals, and a matched pair is re-bound only when its name differs.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Audio>() {
        override fun areItemsTheSame(oldItem: Audio, newItem: Audio): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Audio, newItem: Audio): Boolean {
            return oldItem.name == newItem.name
        }
    }
    private val differ = AsyncListDiffer(this, diffCallback)
    /**
     * This is the list the differ last applied, so a list still being diffed after submitList is
     * not visible here yet.
     */
    val currentList: MutableList<Audio>
        get() = differ.currentList
    /**
     * This is not set by updateSelection. It takes the new index only when that row re-binds after
     * notifyItemChanged.
     */
    private var selectedPosition = 0

    var onItemClickListener: OnItemClickedListener<Audio>? = null

    fun submitList(data: MutableList<Audio>) {
        differ.submitList(data)
    }

    /**
     * The flags are changed on the items in place, so no diff runs and both rows must be refreshed
     * by hand. The new index must exist in the current list.
     */
    fun updateSelection(position: Int) {
        // A newer, shorter list can leave the old index out of range. In that case only the new
        // row is marked.
        if (selectedPosition < differ.currentList.size) {
            differ.currentList[selectedPosition].isSelected = false
            notifyItemChanged(selectedPosition)
        }
        differ.currentList[position].isSelected = true
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: VodDetailEpisodeViewHolder, position: Int) {
        val audio = differ.currentList[position]
        if (audio.isSelected) {
            selectedPosition = position
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_check_circle, 0
            )
        } else {
            // Holders are recycled, so the icon must be cleared here or a reused row would keep a
            // stale check.
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }
        holder.titleView.text = audio.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodDetailEpisodeViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_player_vod_subtitle, parent, false)
        return VodDetailEpisodeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class VodDetailEpisodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatCheckedTextView

        init {
            titleView = view.findViewById(R.id.tv_title)

            // Attach a click listener to the root view of the layout
            view.setOnClickListener {
                // Fire the listener's 'onItemClicked' method passing the clicked position and item
                val position = adapterPosition
                // adapterPosition is NO_POSITION while a row is being removed or laid out, and
                // indexing with it would throw.
                if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClicked(position, differ.currentList[position])
            }
        }
    }
}
