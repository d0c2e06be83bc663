/*
 * Shows a menu block as a six-column grid of items under a header, sets the grid height from its
 * row count, and forwards item events to the given listener. Each key first goes to the grid's
 * changeBehaviorNavigation, which reports sideways edge presses through OnEventsListener. When
 * that call returns false on a key-down, the holder checks further edge cases: right on the last
 * item, left on the first item, and down or up moves that would leave the grid while this block is
 * the last or first one. Those vertical checks rely on bind having stored the block's position and
 * the total count.
 */
package com.valrato.modules.tv.adapter.menu

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.BlockMenuBinding
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.fplay.log.Logger

class BlockMenuViewHolder(
    val context: Context,
    val binding: BlockMenuBinding,
    private val listener: IEventListener<Item>? = null,
    private val eventsListener: OnEventsListener? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both start at -1 until bind runs, so neither the first-block check (position == 0) nor the
     * last-block check (-1 == -2) can match.
     */
    private var position: Int = -1
    private var count: Int = -1

    private val adapter by lazy { createAdapter() }

    /**
     * The three dimensions are read once on first use, by updateGridHeight.
     */
    private val itemHeight by lazy { readItemHeight() }

    private val itemSpacing by lazy { readItemSpacing() }

    private val marginTop by lazy { readMarginTop() }

    init {
        with(binding) {
            // The 6 here must match the ±6 row steps in the key handler and the row math in
            // updateGridHeight.
            vgvItems.setNumColumns(6)
            vgvItems.setGravity(Gravity.START)
            vgvItems.setEventsListener(object : IEventListener<Item> {
                override fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean {
                    // Result of the grid's own handling, returned whenever the checks below do not
                    // decide.
                    val isEmpty_pressLeftWhenFirstColumn_pressRightWhenLastItem =
                        binding.vgvItems.changeBehaviorNavigation(keyEvent,
                            adapter.size(),
                            { eventsListener?.pressLeftWhenFirstColumn() },
                            {
                                // Reports pressRightWhenLastItem only when a non-empty adapter has
                                // its last item selected.
                                if (!adapter.isEmpty() && binding.vgvItems.selectedPosition == adapter.size() - 1)
                                    eventsListener?.pressRightWhenLastItem()
                            }
                        )
                    // Key-up events and keys already handled by changeBehaviorNavigation skip
                    // these checks and return the base result.
                    if (!isEmpty_pressLeftWhenFirstColumn_pressRightWhenLastItem &&
                        keyEvent.action == KeyEvent.ACTION_DOWN
                    ) {
                        if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            if (!adapter.isEmpty() &&
                                binding.vgvItems.selectedPosition == adapter.size() - 1
                            ) {
                                eventsListener?.pressRightWhenLastItem()
                                return true
                            }
                        } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            if (!adapter.isEmpty() &&
                                binding.vgvItems.selectedPosition == 0
                            ) {
                                eventsListener?.pressLeftWhenFirstItem()
                                return true
                            }
                        } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN &&
                            position == count - 1
                        ) {
                            // In the last block, a down press that stays inside the grid falls
                            // back to the base result, for example 3 → 9 with 10 items. A press
                            // that would pass the end, such as 5 → 11, is consumed so focus stays
                            // in this block.
                            val totalItems = adapter.data().size
                            val nextPosition = binding.vgvItems.selectedPosition + 6
                            if (nextPosition in 0 until totalItems) {
                                return isEmpty_pressLeftWhenFirstColumn_pressRightWhenLastItem
                            }
                            return true
                        } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_UP &&
                            position == 0
                        ){
                            // cần check nếu có items mới được nhảy từ 12 -> 6 hoặc 18
                            val totalItems = adapter.data().size
                            // Mirrors the down case for the first block: 8 → 2 falls through,
                            // while 3 → -3 is consumed.
                            val nextPosition = binding.vgvItems.selectedPosition - 6
                            if (nextPosition in 0 until totalItems)
                                return isEmpty_pressLeftWhenFirstColumn_pressRightWhenLastItem
                            else
                                return true
                        }
                    }
                    return isEmpty_pressLeftWhenFirstColumn_pressRightWhenLastItem
                }
            })

            vgvItems.setAdapter(adapter)
            // Item clicks and other item events from the adapter go to the constructor's listener.
            adapter.setEventsListener(listener)
        }
    }

    fun bind(data: Block, position: Int, count: Int) {
        this.position = position
        this.count = count

        Logger.debug("bindData: $position, $count")
        with(binding) {
            tvHeader.text = data.name

            val items = data.items
            // Six empty Items fill one row, so a block without data still gets a height and
            // visible slots.
            if (items.isNullOrEmpty()) {
                val arrayList = ArrayList<Item>(6)
                for (i in 0 until 6)
                    arrayList.add(Item())
                refreshItems(arrayList)
            } else {
                refreshItems(items)
            }
        }
    }

    private fun updateGridHeight(count: Int) {
        // Rounds up to whole rows, for example 13 items → 2 + 1 = 3 rows.
        val numRows = count / 6 + if (count % 6 > 0) 1 else 0
        val view = binding.vgvItems
        view.layoutParams.apply {
            // Rows times item height, plus one spacing between each pair of rows, plus the top
            // margin. For 3 rows that is 3 heights, 2 spacings and the margin.
            height = (numRows * itemHeight) + (numRows - 1) * itemSpacing + marginTop
            // Assigning the params back to the view makes it lay out again at the new height.
            view.layoutParams = this
        }
    }

    private fun createAdapter(): ItemMenuAdapter {
        return ItemMenuAdapter(context)
    }

    private fun readItemHeight(): Int {
        return context.resources.getDimensionPixelSize(R.dimen.block_menu_more_item_height)
    }

    private fun readMarginTop(): Int {
        return context.resources.getDimensionPixelSize(R.dimen.block_menu_more_margin_top)
    }

    private fun readItemSpacing(): Int {
        return context.resources.getDimensionPixelSize(R.dimen.block_menu_more_margin_between_items)
    }

    fun refreshItems(items: List<Item>?) {
        val size = items?.size ?: 0
        // A null or empty list changes neither height nor data, so the previous items stay on
        // screen.
        if (size > 0) {
            updateGridHeight(items?.size ?: 0)
            adapter.refresh(items)
        }
    }

    interface OnEventsListener {
        fun pressLeftWhenFirstColumn()
        fun pressLeftWhenFirstItem()
        fun pressRightWhenLastItem()
    }
}
