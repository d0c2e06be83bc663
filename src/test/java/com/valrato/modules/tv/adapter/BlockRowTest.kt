/*
 * Checks BlockAdapter's home row under Robolectric. rowOf puts a single Block into a RecyclerView
 * inside a plain activity, lays it out, and returns the row's BlockViewHolder. The tests then
 * reach the nested item grid through the holder's binding. One test checks that the nested
 * ItemAdapter holds the block's items in order and has drawn children. The other fires focus
 * changes on item views and checks that the payment ribbon follows the focused item's
 * ribbonTopLeft.
 */
package com.valrato.modules.tv.adapter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A home row: BlockAdapter shows a block's items in the row's own item grid. */
@RunWith(RobolectricTestRunner::class)
class BlockRowTest {
    /** Shows the block as the only row of a home grid and hands back its holder. */
    private fun rowOf(block: Block): BlockViewHolder {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // A fixed 1920 by 1080 size matches the exact measure specs used below.
        activity.setContentView(list, ViewGroup.LayoutParams(1920, 1080))
        val adapter = BlockAdapter()
        list.adapter = adapter
        adapter.refresh(listOf(block))
        // Idling and layout are repeated so that work posted by refresh and by the nested grid
        // gets laid out as well; a single pass may leave the inner grid without children.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1920, 1080)
        }
        // Position 0 is the only row; the cast fails if the adapter builds another holder type
        // there.
        return list.findViewHolderForAdapterPosition(0) as BlockViewHolder
    }

    @Test
    fun blockRowShowsItsItems() {
        val items = listOf(Item(id = "a", titleVie = "Phim A"), Item(id = "b", titleVie = "Phim B"))
        val row = rowOf(Block(id = "1", name = "Phim mới", type = Block.Type.Horizontal, items = items))
        val rowItems = row.binding.hgvItem.adapter as ItemAdapter
        assertEquals(listOf("a", "b"), rowItems.data().map { it.id })
        assertTrue(row.binding.hgvItem.childCount > 0)
    }

    @Test
    fun aFocusedItemWithAPaymentRibbonShowsItAndOneWithoutHidesIt() {
        val items = listOf(Item(id = "a", titleVie = "Phim A", ribbonTopLeft = "https://img.example/ribbon-vip.png"), Item(id = "b", titleVie = "Phim B"))
        val row = rowOf(Block(id = "1", name = "Phim bộ", type = Block.Type.Vertical, items = items))
        // The focus listener is called directly instead of requesting focus, so the outcome does
        // not hang on focus search; the !! fails if that position has not been laid out.
        fun focus(position: Int) = row.binding.hgvItem.findViewHolderForAdapterPosition(position)!!.itemView.let { it.onFocusChangeListener.onFocusChange(it, true) }
        focus(0)
        assertEquals(View.VISIBLE, row.binding.ivRibbonPayment!!.visibility)
        focus(1)
        // The test only requires that the ribbon is not visible, so either INVISIBLE or GONE
        // passes.
        assertTrue(row.binding.ivRibbonPayment!!.visibility != View.VISIBLE)
    }
}
