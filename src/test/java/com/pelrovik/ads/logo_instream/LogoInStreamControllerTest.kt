/*
 * Drives LogoInStreamController with a resumed LifecycleOwner and a player that always reports 12
 * 000 ms. It asks LocalAdServer for a delivery of two entries and advances the main looper's clock
 * to see when the logo shows and hides. A further test checks that the content end cancels the
 * logo, and one that a spin animator is built but not started.
 */
package com.pelrovik.ads.logo_instream

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pelrovik.ads.logo_instream.model.animation.AnimationFactory
import com.pelrovik.ads.logo_instream.model.response.media_animation.AnimationTiming
import com.pelrovik.ads.logo_instream.model.response.media_animation.MediaAnimationResponse
import com.torratia.haint.ads.LocalAdServer
import com.torratia.haint.ads.idleMainUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LogoInStreamControllerTest {
    private val owner = object : LifecycleOwner {
        // Starts RESUMED, so the controller sees an active lifecycle from the first call.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }
    private val events = mutableListOf<String>()

    /**
     * Advances the main looper's clock, running everything due within millis.
     */
    private fun elapse(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    // The second entry lasts 0 s and is dropped; the first starts at 30 s, the player is at 12 s.
    private val delivery = """[{"timestamp":30,"duration":10,"iteractive":{"id":"buy"}},{"timestamp":14,"duration":0,"iteractive":{"id":"x"}}]"""

    private fun requestedAt12s(server: LocalAdServer): LogoInStreamController {
        val context = RuntimeEnvironment.getApplication()
        // Gives the device an ANDROID_ID, which the controller can read while building its
        // request.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        return LogoInStreamController(context, "smarttv").apply {
            logoInStreamListener = object : LogoInStreamListener {
                override fun onLogoShow(type: LogoInStreamType) { events += "show $type" }
                override fun onLogoHide() { events += "hide" }
                override fun onLogoClicked(logoClickUrl: String?, isInteractive: Boolean?) {}
                override fun onLogoClickedInteractive(logoClickInteractive: String?) {}
            }
            // The player position is fixed at 12 s, so each timestamp becomes a delay from there.
            playerContentCallback = PlayerContentCallback { 12_000L }
            requestLogoInstream(owner, "uid-1", "", true, "vip", "7.27.1", "user-1", "mac-1", "tv-model", true,
                "home", "profile-1", "kid", "cat-1", "content-1")
            // First waits for the delivery request to arrive, then idles another 1000 ms so its
            // response is handled.
            idleMainUntil { server.requests.any { it.startsWith("/delivery/v2") } }
            idleMainUntil(1000) { false }
        }
    }

    @Test
    fun logoFromLocallyServedDeliveryShowsAtItsTimestampForItsDuration() {
        LocalAdServer(mapOf("/delivery/v2" to delivery)).use { server ->
            requestedAt12s(server)
            // Exactly one delivery request was made, carrying the placement id expected for
            // "smarttv".
            assertEquals("11310507", android.net.Uri.parse(server.requests.single { it.startsWith("/delivery/v2") }).getQueryParameter("pid"))

            // The 30 s entry is due 18 000 ms after the 12 s position: nothing at 17 999 ms, and a
            // show 1 ms later.
            elapse(17_999)
            assertEquals(emptyList<String>(), events)
            elapse(1)
            assertEquals(listOf("show INTERACTIVE"), events)
            // Its duration of 10 means a hide 10 000 ms after the show.
            elapse(10_000)
            assertEquals(listOf("show INTERACTIVE", "hide"), events)
        }
    }

    @Test
    fun noLogoShowsAfterTheContentEnded() {
        LocalAdServer(mapOf("/delivery/v2" to delivery)).use { server ->
            requestedAt12s(server).onContentEnd()
            elapse(30_000)
            assertEquals(emptyList<String>(), events.filter { it.startsWith("show") })
        }
    }

    @Test
    fun spinAnimatorIsLeftForTheLogoAnimationSetToStart() {
        // A spin with a 2 s delay, lasting 1 s and run once.
        val spin = MediaAnimationResponse(type = "spin", animationTiming = AnimationTiming(delayInSecond = 2, durationInSecond = 1, animationCount = 1))
        val animator = AnimationFactory.createAnimation(spin)!!.createAnimator(View(RuntimeEnvironment.getApplication()))!!
        // createAnimator only builds the animator; starting it is left to the logo's animation
        // set.
        assertFalse(animator.isStarted)
    }
}
