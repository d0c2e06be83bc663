/*
 * Shows a sport block as a horizontal grid of sport groups under a header and an optional
 * sub-header. The grid height is set from the largest group, capped at five rows, with one extra
 * row when any group can load more. Left and right keys go through a TimePressKeyHandler set up
 * with updateValidTime(300). Right on the last item wraps the selection back to the first item,
 * and left on the first item calls canExpandMenu on the listener. The key listener itself always
 * returns false.
 */
package com.valrato.modules.tv.adapter.sport

import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.sport.SportGroup
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.BlockViewBinding
import com.valrato.modules.tv.handler.TimePressKeyHandler
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils

class BlockSportViewHolder(
    val context: Context,
    private val binding: BlockViewBinding,
    private val listener: IEventListener<Item>? = null
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter by lazy { createAdapter() }

    private val itemHeight by lazy { readItemHeight() }

    private val itemSpacing by lazy { readItemSpacing() }

    private val keyHandler by lazy { createKeyHandler() }

    init {
        with(binding.hgvItem) {
            // Prefetches three items and keeps the focused item aligned at 29.5% of the grid
            // width, including at the edges.
            setInitialPrefetchItemCount(3)
            setWindowAlignment(BaseGridView.WINDOW_ALIGN_NO_EDGE)
            setWindowAlignmentOffsetPercent(29.5f)
            setAdapter(this@BlockSportViewHolder.adapter)
            setEventsListener(object : IEventListener<Item> {
                override fun dispatchKeyEvents(event: KeyEvent): Boolean {
                    if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        keyHandler.calculateTimeBeforeProgress {
                            // This is true only on the last item, for example index 3 with 4 items
                            // (3 + 1 >= 4). The jump to 0 is posted so it runs after the current
                            // key event.
                            if (binding.hgvItem.selectedPosition + 1 >= this@BlockSportViewHolder.adapter.size()) {
                                binding.hgvItem.post { binding.hgvItem.setSelectedPosition(0) }
                                true
                            } else {
                                false
                            }
                        }
                    } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        keyHandler.calculateTimeBeforeProgress {
                            // The lambda returns true whether or not the first item was selected.
                            if (binding.hgvItem.selectedPosition == 0)
                                listener?.canExpandMenu()
                            true
                        }
                    }
                    return false
                }
            })
        }
    }

    fun bind(data: Block) {
        binding.tvHeader?.text = data.name
        // block có text header con
        if (data.subName.isNotEmpty()) {
            // Inflates vtHeaderSub through Utils.safeInflate and stores the result in tvHeaderSub
            // only if it is a TextView.
            binding.vtHeaderSub.also {
                val view = Utils.safeInflate(it)
                if (view is TextView)
                    binding.tvHeaderSub = view
            }
            binding.tvHeaderSub?.text = data.subName
            Utils.show(binding.tvHeaderSub)
        } else {
            //block hiện không có text header con -> ẩn view
            Utils.hide(binding.tvHeaderSub)
        }
        // Five empty SportGroups go straight to the adapter, so refreshItems does not run and the
        // grid height is not recalculated.
        if (data.sportGroups.isNullOrEmpty()) {
            adapter.refresh(ArrayList<SportGroup>(5).apply {
                for (i in 0 until 5)
                    add(SportGroup())
            })
        } else {
            refreshItems(data.sportGroups ?: mutableListOf())
        }
    }

    private fun createAdapter() =
        BlockSportItemAdapter(context, listener)

    private fun readItemHeight(): Int {
        return context.resources.getDimensionPixelSize(R.dimen.sport_height_item)
    }

    private fun readItemSpacing(): Int {
        return context.resources.getDimensionPixelSize(R.dimen._4sdp)
    }

    private fun createKeyHandler(): TimePressKeyHandler {
        return TimePressKeyHandler().apply {
            this.updateValidTime(300) // Khởi tạo trước khi dùng
        }
    }

    fun refreshItems(data: List<SportGroup>) {
        val groupSportHasLoadMore = data.find { it.ranksHasLoadMore || it.matchesHasLoadMore }
        val maxRowShow = 5
        // maxOf throws on an empty list, and bind only calls this with a non-empty list. For
        // example, a group maximum of 7 is capped to 5.
        val maxItemsInGroup = data.maxOf { it.maxItemInGroup }.let {
            if (it >= maxRowShow) maxRowShow else it
        }
        // With the cap of 5 and a load-more group this gives 7 rows, so height = 7 item heights +
        // 6 spacings.
        val countRowHGV = maxItemsInGroup +
                if (groupSportHasLoadMore != null) 2 else 1
        // A single row leaves the grid's existing height unchanged.
        if (countRowHGV > 1)
            binding.hgvItem.updateLayoutParams<ViewGroup.LayoutParams> {
                height = (itemHeight * countRowHGV) + ((countRowHGV - 1) * itemSpacing)
            }
        adapter.also {
            it.refresh(data)
        }
    }
}
