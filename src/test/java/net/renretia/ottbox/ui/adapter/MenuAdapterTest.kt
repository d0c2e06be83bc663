/*
 * Puts MenuAdapter in a real RecyclerView with two entries, the first one selected. It checks that
 * the selected entry's thumbnail has a drawable and that both entries have a focus listener on
 * their container. It also checks that clicking the second entry reports position 1.
 */
package net.renretia.ottbox.ui.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.google.gson.Gson
import common.ItemClickListener
import common.MainMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MenuAdapterTest {

    @Test
    fun theSelectedEntryKeepsItsLogoAndFocusAnimationAndAClickPassesThePosition() {
        val context = RuntimeEnvironment.getApplication()
        // -1 means no click has been reported yet; any reported position overwrites it.
        var clicked = -1
        val adapter = MenuAdapter(context).apply {
            setItems(arrayListOf(
                Gson().fromJson("""{"type":"favorite"}""", MainMenu::class.java),
                Gson().fromJson("""{"type":"vod"}""", MainMenu::class.java)))
            setSelectedPosition(0)
            setClickListener(ItemClickListener { _, position -> clicked = position })
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // measure(0, 0) passes UNSPECIFIED specs of size 0. The layout call that follows
            // creates and binds the rows, so findViewHolderForAdapterPosition can return them.
            measure(0, 0)
            layout(0, 0, 1000, 1000)
        }
        val selected = list.findViewHolderForAdapterPosition(0) as MenuAdapter.MenuViewHolder
        val other = list.findViewHolderForAdapterPosition(1) as MenuAdapter.MenuViewHolder

        assertNotNull(selected.iv_thumb.drawable)
        assertNotNull(selected.fl_container.onFocusChangeListener)
        assertNotNull(other.fl_container.onFocusChangeListener)
        other.itemView.performClick()
        assertEquals(1, clicked)
    }
}
