package com.valrato.modules.tv.vod

import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.domain.model.movie.VodDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The VOD detail screen, as the component builds it, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class VodDetailFragmentTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theDetailsBlocksFillTheGridAndOnlyAnEpisodeWithANextOneAutoPlaysOn() {
        val screen = VodDetailFragment().apply { arguments = VodDetailFragmentArgs(id = "v-river", type = "vod").toBundle() }
        server.showInWelcomeActivity(screen) { fragment ->
            idleMainLooperUntil { fragment.blockAdapter.size() > 0 }

            val blocks = fragment.blockAdapter.data().map { it.convertData }
            val content = blocks.first() as VodDetail.BlockContent
            assertEquals("v-river" to "River Stories", content.id to content.titleVietnam)
            assertEquals(2, blocks.filterIsInstance<VodDetail.BlockEpisode>().single().episodes.size)

            fragment.selectEpisode(0)
            assertTrue(fragment.shouldAutoPlayNext())
            fragment.selectEpisode(1)
            assertEquals(fragment.currentEpisode, blocks.filterIsInstance<VodDetail.BlockEpisode>().single().episodes[1])
            assertFalse(fragment.shouldAutoPlayNext())
        }
    }
}
