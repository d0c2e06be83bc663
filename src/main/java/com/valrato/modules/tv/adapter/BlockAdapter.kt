package com.valrato.modules.tv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.domain.model.general.Item
import androidx.lifecycle.Lifecycle
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.menu.BlockMenuViewHolder
import com.valrato.modules.tv.util.AdsEventsListener
import com.valrato.modules.tv.databinding.BlockUnknowBinding
import com.valrato.modules.ui.IEventListener

/**
 * The rows of a block screen: each block is one row (BlockViewHolder) with its own item adapter,
 * laid out by the block's type. Blocks of a type with no row here show the empty row.
 */
class BlockAdapter(
    private val spotlightLayer: String = "",
) : IAdapter<Block, ViewHolder>() {

    sealed interface Type {
        object Horizontal : Type
        object HorizontalCategory : Type
        object HorizontalHot : Type
        object HorizontalNew : Type
        object HorizontalLarge : Type
        object HorizontalApp : Type
        object HorizontalBackground : Type
        object Vertical : Type
        object Circle : Type
        object VerticalRank : Type
        object VerticalComing : Type
        object VerticalMedium : Type
        object SquareSlider : Type
    }

    private var itemEventsListener: IEventListener<Item>? = null

    private val contents: ArrayList<Content> by lazy { ArrayList() }

    override val differ: AsyncListDiffer<Block> by lazy {
        AsyncListDiffer<Block>(this, object : DiffUtil.ItemCallback<Block>() {
            override fun areItemsTheSame(oldItem: Block, newItem: Block): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: Block, newItem: Block): Boolean = oldItem == newItem
        })
    }

    fun setItemEventsListener(listener: IEventListener<Item>?) {
        itemEventsListener = listener
    }

    /** The screen's lifecycle, rebound each time its views are created. */
    var lifecycle: Lifecycle? = null

    var highlightEventsListener: IEventListener<Item>? = null
        private set

    var adsEventsListener: AdsEventsListener? = null
        private set

    var blockMenuEventsListener: BlockMenuViewHolder.OnEventsListener? = null
        private set

    /** The row the screen had selected when an item was last clicked (-1: none). */
    var cachedBlockPosition: Int = -1
        private set

    private var focusFirstRow = false

    fun setHighlightEventsListener(listener: IEventListener<Item>?) {
        highlightEventsListener = listener
    }

    fun setAdsEventsListener(listener: AdsEventsListener?) {
        adsEventsListener = listener
    }

    fun setBlockMenuEventsListener(listener: BlockMenuViewHolder.OnEventsListener?) {
        blockMenuEventsListener = listener
    }

    fun cachedBlockPosition(position: Int) {
        cachedBlockPosition = position
    }

    /** The first row takes the focus when it is bound next (now, if the rows are there). */
    fun firstRequestFocus(focus: Boolean) {
        focusFirstRow = focus
        if (focus && size() > 0) notifyItemChanged(0)
    }

    /** The row layout and row type of each block type; the view type is the index in this list. */
    private val rows: List<Triple<Block.Type, Int, Type>> = listOf(
        Triple(Block.Type.Horizontal, R.layout.block__horizontal, Type.Horizontal),
        Triple(Block.Type.HorizontalHyperlink, R.layout.block__horizontal, Type.Horizontal),
        Triple(Block.Type.HorizontalSearchTop, R.layout.block__horizontal_search_top, Type.Horizontal),
        Triple(Block.Type.HorizontalCategory, R.layout.block__horizontal_category, Type.HorizontalCategory),
        Triple(Block.Type.HorizontalHot, R.layout.block__horizontal_hot, Type.HorizontalHot),
        Triple(Block.Type.HorizontalNew, R.layout.block__horizontal_new, Type.HorizontalNew),
        Triple(Block.Type.HorizontalApp, R.layout.block__horizontal_app, Type.HorizontalApp),
        Triple(Block.Type.CategoryApp, R.layout.block__horizontal_app, Type.HorizontalApp),
        Triple(Block.Type.CategoryStore, R.layout.block__horizontal_app, Type.HorizontalApp),
        Triple(Block.Type.HorizontalBackground, R.layout.block__horizontal_background, Type.HorizontalBackground),
        Triple(Block.Type.Vertical, R.layout.block__vertical, Type.Vertical),
        Triple(Block.Type.ActorCircle, R.layout.block__circle, Type.Circle),
        Triple(Block.Type.VerticalRank, R.layout.block__vertical_rank, Type.VerticalRank),
        Triple(Block.Type.VerticalComing, R.layout.block__vertical_coming, Type.VerticalComing),
        Triple(Block.Type.VerticalMedium, R.layout.block__vertical_medium, Type.VerticalMedium),
        Triple(Block.Type.SquareSlider, R.layout.block__square_slider, Type.SquareSlider),
    )

    override fun getItemViewType(position: Int): Int {
        val type = itemSafe(position).type
        return rows.indexOfFirst { it.first == type }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = rows.getOrNull(viewType)
            ?: return UnknowViewHolder(BlockUnknowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        val binding = BlockViewBinding(LayoutInflater.from(parent.context).inflate(row.second, parent, false))
        return BlockViewHolder(binding, row.third, parent.context, true, eventListener = itemEventsListener, contents = contents)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is BlockViewHolder) holder.bind(itemSafe(position), position)
        if (position == 0 && focusFirstRow) {
            focusFirstRow = false
            holder.itemView.post { holder.itemView.requestFocus() }
        }
    }
}
