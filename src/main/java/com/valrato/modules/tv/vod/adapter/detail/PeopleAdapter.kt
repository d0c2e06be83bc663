/*
 * Two levels of lists: the outer adapter binds blocks, and each block's holder owns its own
 * PeopleItemAdapter for that block's items. Item holders report clicks and focus to their inner
 * adapter's eventsListener, which the block holder installs once in its init. A click goes outward
 * through clickedItemInBlockViewHolderListener. Focus fills or hides the block's tvMain caption.
 * Both adapters diff by id for identity and by == for content, so a row whose id stays but whose
 * other fields change is rebound rather than moved.
 */
package com.valrato.modules.tv.vod.adapter.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.BlockHorizontalDetailPeopleBinding
import com.valrato.modules.tv.databinding.BlockItemHorizontalBinding
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils.invisible
import com.valrato.modules.util.Utils.show

/**
 * Rows of the people dialog: each block of a person's titles is a header over a horizontal grid of
 * posters, with the focused title below it. A click hands the item on with its block's name.
 */
class PeopleAdapter : IAdapter<Block, PeopleAdapter.BlockViewHolder>() {

    /**
     * Read at each click rather than captured by the holders, so a listener set after rows exist
     * still gets clicks; while null, clicks are dropped.
     */
    private var clickedItemInBlockViewHolderListener: IEventListener<Item>? = null

    fun setClickedItemInBlockViewHolderListener(listener: IEventListener<Item>?) {
        clickedItemInBlockViewHolderListener = listener
    }

    /**
     * The block's id decides whether two blocks are the same row; == decides whether that row must
     * be rebound.
     */
    override val differ: AsyncListDiffer<Block> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Block>() {
            override fun areItemsTheSame(oldItem: Block, newItem: Block): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Block, newItem: Block): Boolean = oldItem == newItem
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder =
        BlockViewHolder(BlockHorizontalDetailPeopleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }

    inner class BlockViewHolder(private val binding: BlockHorizontalDetailPeopleBinding) : ViewHolder(binding.root) {
        /**
         * Each holder keeps one inner adapter for its whole life; when the holder is recycled for
         * another block, bind replaces that adapter's list instead of making a new one.
         */
        private val itemAdapter = PeopleItemAdapter()
        /**
         * Set by bind and read when a click happens, so a recycled holder stamps the name of the
         * block it now shows; before any bind the name falls back to empty.
         */
        private var block: Block? = null

        init {
            binding.hgvItem.adapter = itemAdapter
            itemAdapter.eventsListener = object : IEventListener<Item> {
                override fun onClickedItem(position: Int, data: Item) {
                    // The copy carries the block's name while the inner adapter's own item is left
                    // unchanged; position is the index inside this block's row, not in the outer
                    // list.
                    clickedItemInBlockViewHolderListener?.onClickedItem(position, data.copy(blockName = block?.name.orEmpty()))
                }

                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    // The tag is the position ItemViewHolder.bind stored on the root; a view
                    // without an Int tag looks up -1. When the lookup gives null, the caption is
                    // hidden as on focus loss.
                    val item = itemAdapter.item(view.tag as? Int ?: -1)
                    if (hasFocus && item != null) {
                        // titleVie is shown unless it is empty, in which case titleEng takes its
                        // place.
                        binding.tvMain.text = item.titleVie.ifEmpty { item.titleEng }
                        binding.tvMain.show()
                    } else {
                        binding.tvMain.invisible()
                    }
                }
            }
        }

        fun bind(data: Block) {
            block = data
            binding.tvHeader.text = data.name
            itemAdapter.refresh(data.items)
        }
    }

    class PeopleItemAdapter : IAdapter<Item, PeopleItemAdapter.ItemViewHolder>() {
        override val differ: AsyncListDiffer<Item> by lazy {
            AsyncListDiffer(this, object : DiffUtil.ItemCallback<Item>() {
                override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(BlockItemHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // The position is handed over so the holder can tag its root, which the focus handler
            // above uses to find the item.
            holder.bind(itemSafe(position), position)
        }

        inner class ItemViewHolder(private val binding: BlockItemHorizontalBinding) : ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    // The position is read when the click happens; if item() returns null for it,
                    // nothing is reported.
                    item(absoluteAdapterPosition)?.let { eventsListener?.onClickedItem(absoluteAdapterPosition, it) }
                }
                binding.root.setOnFocusChangeListener { view, hasFocus -> eventsListener?.onFocusChange(view, hasFocus) }
            }

            fun bind(data: Item, position: Int) {
                binding.root.tag = position
                val resources = binding.root.resources
                // The poster is requested at the pixel sizes of the _130sdp by _73sdp dimensions.
                ImageProxy.loadImage(
                    binding.root.context,
                    data.horizontalImage,
                    resources.getDimensionPixelSize(R.dimen._130sdp),
                    resources.getDimensionPixelSize(R.dimen._73sdp),
                    binding.ivThumb
                )
            }
        }
    }
}
