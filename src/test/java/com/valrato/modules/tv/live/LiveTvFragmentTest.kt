package com.valrato.modules.tv.live

import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live TV screen, as the component builds it, against the API server stand-in: its channel list. */
@RunWith(RobolectricTestRunner::class)
class LiveTvFragmentTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theScreenHoldsTheWholeChannelListAndTheRecommendationsApart() {
        val screen = LiveTvFragment().apply { arguments = LiveTvFragmentArgs(id = "c-news").toBundle() }
        server.showInWelcomeActivity(screen) { fragment ->
            idleMainLooperUntil { fragment.tvData.channels.isNotEmpty() }

            assertEquals(listOf("c-news", "c-sport"), fragment.tvData.channels.map { it.id })
            assertEquals(listOf("c-sport"), fragment.tvData.recommendChannels.map { it.id })
            assertEquals(listOf("g-news", "g-sport"), fragment.tvData.groups.map { it.id })
        }
    }
}
