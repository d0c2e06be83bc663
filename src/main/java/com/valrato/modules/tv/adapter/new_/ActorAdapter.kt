/*
 * Lists people as tiles showing each one's name, type and picture. The differ is built together
 * with the adapter, matches people by id and redraws a row only when equals reports changed data.
 * onBindViewHolder takes the person at the position, and the holder fills both texts and loads the
 * picture at a size read from a dimension resource.
 */
package com.valrato.modules.tv.adapter.new_

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.BlockItemActorBinding

/** The actors of a new-content row: each one's picture and name. */
class ActorAdapter(private val appContext: Context) : IAdapter<Item.People, ActorAdapter.ActorViewHolder>() {

    /**
     * Built eagerly while the adapter is being constructed, unlike the lazy differs of the other
     * adapters; the differ keeps this adapter to post list updates to it later.
     */
    override val differ: AsyncListDiffer<Item.People> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Item.People>() {
            // Two entries with the same id count as the same person, so a changed name or picture
            // updates that row in place.
            override fun areItemsTheSame(oldItem: Item.People, newItem: Item.People): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Item.People, newItem: Item.People): Boolean = oldItem == newItem
        })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActorViewHolder =
        ActorViewHolder(BlockItemActorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ActorViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }

    inner class ActorViewHolder(private val binding: BlockItemActorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Item.People) {
            binding.tvName.text = data.name
            binding.tvType.text = data.type
            // The dimension is converted to whole pixels for the screen density and used for both
            // width and height, so the image is asked for square. For example, a 100dp width at
            // density 2.0 gives 200 × 200.
            val size = appContext.resources.getDimensionPixelSize(R.dimen.block_circle_item_width)
            ImageProxy.loadImage(appContext, data.image, size, size, binding.ivThumb)
        }
    }
}
