/*
 * Lists subtitle tracks and marks the selected one with a check icon. Lists come in through
 * submitList and are diffed by AsyncListDiffer. Selection lives in each Subtitle's isSelected
 * flag. Clicks only report the position and the item to the listener, so the caller has to call
 * selectItem to move the check mark.
 */
package com.talmeza.app.tv.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.player.exoplayer.Subtitle

class SubtitleAdapter(private val context: Context) : RecyclerView.Adapter<SubtitleAdapter.VodDetailEpisodeViewHolder>() {
    /**
     * This is only updated while binding, so it holds the last selected row that was bound. It
     * starts at 0.
     */
    private var selectedPosition = 0
    var onItemClickedListener: OnItemClickedListener<Subtitle>? = null
    private val diffCallback = SubtitleDiffCallback()
    private val differ = AsyncListDiffer(this, diffCallback)
    
    fun getCurrentList(): List<Subtitle> = differ.currentList
    
    override fun onBindViewHolder(holder: SubtitleAdapter.VodDetailEpisodeViewHolder, position: Int) {
        val subtitle = differ.currentList[position]
        if (subtitle.isSelected) {
            selectedPosition = position
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0)
        } else {
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        holder.titleView.text = subtitle.name
    }
    
    /**
     * The flags are changed on the current items in place, without a new list, so the differ never
     * sees the change and notifyItemChanged rebinds both rows. Example: with row 2 selected,
     * selectItem(4) clears and rebinds row 2, then sets and rebinds row 4.
     */
    fun selectItem(position: Int) {
        // This size check skips clearing when a shorter list has been submitted since
        // selectedPosition was last set.
        if (selectedPosition < differ.currentList.size) {
            differ.currentList[selectedPosition].isSelected = false
            notifyItemChanged(selectedPosition)
        }
        differ.currentList[position].isSelected = true
        notifyItemChanged(position)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubtitleAdapter.VodDetailEpisodeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_player_vod_subtitle, parent, false)
        return VodDetailEpisodeViewHolder(view)
    }
    
    override fun getItemCount() = differ.currentList.size
    
    fun submitList(data: MutableList<Subtitle>) {
        differ.submitList(data)
    }
    
    inner class VodDetailEpisodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatCheckedTextView = view.findViewById(R.id.tv_title)
        init {
            view.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClickedListener?.onItemClicked(position, differ.currentList[position])
            }
        }
    }
}
