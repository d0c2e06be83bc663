package com.valrato.modules.tv.vod

import android.view.View
import androidx.core.view.isVisible
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.apistub.signIn
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.tv.R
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

    @Test
    fun playPlaysTheChosenEpisodesStream() {
        // as in LiveTvFragmentTest: Room's invalidation service stays unbindable, the integrity token off
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app).declareComponentUnbindable(
            android.content.ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val screen = VodDetailFragment().apply { arguments = VodDetailFragmentArgs(id = "v-river", type = "vod").toBundle() }
        server.showInWelcomeActivity(screen) { fragment ->
            idleMainLooperUntil { fragment.blockAdapter.size() > 0 }
            (com.valrato.modules.util.fplay.SharedPreferences::class.java.getDeclaredMethod("getSharedPreferences").apply { isAccessible = true }
                .invoke(fragment.sharedPreferences) as android.content.SharedPreferences).edit().putBoolean("ConfigEnableIntegrity", false).commit()

            fragment.blockAdapter.clickedContentListener!!.onClick(View(fragment.requireContext()).apply { id = R.id.bt_play })
            idleMainLooperUntil { fragment.player.url().isNotEmpty() }
            assertTrue(fragment.player.url().contains("/media/tone-440.wav?"))
        }
    }

    @Test
    fun anEpisodeACastSenderChoosesPlaysOnTheScreen() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app).declareComponentUnbindable(
            android.content.ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val screen = VodDetailFragment().apply { arguments = VodDetailFragmentArgs(id = "v-river", type = "vod").toBundle() }
        server.showInWelcomeActivity(screen) { fragment ->
            idleMainLooperUntil { fragment.blockAdapter.size() > 0 }
            (com.valrato.modules.util.fplay.SharedPreferences::class.java.getDeclaredMethod("getSharedPreferences").apply { isAccessible = true }
                .invoke(fragment.sharedPreferences) as android.content.SharedPreferences).edit().putBoolean("ConfigEnableIntegrity", false).commit()
            val socket = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(okhttp3.WebSocket::class.java)) { _, _, _ -> null } as okhttp3.WebSocket

            // the sender's select-episode event (211) with the second episode's index, as the pairing socket hands it on
            fragment.pairingServiceHandler.onMessage(socket, """{"type":"211","senderid":"s1","data":{"index_chapter":1}}""")
            idleMainLooperUntil { fragment.player.url().isNotEmpty() }
            assertTrue(fragment.player.url().contains("/media/tone-494.wav?"))
        }
    }

    @Test
    fun aScreenAPhoneCastsTakesItsUserAndLeavesWhenTheSenderDisconnects() {
        System.setProperty("valrato.api.host", server.url())
        com.valrato.modules.apistub.onWifi(org.robolectric.RuntimeEnvironment.getApplication())
        val screen = org.robolectric.Robolectric.buildActivity(com.valrato.modules.tv.welcome.WelcomeActivity::class.java).use { controller ->
            val host = controller.setup().get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment
            // the phone's user as its cast hands it on, paired by code
            val userInfor = """{"userId":"u-phone","userPhone":"0900000009","userName":"Phone","userContract":"c-9","profileId":"p-9","senderId":"s1","token":"t-9"}"""
            host.navController.setGraph(R.xml.vod_detail_nav, VodDetailFragmentArgs(id = "v-river", type = "vod", fromCast = true, episodeId = "0", userInfor = userInfor, isPairingByCode = true).toBundle())
            idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is VodDetailFragment }
            val fragment = host.childFragmentManager.primaryNavigationFragment as VodDetailFragment
            assertTrue(fragment.castConnectHandler.isFromCast)
            assertEquals("u-phone", fragment.sharedPreferences.userId())

            val socket = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(okhttp3.WebSocket::class.java)) { _, _, _ -> null } as okhttp3.WebSocket
            fragment.pairingServiceHandler.onMessage(socket, """{"type":"201","senderid":"s1"}""")
            idleMainLooperUntil { host.navController.currentDestination == null }
            assertEquals(null, host.navController.currentDestination)
            fragment
        }
        assertFalse(screen.castConnectHandler.isFromCast) // the session ended with the screen
    }

    @Test
    fun aPlayingEpisodesProductShowsTheShoppingButtonAtItsTimeWhichOpensTheProduct() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app).declareComponentUnbindable(
            android.content.ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        System.setProperty("valrato.api.host", server.url())
        com.valrato.modules.apistub.onWifi(app)
        org.robolectric.Robolectric.buildActivity(com.valrato.modules.tv.welcome.WelcomeActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            (com.valrato.modules.util.fplay.SharedPreferences::class.java.getDeclaredMethod("getSharedPreferences").apply { isAccessible = true }
                .invoke(activity.sharedPreferences) as android.content.SharedPreferences).edit().putBoolean("ConfigEnableIntegrity", false).commit()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment
            host.navController.setGraph(R.xml.vod_detail_nav, VodDetailFragmentArgs(id = "v-river", type = "vod").toBundle())
            idleMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? VodDetailFragment)?.blockAdapter?.size() ?: 0 > 0 }
            val fragment = host.childFragmentManager.primaryNavigationFragment as VodDetailFragment
            fragment.setGridVisibilityDefaults(false) // full screen: the button shows only over the player

            fragment.playEpisode(0)
            idleMainLooperUntil { fragment.shoppertainmentProxy.listShoppertainmentRequest().isNotEmpty() }
            // the product shows from second 0: the button comes as the episode starts playing
            val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
            repeat(1000) { if (fragment.shoppertainmentButton?.root?.isVisible != true) { looper.idleFor(java.time.Duration.ofMillis(10)); Thread.sleep(5) } }
            assertTrue(fragment.shoppertainmentButton!!.root.isVisible)
            assertEquals("River hat", fragment.shoppertainmentButton!!.tvDes.text.toString())

            fragment.shoppertainmentButton!!.root.performClick()
            idleMainLooperUntil { host.navController.currentDestination?.id == R.id.shoppertainmentDialog }
            assertEquals("River hat", host.navController.currentBackStackEntry?.arguments?.getString("title"))
        }
    }

    @Test
    fun signedInFollowAddsTheFollowThatTheCheckThenReports() {
        val screen = VodDetailFragment().apply { arguments = VodDetailFragmentArgs(id = "v-river", type = "vod").toBundle() }
        server.showInWelcomeActivity(screen) { fragment ->
            idleMainLooperUntil { fragment.blockAdapter.size() > 0 }
            server.signIn(fragment.sharedPreferences)
            assertFalse(fragment.blockAdapter.isFollow())

            fragment.blockAdapter.clickedContentListener!!.onClick(View(fragment.requireContext()).apply { id = R.id.bt_follow })
            idleMainLooperUntil { fragment.blockAdapter.isFollow() }
            fragment.viewModel.onUiEvent(VodDetailViewModel.UiEvent.CheckFollow(id = "v-river"))
            idleMainLooperUntil { fragment.checkFollow?.isFollow == true }
            assertTrue(fragment.checkFollow!!.isFollow)
        }
    }
}
