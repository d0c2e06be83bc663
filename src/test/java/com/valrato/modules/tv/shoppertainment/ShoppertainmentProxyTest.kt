/*
 * Drives ShoppertainmentProxy with a hand-built IPlayer whose position and speed the tests set and
 * whose registered callbacks they fire themselves. Button calls are logged as strings: a show
 * holds the request id and the animate flag. Timed work runs only as the main looper's clock is
 * advanced, so each delay can be checked to the millisecond.
 */
package com.valrato.modules.tv.shoppertainment

import android.os.Looper
import com.valrato.modules.player.model.ShoppertainmentRequest
import com.valrato.modules.player.util.IPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** When the shopping button shows and hides, by the player's position and speed. */
@RunWith(RobolectricTestRunner::class)
class ShoppertainmentProxyTest {
    /**
     * Position is in milliseconds while request times are in seconds, so 10_000 lies inside a
     * request from 8 to 20.
     */
    private val player = object : IPlayer {
        var position = 0L
        var speed = 1f
        val callbacks = mutableListOf<IPlayer.IPlayerCallback>()
        override fun currentDuration() = position
        override fun getPlaybackSpeed() = speed
        override fun addPlayerCallback(callback: IPlayer.IPlayerCallback) { callbacks += callback }
        override fun playerCallback() = callbacks
    }
    private val events = mutableListOf<String>()
    /**
     * The show gate reads this each time it is asked, so a test can refuse a show and then allow
     * one.
     */
    private var allowed = true
    private val proxy = ShoppertainmentProxy().apply {
        bindPlayer(player)
        setValidShowShoppertainment(object : ShoppertainmentProxy.ValidShowShoppertainment {
            override fun validShowShoppertainment() = allowed
        })
        setShoppertainmentButtonAction(object : ShoppertainmentProxy.ShoppertainmentButtonAction {
            override fun showButton(request: ShoppertainmentRequest.Request, animate: Boolean) { events += "show ${request.id} $animate" }
            override fun hideButton() { events += "hide" }
        })
    }

    private fun request(id: String, from: Long, to: Long) = ShoppertainmentRequest.Request(id, "", "", "", "", "", from, to)

    /**
     * Advances the main looper's clock by ms and runs whatever was posted to run by then.
     */
    private fun after(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun aPassedRequestIsSkippedACurrentOneShowsAtOnceAndALaterOneAtItsTimeScaledByTheSpeedEachHidingAtItsEnd() {
        proxy.bindData(listOf(request("past", 0, 5), request("now", 8, 20), request("later", 30, 40)))
        player.position = 10_000
        player.speed = 2f
        player.callbacks.forEach { it.onReady() }
        assertEquals(listOf("show now false"), events)

        // Speed 2 halves each wait. "now" ends at 20 s, ten seconds of media ahead, so its hide is
        // due after 5_000 ms and not one millisecond sooner.
        after(4_999)
        assertEquals(1, events.size)
        after(1) // (20 s - 10 s) / 2
        assertEquals("hide", events.last())
        after(5_000) // (30 s - 10 s) / 2
        assertEquals(listOf("show now false", "hide", "show later true"), events)
    }

    @Test
    fun aShortPauseWhileShownStillHidesAtItsEnd() {
        proxy.bindData(listOf(request("now", 0, 20)))
        player.position = 10_000
        // At speed 1 the hide is due 10_000 ms after play. The pause and the second play must
        // neither cancel it nor show the button twice.
        player.callbacks.forEach { it.onPlay() }
        player.callbacks.forEach { it.onPause() }
        player.callbacks.forEach { it.onPlay() }
        after(10_000)
        assertEquals(listOf("show now false", "hide"), events)
    }

    @Test
    fun aRefusedShowOrAPauseBeforeItsTimeShowsNothing() {
        proxy.bindData(listOf(request("now", 0, 20), request("later", 5, 20)))
        // Position is 0, so "now" is current and the gate refuses it. "later" would be due after 5
        // s, but the pause comes before that.
        allowed = false
        player.callbacks.forEach { it.onPlay() }
        allowed = true
        player.callbacks.forEach { it.onPause() }
        after(10_000)
        assertEquals(emptyList<String>(), events)
    }
}
