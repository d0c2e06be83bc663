package com.valrato.modules.tv.features.category

import androidx.core.os.bundleOf
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The category grid, as the component builds it, against the API server stand-in: a block's items, page by page. */
@RunWith(RobolectricTestRunner::class)
class CategoryFragmentTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theGridShowsTheBlocksItemsInTheirOrder() {
        // the view model's saved state, as CategoryNavigationFragment's arguments leave it
        val screen = CategoryFragment().apply { arguments = bundleOf("type" to "block_item", "id" to "all-movies", "blockType" to "vod") }
        server.showInWelcomeActivity(screen) { fragment ->
            idleMainLooperUntil { fragment.adapter.size() > 0 }

            assertEquals(listOf("v-garden", "v-river", "v-summit"), fragment.adapter.data().map { it.id })
            // fewer items than a page: the last page, no further load
            assertEquals(true, fragment.loadMoreHandler.endPage())
        }
    }
}
