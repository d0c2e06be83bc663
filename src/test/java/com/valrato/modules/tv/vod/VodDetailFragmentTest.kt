/*
 * Drives the VOD detail screen end to end inside the welcome activity. Each test reaches the
 * screen in one of three ways: it shows the fragment directly, navigates from the home through
 * openFromTheHome, or sets the detail graph on an activity it builds itself. Tests then wait on
 * the main looper with idleMainLooperUntil for the block adapter, the player's URL or a navigation
 * destination, and act through clicks, remote keys or the handlers' message entry points.
 * viewInRow and clickEpisode lay the grid out at 1920 by 1080 so that view holders exist before
 * they are looked up.
 */
package com.valrato.modules.tv.vod

import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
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
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, stopped
     * in stop.
     */
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        // Tests that build WelcomeActivity themselves set this property to the server's URL, so it
        // is cleared after each test to keep a later test from inheriting it.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theDetailsBlocksFillTheGridAndOnlyAnEpisodeWithANextOneAutoPlaysOn() {
        // Shows the fragment for v-river directly, and the wait below lets the blocks arrive
        // before anything is read.
        val screen = VodDetailFragment().apply { arguments = VodDetailFragmentArgs(id = "v-river", type = "vod").toBundle() }
        server.showInWelcomeActivity(screen) { fragment ->
            idleMainLooperUntil { fragment.blockAdapter.size() > 0 }

            // convertData carries each block's typed content; the first block must be the content
            // block, and single() throws unless there is exactly one episode block.
            val blocks = fragment.blockAdapter.data().map { it.convertData }
            val content = blocks.first() as VodDetail.BlockContent
            assertEquals("v-river" to "River Stories", content.id to content.titleVietnam)
            assertEquals(2, blocks.filterIsInstance<VodDetail.BlockEpisode>().single().episodes.size)

            // Episode 0 of two has a following episode, so auto-play of the next is expected;
            // episode 1 is the last, so it must become current and not auto-play on.
            fragment.selectEpisode(0)
            assertTrue(fragment.shouldAutoPlayNext())
            fragment.selectEpisode(1)
            assertEquals(fragment.currentEpisode, blocks.filterIsInstance<VodDetail.BlockEpisode>().single().episodes[1])
            assertFalse(fragment.shouldAutoPlayNext())
        }
    }

    /**
     * Starts the program, waits for the home, opens the VOD's detail as a block's VOD item does
     * (WelcomeNavDirections.actionGlobalToVodDetail) and hands the screen and the navigation to check.
     */
    private fun openFromTheHome(id: String, check: (VodDetailFragment, androidx.navigation.NavController) -> Unit) {
        // startAtHome hands over the nav host once the home shows; the flag is written into the
        // raw android SharedPreferences reached through the wrapper's private
        // getSharedPreferences, and commit writes it synchronously before navigating.
        server.startAtHome { host ->
            // as in LiveTvFragmentTest: the integrity token off
            val activity = host.requireActivity() as com.valrato.modules.tv.welcome.WelcomeActivity
            (com.valrato.modules.util.fplay.SharedPreferences::class.java.getDeclaredMethod("getSharedPreferences").apply { isAccessible = true }
                .invoke(activity.sharedPreferences) as android.content.SharedPreferences).edit().putBoolean("ConfigEnableIntegrity", false).commit()
            // The global action puts the detail on the back stack; the wait then lets the fragment
            // transaction finish, so primaryNavigationFragment is the detail before check runs.
            host.navController.navigate(com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToVodDetail(id = id))
            idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is VodDetailFragment }
            check(host.childFragmentManager.primaryNavigationFragment as VodDetailFragment, host.navController)
        }
    }

    /** Lays the detail's grid out on a TV screen and returns the view with id in its row at position. */
    private fun VodDetailFragment.viewInRow(position: Int, id: Int): View {
        val grid = binding!!.vgvItem
        // Measuring and laying out inside the wait repeats the layout on each pass, so rows bound
        // after the data arrives get view holders; the loop ends once the row at position holds a
        // view with id.
        idleMainLooperUntil {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 1920, 1080)
            grid.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(id) != null
        }
        // The lookup is repeated after the wait, which returned only once this same lookup
        // succeeded.
        return grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** Clicks the episode at index in the detail's episode row. */
    private fun VodDetailFragment.clickEpisode(index: Int) {
        // The episode row is found by its data type, not by a fixed position; indexOfFirst gives
        // -1 when there is no episode block, and no view holder exists at -1.
        val row = blockAdapter.data().indexOfFirst { it.convertData is VodDetail.BlockEpisode }
        val episodes = viewInRow(row, R.id.hgv_item) as androidx.recyclerview.widget.RecyclerView
        // The inner episode list binds its own items, so the test waits for the holder at index
        // before clicking it.
        idleMainLooperUntil { episodes.findViewHolderForAdapterPosition(index) != null }
        episodes.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    @Test
    fun playShowsAndPlaysTheFirstEpisodeAlsoOneWithoutAnAutoProfile() {
        openFromTheHome("v-garden") { fragment, _ ->
            idleMainLooperUntil { fragment.blockAdapter.size() > 0 }
            // For v-garden, Play must be visible and must hold the focus when the detail opens, so
            // that OK alone would press it.
            val play = fragment.viewInRow(0, R.id.bt_play)
            assertTrue(play.isVisible)
            // the detail opens on Play: OK plays
            idleMainLooperUntil { play.isFocused }
            assertTrue(play.isFocused)

            play.performClick()
            // player.url() stays empty until playback starts, and these tests use the empty string
            // as the not-yet-playing signal.
            idleMainLooperUntil { fragment.player.url().isNotEmpty() }
            assertTrue(fragment.player.url().contains("/media/tone-523.wav?"))
        }
    }

    @Test
    fun playGoesFullScreenWhereOkShowsTheHiddenControlsWhoseReportButtonOpensTheReport() {
        openFromTheHome("v-garden") { fragment, navigation ->
            idleMainLooperUntil { fragment.blockAdapter.size() > 0 }
            // Play is expected to take the player full screen with its controls up and the grid
            // hidden.
            fragment.viewInRow(0, R.id.bt_play).performClick()
            idleMainLooperUntil { fragment.player.url().isNotEmpty() }
            val playerView = fragment.binding!!.epvPlayer
            assertTrue(playerView.isFullScreen() && playerView.isShowPlayerControlView() && !fragment.binding!!.vgvItem.isVisible)

            // the remote's keys, as the activity hands them on: BACK hides the controls, OK on the playing player shows them
            fun press(key: Int) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { fragment.requireActivity().dispatchKeyEvent(KeyEvent(it, key)) }
            // Each key goes through the activity's dispatchKeyEvent as a down then up pair; BACK
            // must hide the controls, and DPAD_CENTER must show them again.
            press(KeyEvent.KEYCODE_BACK)
            assertFalse(playerView.isShowPlayerControlView())
            press(KeyEvent.KEYCODE_DPAD_CENTER)
            assertTrue(playerView.isShowPlayerControlView())

            // The report button sits inside the player view, so it is found there; the report
            // dialog must receive the VOD's id as videoId.
            playerView.findViewById<View>(R.id.player_bt_report).performClick()
            idleMainLooperUntil { navigation.currentDestination?.id == R.id.reportPlayerDialog }
            assertEquals("v-garden", navigation.currentBackStackEntry?.arguments?.getString("videoId"))
        }
    }

    @Test
    fun anEpisodesClickPlaysThatEpisode() {
        openFromTheHome("v-river") { fragment, _ ->
            idleMainLooperUntil { fragment.blockAdapter.size() > 0 }
            // Clicking the second episode (index 1) must play that episode's media, not the first
            // one's.
            fragment.clickEpisode(1)
            idleMainLooperUntil { fragment.player.url().isNotEmpty() }
            assertTrue(fragment.player.url().contains("/media/tone-494.wav?"))
        }
    }

    @Test
    fun anUnknownVodShowsThatItIsNotFoundAndItsButtonGoesBack() {
        // v-none is expected to be unknown to the server; the detail must open the warning dialog,
        // and that dialog's positive button must return to the navigation fragment.
        openFromTheHome("v-none") { fragment, navigation ->
            idleMainLooperUntil { navigation.currentDestination?.id == R.id.warningDialog }
            assertEquals(R.id.warningDialog, navigation.currentDestination?.id)

            // The dialog is looked up among the parent fragment manager's fragments, where the
            // navigation adds it next to the detail.
            fragment.parentFragmentManager.fragments.first { it is com.valrato.modules.tv.dialog.WarningDialog }
                .requireView().findViewById<View>(R.id.bt_positive).performClick()
            idleMainLooperUntil { navigation.currentDestination?.id == R.id.navigationFragment }
            assertEquals(R.id.navigationFragment, navigation.currentDestination?.id)
        }
    }

    @Test
    fun anUnpaidVipVodShowsBuyInsteadOfPlayWhichLeadsToItsPlansPayment() {
        openFromTheHome("v-summit") { fragment, navigation ->
            idleMainLooperUntil { fragment.blockAdapter.size() > 0 }
            // v-summit is expected to be an unpaid VIP VOD: Buy shows in place of Play, and Buy
            // must navigate to payment with the package id vip.
            val buy = fragment.viewInRow(0, R.id.bt_buy_package)
            assertTrue(buy.isVisible && !fragment.viewInRow(0, R.id.bt_play).isVisible)

            buy.performClick()
            idleMainLooperUntil { navigation.currentDestination?.id == R.id.paymentFlowFragment }
            assertEquals("vip", navigation.currentBackStackEntry?.arguments?.getString("packageId"))
        }
    }

    @Test
    fun anUnpaidVipEpisodesRefusedStreamLeadsThroughTheRequiredVipWarningToItsPlansPayment() {
        openFromTheHome("v-summit") { fragment, navigation ->
            idleMainLooperUntil { fragment.blockAdapter.size() > 0 }
            // Clicking an episode of this VOD must not start playback, so the URL stays empty, and
            // must instead open the required-VIP warning.
            fragment.clickEpisode(0)
            idleMainLooperUntil { navigation.currentDestination?.id == R.id.warningRequiredVipDialog }
            assertEquals("", fragment.player.url())

            // last{} takes the newest such dialog if several are stacked; its positive button must
            // lead to payment for the vip package.
            val warning = fragment.parentFragmentManager.fragments.last { it is com.valrato.modules.tv.dialog.WarningRequiredVipDialog }
            warning.requireView().findViewById<View>(R.id.bt_positive).performClick()
            idleMainLooperUntil { navigation.currentDestination?.id == R.id.paymentFlowFragment }
            assertEquals("vip", navigation.currentBackStackEntry?.arguments?.getString("packageId"))
        }
    }

    @Test
    fun aCcuLimitAnswerToThePlayingEpisodeOpensTheLimitDialog() {
        openFromTheHome("v-river") { fragment, navigation ->
            idleMainLooperUntil { fragment.blockAdapter.size() > 0 }
            fragment.viewInRow(0, R.id.bt_play).performClick()
            // Playback must be running before the CCU message is fed straight to the player
            // handler.
            idleMainLooperUntil { fragment.player.url().isNotEmpty() }

            // the CCU server's answer, as the MQTT subscription hands it to the screen's handler
            fragment.playerHandler.handlePingCcuMessage(com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel(
                "406", "kick", "Limit", "Too many screens", 7, "v-river", "0"))
            // The limit dialog must receive the model's message text, here Too many screens, as
            // its message argument.
            idleMainLooperUntil { navigation.currentDestination?.id == R.id.limitCcuDialog }
            assertEquals("Too many screens", navigation.currentBackStackEntry?.arguments?.getString("message"))
        }
    }

    @Test
    fun anEpisodeACastSenderChoosesPlaysOnTheScreen() {
        val screen = VodDetailFragment().apply { arguments = VodDetailFragmentArgs(id = "v-river", type = "vod").toBundle() }
        // Here the fragment is shown directly, so the integrity flag is written into the
        // fragment's own preferences after the blocks load.
        server.showInWelcomeActivity(screen) { fragment ->
            idleMainLooperUntil { fragment.blockAdapter.size() > 0 }
            (com.valrato.modules.util.fplay.SharedPreferences::class.java.getDeclaredMethod("getSharedPreferences").apply { isAccessible = true }
                .invoke(fragment.sharedPreferences) as android.content.SharedPreferences).edit().putBoolean("ConfigEnableIntegrity", false).commit()
            // A dynamic proxy implements okhttp3.WebSocket, and its handler returns null for any
            // call; onMessage receives it only as the source socket, so no connection is opened.
            val socket = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(okhttp3.WebSocket::class.java)) { _, _, _ -> null } as okhttp3.WebSocket

            // the sender's select-episode event (211) with the second episode's index, as the pairing socket hands it on
            fragment.pairingServiceHandler.onMessage(socket, """{"type":"211","senderid":"s1","data":{"index_chapter":1}}""")
            idleMainLooperUntil { fragment.player.url().isNotEmpty() }
            assertTrue(fragment.player.url().contains("/media/tone-494.wav?"))
        }
    }

    @Test
    fun aScreenAPhoneCastsTakesItsUserAndLeavesWhenTheSenderDisconnects() {
        // This test builds WelcomeActivity itself, so it points the app at this server through the
        // host property and calls onWifi first.
        System.setProperty("valrato.api.host", server.url())
        com.valrato.modules.apistub.onWifi(org.robolectric.RuntimeEnvironment.getApplication())
        // use closes the controller, and with it the activity, when the block returns; the block
        // returns the fragment so the last assertion can check it afterwards.
        val screen = org.robolectric.Robolectric.buildActivity(com.valrato.modules.tv.welcome.WelcomeActivity::class.java).use { controller ->
            val host = controller.setup().get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment
            // the phone's user as its cast hands it on, paired by code
            val userInfor = """{"userId":"u-phone","userPhone":"0900000009","userName":"Phone","userContract":"c-9","profileId":"p-9","senderId":"s1","token":"t-9"}"""
            // The detail graph is set with cast arguments (fromCast, episode 0, the phone's user
            // JSON, pairing by code); the fragment must then take the user id from that JSON.
            host.navController.setGraph(R.xml.vod_detail_nav, VodDetailFragmentArgs(id = "v-river", type = "vod", fromCast = true, episodeId = "0", userInfor = userInfor, isPairingByCode = true).toBundle())
            idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is VodDetailFragment }
            val fragment = host.childFragmentManager.primaryNavigationFragment as VodDetailFragment
            assertTrue(fragment.castConnectHandler.isFromCast)
            assertEquals("u-phone", fragment.sharedPreferences.userId())

            val socket = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(okhttp3.WebSocket::class.java)) { _, _, _ -> null } as okhttp3.WebSocket
            // After a type 201 message from the same sender id, s1, the nav controller must have
            // no current destination, so the detail has left the graph.
            fragment.pairingServiceHandler.onMessage(socket, """{"type":"201","senderid":"s1"}""")
            idleMainLooperUntil { host.navController.currentDestination == null }
            assertEquals(null, host.navController.currentDestination)
            fragment
        }
        // Checked after the activity closed: the cast flag must be cleared once the screen is
        // gone.
        assertFalse(screen.castConnectHandler.isFromCast) // the session ended with the screen
    }

    @Test
    fun aPlayingEpisodesProductShowsTheShoppingButtonAtItsTimeWhichOpensTheProduct() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Declaring Room's invalidation service unbindable makes bindService for it return false
        // under Robolectric.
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
            // The safe cast is needed because, while navigation settles, the primary fragment may
            // still be missing or may be another fragment.
            idleMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? VodDetailFragment)?.blockAdapter?.size() ?: 0 > 0 }
            val fragment = host.childFragmentManager.primaryNavigationFragment as VodDetailFragment
            // Turning the grid defaults off puts the screen in full screen, where the button is
            // expected to show.
            fragment.setGridVisibilityDefaults(false) // full screen: the button shows only over the player

            fragment.playEpisode(0)
            // Playing episode 0 must trigger the product request; the wait ends once the proxy
            // holds at least one request.
            idleMainLooperUntil { fragment.shoppertainmentProxy.listShoppertainmentRequest().isNotEmpty() }
            // the product shows from second 0: the button comes as the episode starts playing
            val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
            // This polls up to 1000 times, each pass advancing the looper clock by 10 ms and
            // sleeping 5 ms of real time: at most 10 s of looper time and about 5 s of wall time,
            // and the real sleep gives work off the main looper time to post its results.
            repeat(1000) { if (fragment.shoppertainmentButton?.root?.isVisible != true) { looper.idleFor(java.time.Duration.ofMillis(10)); Thread.sleep(5) } }
            assertTrue(fragment.shoppertainmentButton!!.root.isVisible)
            assertEquals("River hat", fragment.shoppertainmentButton!!.tvDes.text.toString())

            // Clicking the button must open the product dialog with the product's title.
            fragment.shoppertainmentButton!!.root.performClick()
            idleMainLooperUntil { host.navController.currentDestination?.id == R.id.shoppertainmentDialog }
            assertEquals("River hat", host.navController.currentBackStackEntry?.arguments?.getString("title"))
        }
        // Runs after the activity has closed, so that Room's background threads are idle before
        // the next test starts.
        com.valrato.modules.apistub.roomThreadsIdle()
    }

    @Test
    fun signedInFollowAddsTheFollowThatTheCheckThenReports() {
        val screen = VodDetailFragment().apply { arguments = VodDetailFragmentArgs(id = "v-river", type = "vod").toBundle() }
        server.showInWelcomeActivity(screen) { fragment ->
            idleMainLooperUntil { fragment.blockAdapter.size() > 0 }
            // Sign-in happens after the blocks load, and the follow state must start out false.
            server.signIn(fragment.sharedPreferences)
            assertFalse(fragment.blockAdapter.isFollow())

            // A bare View carrying only the bt_follow id is handed to the content click listener;
            // follow must then turn true, and a fresh CheckFollow event must report it as well.
            fragment.blockAdapter.clickedContentListener!!.onClick(View(fragment.requireContext()).apply { id = R.id.bt_follow })
            idleMainLooperUntil { fragment.blockAdapter.isFollow() }
            fragment.viewModel.onUiEvent(VodDetailViewModel.UiEvent.CheckFollow(id = "v-river"))
            idleMainLooperUntil { fragment.checkFollow?.isFollow == true }
            assertTrue(fragment.checkFollow!!.isFollow)
        }
    }
}
