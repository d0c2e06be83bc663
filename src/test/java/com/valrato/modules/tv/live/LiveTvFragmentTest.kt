package com.valrato.modules.tv.live

import android.os.Looper
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.tv.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
        System.setProperty("valrato.api.host", server.url())
        onWifi(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(WelcomeActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            val fragment = LiveTvFragment().apply { arguments = LiveTvFragmentArgs(id = "c-news").toBundle() }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val deadline = System.currentTimeMillis() + 10_000
            while (fragment.tvData.channels.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            assertEquals(listOf("c-news", "c-sport"), fragment.tvData.channels.map { it.id })
            assertEquals(listOf("c-sport"), fragment.tvData.recommendChannels.map { it.id })
            assertEquals(listOf("g-news", "g-sport"), fragment.tvData.groups.map { it.id })
        }
    }
}
