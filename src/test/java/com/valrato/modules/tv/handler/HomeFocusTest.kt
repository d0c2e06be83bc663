package com.valrato.modules.tv.handler

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.catalogue
import com.valrato.modules.apistub.homePage
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.ItemAdapter
import com.valrato.modules.tv.welcome.pressKeyAndLetTimePass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl
import java.time.Duration

/** The remote's focus on the home, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class HomeFocusTest {

    @Test
    fun theRemoteMovesTheFocusFromItemToItemAlongTheHomesFirstRow() {
        // a TV's window is not in touch mode: the remote's keys move the focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val server = ApiServer().start(0)
        try {
            server.startAtHome { host ->
                idleMainLooperUntil {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    host.homePage()?.currentAdapter()?.data()?.firstOrNull()?.items?.isNotEmpty() == true
                }
                val window = host.requireActivity().window.decorView
                fun focusedItem(): String? {
                    val focused = window.findFocus() ?: return null
                    val holder = (focused.parent as? RecyclerView)?.findContainingViewHolder(focused) as? ItemAdapter.ItemViewHolder
                    return holder?.viewBinding?.ivThumb?.contentDescription?.toString()
                }
                // the first row's first VOD holds the focus, not the row around it
                idleMainLooperUntil { focusedItem() != null }
                assertEquals("River Stories", focusedItem())

                // the remote's key, into the focused window as the system hands it
                Shadow.extract<ShadowViewRootImpl>(window.viewRootImpl).callWindowFocusChanged(true)
                window.viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
                window.viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT))
                idleMainLooperUntil { focusedItem() != "River Stories" }
                assertEquals("The Garden", focusedItem())
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun downOnAPageOfSevenRowsReachesTheLastRowAndItsBackToTheTopButton() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val server = ApiServer().start(0)
        // the home gets two rows more than the five whose items its first part loads
        @Suppress("UNCHECKED_CAST")
        val pages = server.catalogue()["pages"]
            as Map<String, Map<String, Any?>>
        @Suppress("UNCHECKED_CAST")
        (pages.getValue("home")["blocks"] as MutableList<Any?>).addAll(listOf("app-store" to "app", "search-channels" to "livetv").map { (id, type) ->
            mapOf("id" to id, "name" to id, "type" to type, "block_type" to "horizontal_slider", "custom_data" to "") })
        try {
            server.startAtHome { host ->
                val rows = { host.homePage()?.gridViewContent() }
                val rowsWithItems = { host.homePage()?.currentAdapter()?.data()?.takeWhile { it.items.isNotEmpty() }?.size ?: 0 }
                // the page's first part: its first five rows' items
                idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rows()?.hasFocus() == true && rowsWithItems() == 5 }
                // a part that came in just before may still hand row 0 the focus on the next frame
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
                val window = host.requireActivity().window.decorView
                Shadow.extract<ShadowViewRootImpl>(window.viewRootImpl).callWindowFocusChanged(true)
                // each DOWN moves one row on, once the rows' later part has come in
                repeat(6) {
                    pressKeyAndLetTimePass(window, KeyEvent.KEYCODE_DPAD_DOWN)
                    val last = minOf(rows()!!.selectedPosition + 4, 6)
                    idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rowsWithItems() > last }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
                }
                assertEquals(6, rows()!!.selectedPosition)
                val top = host.homePage()!!.requireView().findViewById<View>(R.id.bt_scroll_to_first)
                pressKeyAndLetTimePass(window, KeyEvent.KEYCODE_DPAD_DOWN)
                assertTrue(top.isShown && top.hasFocus())
            }
        } finally {
            server.stop()
        }
    }
}
