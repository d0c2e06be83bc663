/*
 * Lists channels with two row kinds: a channel with an empty id gets a blank placeholder row, and
 * any other channel gets a full row. getItemViewType picks the kind from the id, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills only full rows, with
 * name, number, timeshift clock and favorite mark. Full rows also forward clicks to
 * onItemClickListener and react to focus.
 */
package com.talmeza.app.tv.player.adapter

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
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.Channel

class ChannelAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are matched by equals, and a matched pair is re-bound only when its id differs.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Channel>() {
        override fun areItemsTheSame(oldItem: Channel, newItem: Channel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Channel, newItem: Channel): Boolean {
            return oldItem.id == newItem.id
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)
    var onItemClickListener: OnItemClickedListener<Channel>? = null

    fun submitList(data: MutableList<Channel>) {
        differ.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view: View
        // Type 0 comes from getItemViewType for an empty id, and any other value gets the full
        // channel layout.
        when (viewType) {
            0 -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_channel_empty, parent, false)
                return EmptyChannelViewHolder(view)

            }
            else -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_channel, parent, false)
                return ChannelViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An id of "" gives 0, for the placeholder, and an id such as "42" gives 1.
        return when (differ.currentList[position].id) {
            "" -> {
                0
            }
            else -> {
                1
            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val channel = differ.currentList[position]

        when (holder) {
            is ChannelViewHolder -> {

                val id = channel.id
                if (id != "") {

                    // The name falls back from aliasName to name to id. For example, alias null
                    // and name "News" show "News", and both empty show the id.
                    var channelName = channel.aliasName
                    val name = channel.name
                    if (channelName.isNullOrEmpty()) {
                        if (name.isNullOrEmpty()) {
                            channelName = channel.id
                        } else {
                            channelName = name
                        }
                    }
                    holder.nameView.text = channelName
                    // A null number counts as 0, and a number that is not positive shows as blank.
                    // For example, 5 shows "5", while null or 0 shows "".
                    var channelNumber = channel.channelNumber
                    if (channelNumber == null) channelNumber = 0

                    holder.numberView.text = when {
                        channelNumber > 0 -> {
                            channel.channelNumber.toString()
                        }
                        else -> {
                            ""
                        }
                    }

                    // A timeshift value of 1 shows the clock, and any other value hides it.
                    // INVISIBLE keeps its space, so row layouts stay aligned.
                    when (channel.timeshift) {
                        1 -> holder.clockView.visibility = View.VISIBLE
                        else -> holder.clockView.visibility = View.INVISIBLE
                    }

                    // Both branches set visibility because holders are recycled. GONE removes the
                    // icon's space for non-favorite rows.
                    when (channel.groupId) {
                        "favoriteId" -> {
                            holder.favoriteView.visibility = View.VISIBLE
                        }
                        else -> {
                            holder.favoriteView.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    inner class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: AppCompatTextView = view.findViewById(R.id.tv_channel_name)
        val numberView: AppCompatTextView = view.findViewById(R.id.tv_channel_number)
        val clockView: AppCompatImageView = view.findViewById(R.id.iv_clock)
        val favoriteView: AppCompatImageView = view.findViewById(R.id.iv_favorite)

        init {
            // Attach a click listener to the root view of the layout
            view.setOnClickListener {
                // Fire the listener's 'onItemClicked' method passing the clicked position and item
                onItemClickListener?.onItemClicked(
                    adapterPosition,
                    differ.currentList[adapterPosition]
                )
            }

            // Focus drives the name view's selected state. In the favorite group it also swaps
            // between the hover and normal icons, and the position check avoids indexing while the
            // row is detached.
            view.setOnFocusChangeListener { _, hasFocus ->
                nameView.isSelected = hasFocus
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    when (differ.currentList[adapterPosition].groupId) {
                        "favoriteId" -> {
                            if (hasFocus) {
                                favoriteView.setImageResource(R.drawable.ic_favorited_tv_hover)
                            } else {
                                favoriteView.setImageResource(R.drawable.ic_favorited_tv)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Binds nothing and sets no listeners, so placeholder rows ignore clicks and focus.
     */
    inner class EmptyChannelViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
