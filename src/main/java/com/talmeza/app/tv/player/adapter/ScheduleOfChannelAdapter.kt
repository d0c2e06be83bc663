/*
 * Shows a channel's schedule entries as rows with a formatted start time, a title and a label
 * view. Lists arrive through submitList and are diffed in the background by AsyncListDiffer using
 * ScheduleOfChannelDiffCallback. Binding, clicks and focus handling all read differ.currentList,
 * so they index the same list snapshot. Binding sets the text colours and the live label from the
 * entry's position value, and later focus changes switch that label between live, replay and
 * hidden. replayEnabled is read at each focus change, so a new value only takes effect the next
 * time a row gains or loses focus.
 */
package com.talmeza.app.tv.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.ScheduleOfChannel
import com.talmeza.modules.utils.DateTimeUtil

class ScheduleOfChannelAdapter(val context: Context, var replayEnabled: Boolean) : RecyclerView.Adapter<ScheduleOfChannelAdapter.ScheduleOfChannelViewHolder>() {
    /**
     * Receives the adapter position and the entry of a clicked row; while it is null, clicks do
     * nothing.
     */
    var onItemClickedListener: OnItemClickedListener<ScheduleOfChannel>? = null
    private val diffCallback = ScheduleOfChannelDiffCallback()
    /**
     * The differ is built with this adapter, so once a diff finishes it sends the item change
     * notifications itself.
     */
    private val differ = AsyncListDiffer(this, diffCallback)
    
    override fun onBindViewHolder(holder: ScheduleOfChannelAdapter.ScheduleOfChannelViewHolder, position: Int) {
        // Start time is scaled by 1000 before formatting
        holder.timeView.text = DateTimeUtil.formatTime(differ.currentList[position].startTime.toLong()*1000)
        holder.titleView.text = differ.currentList[position].title
        // Entries with value 0 or 1 are dimmed, 3 shows the live label
        when(differ.currentList[position].position) {
            // Every branch sets both colours and the label's visibility because holders are
            // recycled. For example, a holder last bound to a value-3 entry and rebound to a
            // value-2 entry must drop the live label and return to white.
            1, 0 -> {
                holder.timeView.setTextColor(context.resources.getColor(R.color.colorWhite30Percent))
                holder.titleView.setTextColor(context.resources.getColor(R.color.colorWhite30Percent))
                holder.liveView.visibility = View.GONE
            }
            // The live label is set here at bind time, so it shows even before the row is focused.
            3 -> {
                holder.liveView.text = context.resources.getString(R.string.text_live_vn)
                holder.liveView.visibility = View.VISIBLE
                holder.timeView.setTextColor(context.resources.getColor(R.color.colorWhite))
                holder.titleView.setTextColor(context.resources.getColor(R.color.colorWhite))
            }
            else -> {
                holder.liveView.visibility = View.GONE
                holder.timeView.setTextColor(context.resources.getColor(R.color.colorWhite))
                holder.titleView.setTextColor(context.resources.getColor(R.color.colorWhite))
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleOfChannelAdapter.ScheduleOfChannelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_schedule_of_channel, parent, false)
        return ScheduleOfChannelViewHolder(view)
    }
    
    override fun getItemCount() = differ.currentList.size
    
    /**
     * currentList, and so getItemCount, keeps the previous list until the background diff has
     * finished.
     */
    fun submitList(data: List<ScheduleOfChannel>) {
        differ.submitList(data)
    }
    
    inner class ScheduleOfChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeView: AppCompatTextView = view.findViewById(R.id.tv_time)
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val liveView: AppCompatTextView = view.findViewById(R.id.tv_live)
        
        init {
            view.setOnClickListener {
                // A holder that has been removed reports NO_POSITION, so its clicks are dropped
                // rather than indexing the list.
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClickedListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
            view.setOnFocusChangeListener { _, hasFocus ->
                try {
                    titleView.isSelected = hasFocus
                    // NO_POSITION means the holder has no current item, so the lookup is skipped.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // Focus can change the label only for entries other than value 3; a
                        // value-3 entry keeps its live label whether it is focused or not.
                        when(differ.currentList[adapterPosition].position) {
                            3 -> {
                                liveView.text = context.resources.getString(R.string.text_live_vn)
                                liveView.visibility = View.VISIBLE
                            }
                            else -> {
                                // The replay label is only shown on the focused entry
                                if (hasFocus && differ.currentList[adapterPosition].position != 1 && differ.currentList[adapterPosition].position != 0 && replayEnabled) {
                                    liveView.text = context.resources.getString(R.string.text_replay)
                                    liveView.visibility = View.VISIBLE
                                } else {
                                    // Losing focus, replay being off, or a value of 0 or 1 hides
                                    // the label. With replayEnabled true and a value of 2, focus
                                    // shows the replay label and losing focus hides it again.
                                    liveView.visibility = View.GONE
                                }
                            }
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }
}
