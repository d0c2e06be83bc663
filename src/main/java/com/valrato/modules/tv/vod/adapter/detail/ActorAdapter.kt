/*
 * Feeds the actors row from an AsyncListDiffer list and binds each row to a square picture. A
 * click passes the row's position and actor to eventsListener.
 */
package com.valrato.modules.tv.vod.adapter.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.VodDetailItemActorBinding

/** The actors row of the VOD detail: each actor's picture; a click hands the actor on. */
class ActorAdapter(private val context: Context) : IAdapter<Item, ActorAdapter.ActorViewHolder>() {

    /**
     * Serves as both width and height, so every picture is requested square; it is resolved once,
     * on the first bind.
     */
    private val size by lazy { context.resources.getDimensionPixelSize(R.dimen.block_circle_item_width) }

    override val differ: AsyncListDiffer<Item> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Item>() {
            // Rows match by id and are rebound only when the Item differs by equality, so an
            // updated actor with the same id keeps its row.
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActorViewHolder =
        ActorViewHolder(VodDetailItemActorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ActorViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }

    inner class ActorViewHolder(private val binding: VodDetailItemActorBinding) : ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at click time, not at bind time, so it follows moves; when
                // item gives null, nothing is sent.
                item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
            }
        }

        fun bind(data: Item) {
            // squareImage is preferred, and horizontalImage is used when it is null; the same
            // drawable serves as placeholder and as error image.
            ImageProxy.loadImage(
                context, data.squareImage ?: data.horizontalImage, size, size, binding.ivThumb,
                placeHolder = R.drawable.actor_error_place_holder, errorRes = R.drawable.actor_error_place_holder
            )
        }
    }
}
