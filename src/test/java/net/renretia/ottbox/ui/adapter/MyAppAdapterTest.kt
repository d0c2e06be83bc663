/*
 * Lays out MyAppAdapter in a RecyclerView with two apps. It checks that the second row's title
 * reads Radio and that clicking its thumbnail passes position 1 to the listener.
 */
package net.renretia.ottbox.ui.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.google.gson.Gson
import common.AppItem
import common.ItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyAppAdapterTest {

    @Test
    fun appsShowTheirTitleAndAClickPassesTheirPosition() {
        val context = RuntimeEnvironment.getApplication()
        var clicked = -1
        // context, items and listener are set as properties before the adapter is attached to the
        // list below, which binds the rows during layout.
        val adapter = MyAppAdapter().apply {
            this.context = context
            items = arrayListOf(
                Gson().fromJson("""{"title":"Karaoke"}""", AppItem::class.java),
                Gson().fromJson("""{"title":"Radio"}""", AppItem::class.java))
            listener = ItemClickListener { _, position -> clicked = position }
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            measure(0, 0)
            layout(0, 0, 1000, 1000)
        }
        val second = list.findViewHolderForAdapterPosition(1) as MyAppAdapter.MyAppViewHolder

        assertEquals("Radio", second.tv_title.text.toString())
        // The click is made on the thumbnail view, not on the row's root view.
        second.iv_thumb.performClick()
        assertEquals(1, clicked)
    }
}
