package com.valrato.modules.tv.home

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.catalogue
import com.valrato.modules.apistub.homePage
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.menu.BlockMenuViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home's block menu row (a multi-row app block), against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeBlockMenuTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun aMultiRowAppBlockShowsAsTheBlockMenuWithItsItemsOnce() {
        // the home page's second block is the app categories' (the server's app_category list)
        @Suppress("UNCHECKED_CAST")
        val pages = server.catalogue()["pages"]
            as Map<String, Map<String, Any?>>
        @Suppress("UNCHECKED_CAST")
        (pages.getValue("home")["blocks"] as MutableList<Any?>).add(1, mapOf("id" to "app_category", "name" to "Ứng dụng",
            "type" to "app_category", "block_type" to "horizontal_slider_small_multiple", "custom_data" to ""))
        server.startAtHome { host ->
            val row = { host.homePage()?.currentAdapter()?.data()?.indexOfFirst { it.id == "app_category" } ?: -1 }
            val holder = { host.homePage()?.gridViewContent()?.let { grid -> if (row() < 0) null else grid.findViewHolderForAdapterPosition(row()) } }
            idleMainLooperUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // the block's items came with the page's first part, and the row, selected, shows them (not the blank places it holds until then)
                val loaded = host.homePage()?.currentAdapter()?.data()?.getOrNull(row())?.items?.isNotEmpty() == true
                if (loaded && host.homePage()!!.gridViewContent()!!.selectedPosition != row()) host.homePage()!!.gridViewContent()!!.selectedPosition = row()
                loaded && holder()?.itemView?.findViewById<RecyclerView>(R.id.vgv_items)?.adapter?.itemCount == 2
            }

            assertEquals(BlockMenuViewHolder::class.java, holder()!!.javaClass)
            assertEquals(2, holder()!!.itemView.findViewById<RecyclerView>(R.id.vgv_items).adapter!!.itemCount)
        }
    }
}
