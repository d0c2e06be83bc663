package com.talmeza.app.tv.player.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.ChannelGroup

/**
 * Lists channel groups; each row's width grows with the number of channels in the group, in
 * columns of itemWidth pixels with itemSpacing pixels between them.
 */
class ChannelGroupAdapter(private val itemWidth: Int, private val itemSpacing: Int) :
    RecyclerView.Adapter<ChannelGroupAdapter.StructureViewHolder>() {

    private var differ: AsyncListDiffer<ChannelGroup>

    init {
        val diffCallback = object : DiffUtil.ItemCallback<ChannelGroup>() {
            override fun areItemsTheSame(oldItem: ChannelGroup, newItem: ChannelGroup): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ChannelGroup,
                newItem: ChannelGroup
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
        differ = AsyncListDiffer(this, diffCallback)
    }

    var onItemClickListener: OnItemClickedListener<ChannelGroup>? = null

    fun submitList(data: MutableList<ChannelGroup>) {
        differ.submitList(data)
    }

    override fun onBindViewHolder(holder: StructureViewHolder, position: Int) {
        // Names are shown uppercased using the default locale.
        holder.nameView.text = differ.currentList[position].name.uppercase()
        val amount = differ.currentList[position].amountChannelInGroup
        // One column per started block of 7 channels
        val widthNumber = amount / 7 + if (amount % 7 > 0) 1 else 0
        // For example, 15 channels give 15 / 7 = 2 plus 1 for the remainder, so 3 columns: width =
        // 3 * itemWidth + 2 * itemSpacing, with spacing only between columns.
        holder.nameView.layoutParams.width = itemWidth * widthNumber + itemSpacing * (widthNumber - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StructureViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_channel_group, parent, false)
        return StructureViewHolder(view)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a recycled holder is only reused at the same
        // position.
        return position
    }

    inner class StructureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: AppCompatTextView = view.findViewById(R.id.tv_channel_group_name)
        init {
            // Attach a click listener to the root view of the layout
            view.setOnClickListener {
                // Fire the listener's 'onItemClicked' method passing the clicked position and item
                onItemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
        }
    }
}
