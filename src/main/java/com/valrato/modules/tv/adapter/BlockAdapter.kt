package com.valrato.modules.tv.adapter

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.domain.model.general.Item
import androidx.lifecycle.Lifecycle
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.menu.BlockMenuViewHolder
import com.valrato.modules.tv.adapter.sport.BlockSportViewHolder
import com.valrato.modules.tv.util.AdsEventsListener
import com.valrato.modules.tv.databinding.BlockAdsTvcBannerBinding
import com.valrato.modules.tv.databinding.BlockEventTriggerBinding
import com.valrato.modules.tv.databinding.BlockHighlightBinding
import com.valrato.modules.tv.databinding.BlockMenuBinding
import com.valrato.modules.tv.databinding.BlockUnknowBinding
import com.valrato.modules.tv.databinding.V2HomeBlockErrorBinding
import com.valrato.modules.tv.databinding.V2HomeBlockErrorOneButtonBinding
import com.valrato.modules.ui.IEventListener

/**
 * The rows of a block screen: each block is one row laid out by the block's type, a plain row (BlockViewHolder) with
 * its own item adapter, or the highlight, ads, event trigger, sport, menu grid or error row. Blocks of a type with no
 * row here show the empty row.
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
        Triple(Block.Type.HorizontalBackground, R.layout.block__horizontal_background, Type.HorizontalBackground),
        Triple(Block.Type.Vertical, R.layout.block__vertical, Type.Vertical),
        Triple(Block.Type.ActorCircle, R.layout.block__circle, Type.Circle),
        Triple(Block.Type.VerticalRank, R.layout.block__vertical_rank, Type.VerticalRank),
        Triple(Block.Type.VerticalComing, R.layout.block__vertical_coming, Type.VerticalComing),
        Triple(Block.Type.VerticalMedium, R.layout.block__vertical_medium, Type.VerticalMedium),
        Triple(Block.Type.SquareSlider, R.layout.block__square_slider, Type.SquareSlider),
    )

    /** The block types whose rows have holders of their own; their view types follow the plain rows'. */
    private val holderTypes: List<Block.Type> = listOf(
        Block.Type.Highlight, Block.Type.HighlightHorizontal, Block.Type.HighlightHorizontalNoBackground,
        Block.Type.HighlightHorizontalLiveTv, Block.Type.AdsTvcBanner, Block.Type.EventTrigger, Block.Type.HorizontalSport,
        Block.Type.CategoryApp, Block.Type.CategoryStore,
        // the error row: with one action (retry), with two (search, home)
        Block.Type.Error, Block.Type.Error,
    )

    /** BlockFragment gives the rows stable ids: each block's own (the key its view model replaces it by), not its place. */
    override fun getItemId(position: Int): Long = itemSafe(position).let { it.uniqueId.ifEmpty { it.id } }.hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        val block = itemSafe(position)
        val row = rows.indexOfFirst { it.first == block.type }
        if (row >= 0) return row
        val holder = if (block.items.size > 1) holderTypes.lastIndexOf(block.type) else holderTypes.indexOf(block.type)
        return if (holder < 0) -1 else rows.size + holder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val row = rows.getOrNull(viewType)
        if (row != null) {
            val binding = BlockViewBinding(inflater.inflate(row.second, parent, false))
            return BlockViewHolder(binding, row.third, parent.context, true, eventListener = itemEventsListener, contents = contents)
        }
        return when (val type = holderTypes.getOrNull(viewType - rows.size)) {
            Block.Type.Highlight, Block.Type.HighlightHorizontal, Block.Type.HighlightHorizontalNoBackground,
            Block.Type.HighlightHorizontalLiveTv -> {
                val liveTv = type == Block.Type.HighlightHorizontalLiveTv
                BlockHighlightViewHolder(BlockHighlightBinding.inflate(inflater, parent, false), highlightEventsListener,
                    lifecycle = lifecycle, contents = contents, urlTheme = spotlightLayer, showHeader = type != Block.Type.Highlight,
                    highlightBannerType = if (liveTv) BlockHighlightViewHolder.HighlightBannerType.HorizontalHighlightLiveTv
                    else BlockHighlightViewHolder.HighlightBannerType.HorizontalHighlight,
                    highlightType = if (liveTv) ItemAdapter.Type.HorizontalHighlightLiveTv else ItemAdapter.Type.HorizontalHighlight)
            }
            Block.Type.AdsTvcBanner ->
                BlockAdsTvcBannerViewHolder(parent.context, BlockAdsTvcBannerBinding.inflate(inflater, parent, false), adsEventsListener, itemEventsListener)
            Block.Type.EventTrigger -> BlockEventTriggerViewHolder(BlockEventTriggerBinding.inflate(inflater, parent, false), itemEventsListener)
            Block.Type.HorizontalSport ->
                BlockSportViewHolder(parent.context, BlockViewBinding(inflater.inflate(R.layout.block__horizontal_sport, parent, false)), itemEventsListener)
            Block.Type.CategoryApp, Block.Type.CategoryStore ->
                BlockMenuViewHolder(parent.context, BlockMenuBinding.inflate(inflater, parent, false), itemEventsListener, blockMenuEventsListener)
            Block.Type.Error -> if (viewType == rows.size + holderTypes.lastIndex) {
                V2HomeBlockErrorBinding.inflate(inflater, parent, false).let { ErrorViewHolder(it.root, it.tvMessage, listOf(it.btPositive, it.btNegative)) }
            } else {
                V2HomeBlockErrorOneButtonBinding.inflate(inflater, parent, false).let { ErrorViewHolder(it.root, it.tvMessage, listOf(it.btPositive)) }
            }
            else -> UnknowViewHolder(BlockUnknowBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // the ads row shows at its height once its banner has loaded (the screen's "Ads" change)
        if (holder is BlockAdsTvcBannerViewHolder && payloads.contains("Ads")) holder.expandHeight()
        else super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val block = itemSafe(position)
        when (holder) {
            is BlockViewHolder -> holder.bind(block, position)
            is BlockHighlightViewHolder -> holder.bind(block)
            is BlockAdsTvcBannerViewHolder -> holder.bind(block)
            is BlockEventTriggerViewHolder -> holder.bind(block)
            is BlockSportViewHolder -> holder.bind(block)
            is BlockMenuViewHolder -> holder.bind(block, position, size())
            is ErrorViewHolder -> holder.bind(block)
        }
        if (position == 0 && focusFirstRow) {
            focusFirstRow = false
            holder.itemView.post { holder.itemView.requestFocus() }
        }
    }

    /** The page's error: the message and its actions (retry, or search and home), each a button that hands its action on. */
    inner class ErrorViewHolder(root: View, private val message: TextView, private val buttons: List<Button>) : ViewHolder(root) {
        init {
            // LEFT from the first button opens the menu, as from a row's first item
            buttons.first().setOnKeyListener { _, keyCode, event ->
                val left = keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN
                if (left) itemEventsListener?.canExpandMenu()
                left
            }
        }

        fun bind(block: Block) {
            message.text = block.name
            buttons.forEachIndexed { index, button ->
                val action = block.items.getOrNull(index) ?: return@forEachIndexed
                button.text = action.titleVie
                button.setOnClickListener { itemEventsListener?.onClickedItem(index, action, it) }
            }
        }
    }
}
