package com.valrato.modules.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.clickHomeItem
import com.valrato.modules.apistub.drawn
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.nativeGraphicsOnTheMainThread
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.chatstub.ChatServer
import com.valrato.modules.tv.live.LiveTvFragment
import com.valrato.modules.tv.vod.VodDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The player and live TV as a TV of 960×540 draws them, reached from the home as the user goes: the VOD player's controls
 * show over the video, each button its own shape; the chat shows its messages; a focused live tile keeps its words
 * readable; the shopping button leaves the full-screen player its keys. -Dscreens.dir=DIR saves the drawings there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class PlayerScreensDrawnTest {
    private val server = ApiServer().start(0)

    /** A TV is never in touch mode; native graphics sets up its JNI class references on the test's thread, not on an image loader's. */
    @Before
    fun onTheTv() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        nativeGraphicsOnTheMainThread()
    }

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun aPlayingVodsControlsShowOverTheVideoEachButtonOfItsOwnShape() {
        openVod(1) { fragment ->
            fragment.binding!!.vgvItem.findViewById<View>(R.id.bt_play).performClick()
            idleMainLooperUntil { fragment.player.url().isNotEmpty() }
            val playerView = fragment.binding!!.epvPlayer
            assertTrue(playerView.isShowPlayerControlView())
            val screen = drawn(fragment.requireActivity().window.decorView, "vod-player")

            // the report button's mark (its bar's middle) is drawn, not cut through by a surface drawn after it
            val report = playerView.findViewById<View>(R.id.player_bt_report)
            val at = IntArray(2).also { report.getLocationInWindow(it) }
            val pixel = screen.getPixel(at[0] + report.width / 2, at[1] + report.height / 2 - 6)
            assertTrue(Integer.toHexString(pixel), Color.alpha(pixel) == 255 && Color.red(pixel) > 0x60)
            val shapes = listOf(R.id.player_bt_back, R.id.player_bt_debug, R.id.player_bt_next, R.id.player_bt_play_pause,
                R.id.player_bt_playback_speed, R.id.player_bt_replay, R.id.player_bt_report, R.id.player_bt_setting, R.id.player_bt_subtitle)
                .map { id -> Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).also { bitmap ->
                    playerView.findViewById<ImageButton>(id).drawable.constantState!!.newDrawable().apply { setBounds(0, 0, 32, 32) }.draw(Canvas(bitmap)) } }
            shapes.forEachIndexed { i, a -> shapes.drop(i + 1).forEach { b -> assertFalse(a.sameAs(b)) } }
        }
    }

    @Test
    fun aVodsShoppingButtonLeavesOkAndBackToTheFullScreenPlayerAndLeavingItFocusesPlay() {
        openVod(0) { fragment ->
            val play = fragment.binding!!.vgvItem.findViewById<View>(R.id.bt_play)
            play.performClick()
            val looper = shadowOf(Looper.getMainLooper())
            repeat(1000) { if (fragment.shoppertainmentButton?.root?.isVisible != true) { looper.idleFor(Duration.ofMillis(10)); Thread.sleep(5) } }
            assertTrue(fragment.shoppertainmentButton!!.root.isVisible)
            val icon = fragment.shoppertainmentButton!!.ivIcon
            idleMainLooperUntil { icon.drawable != null }
            drawn(fragment.requireActivity().window.decorView, "vod-shopping")
            assertTrue(fragment.shoppertainmentButton!!.root.left >= 480) // at the screen's right, clear of the player's time
            assertTrue("the product's picture is ${icon.width}x${icon.height}", icon.width > 0 && icon.height > 0)

            // BACK hides the controls, OK shows them again rather than opening the product, BACK twice leaves full screen
            val playerView = fragment.binding!!.epvPlayer
            press(fragment, KeyEvent.KEYCODE_BACK)
            press(fragment, KeyEvent.KEYCODE_DPAD_CENTER)
            assertTrue(playerView.isShowPlayerControlView())
            press(fragment, KeyEvent.KEYCODE_BACK)
            press(fragment, KeyEvent.KEYCODE_BACK)
            assertFalse(playerView.isFullScreen())
            assertEquals(R.id.vodDetailFragment, fragment.findNavControllerId())
            idleMainLooperUntil { play.isFocused }
            assertTrue(play.isFocused)
        }
    }

    @Test
    fun aHomeChannelsChatShowsItsMessagesBesideThePlayer() {
        val chat = ChatServer().start(0)
        System.setProperty("valrato.chat.host", chat.url())
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        server.signIn(com.valrato.modules.util.fplay.SharedPreferences(app,
            com.valrato.modules.tv.di.AppModule.bindPlatformForTear(com.valrato.modules.tv.di.AppModule.providePlatformConfig())))
        try {
            // the app's chat client can stall as it moves from polling to the websocket on this stand-in: a stalled one is
            // left and the program started anew, three times at most
            var shown: Rect? = null
            for (attempt in 1..3) if (shown == null) openLiveTv { fragment ->
                val messages = fragment.liveChatView!!.findViewById<RecyclerView>(R.id.vgv_message)
                val stalled = System.currentTimeMillis() + 15_000
                idleMainLooperUntil { (messages.adapter?.itemCount ?: 0) > 0 || System.currentTimeMillis() > stalled }
                if ((messages.adapter?.itemCount ?: 0) == 0) return@openLiveTv
                // laid out a frame after it came (little TV time passes: the screen's own timers stay put)
                idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); messages.childCount > 0 }
                drawn(fragment.requireActivity().window.decorView, "live-chat")
                shown = Rect().takeIf { messages.getChildAt(0)?.getGlobalVisibleRect(it) == true }
            }
            assertTrue("$shown", shown != null && shown!!.width() > 100 && shown!!.height() > 0)
        } finally {
            System.clearProperty("valrato.chat.host")
            chat.stop()
        }
    }

    @Test
    fun aFocusedLiveChannelTileKeepsItsWordsReadable() {
        openLiveTv { fragment ->
            val grid = fragment.channelView!!.findViewById<RecyclerView>(R.id.hgv_channel_group)
            idleMainLooperUntil { grid.findViewHolderForAdapterPosition(0) != null }
            val tile = grid.findViewHolderForAdapterPosition(0)!!.itemView
            tile.requestFocus()
            drawn(fragment.requireActivity().window.decorView, "live-channels")

            // the focused tile turns light: its name is dark
            val name = tile.findViewById<TextView>(R.id.tv_name)
            assertTrue(tile.isFocused)
            assertTrue(Integer.toHexString(name.currentTextColor), Color.luminance(name.currentTextColor) < 0.3f)
        }
    }

    /** From the home, the New movies row's item at [position] opens its detail (the integrity token off, as the VOD tests have it). */
    private fun openVod(position: Int, check: (VodDetailFragment) -> Unit) = server.startAtHome { host ->
        val activity = host.requireActivity() as com.valrato.modules.tv.welcome.WelcomeActivity
        (com.valrato.modules.util.fplay.SharedPreferences::class.java.getDeclaredMethod("getSharedPreferences").apply { isAccessible = true }
            .invoke(activity.sharedPreferences) as android.content.SharedPreferences).edit().putBoolean("ConfigEnableIntegrity", false).commit()
        host.clickHomeItem("home-movies", position)
        idleMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? VodDetailFragment)?.blockAdapter?.size() ?: 0 > 0 }
        val fragment = host.childFragmentManager.primaryNavigationFragment as VodDetailFragment
        idleMainLooperUntil { fragment.binding!!.vgvItem.findViewById<View>(R.id.bt_play)?.isFocused == true }
        check(fragment)
    }

    /** From the home, the Live TV row's first channel (News One, with its chat room) opens live TV. */
    private fun openLiveTv(check: (LiveTvFragment) -> Unit) = server.startAtHome { host ->
        host.clickHomeItem("home-live")
        idleMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? LiveTvFragment)?.channelView?.visibility == View.VISIBLE }
        check(host.childFragmentManager.primaryNavigationFragment as LiveTvFragment)
    }

    private fun VodDetailFragment.findNavControllerId() = androidx.navigation.fragment.NavHostFragment.findNavController(this).currentDestination?.id

    /** The remote's key, as the activity hands it on. */
    private fun press(fragment: androidx.fragment.app.Fragment, key: Int) =
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { fragment.requireActivity().dispatchKeyEvent(KeyEvent(it, key)) }

}
