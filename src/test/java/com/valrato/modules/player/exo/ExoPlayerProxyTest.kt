/*
 * Tests ExoPlayerProxy under Robolectric. One test prepares a local one-second WAV and advances
 * the main looper by hand until the ready callback arrives. The others re-prepare with a
 * resolution limit, pick a stream URL from the codecs a device can decode, and list video bitrates
 * from a Tracks snapshot.
 */
package com.valrato.modules.player.exo

import android.net.Uri
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import org.robolectric.RuntimeEnvironment
import com.talmeza.modules.player.exoplayer.ExoPlayerProxyTest.Companion.writeWav
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExoPlayerProxyTest {

    @Test
    fun playsALocalStreamToReadyAndReportsIt() {
        val context = RuntimeEnvironment.getApplication()
        // The tone lasts one second, which is why the duration check below allows 900 to 1100 ms.
        val file = File(context.cacheDir, "tone.wav").also { writeWav(it, seconds = 1) }
        val events = mutableListOf<String>()
        val proxy = ExoPlayerProxy(context)
        proxy.addDataPlayerControl(PlayerControlView.Data())
        proxy.addPlayerCallback(object : IPlayer.IPlayerCallback {
            override fun onPrepare() { events += "prepare" }
            override fun onReady() { events += "ready" }
            override fun onError(code: Int, subCode: String, message: String, isFatal: Boolean, errorType: Int) {
                events += "error $code $subCode"
            }
        })

        proxy.prepare(IPlayer.Request(id = "vod-1", url = IPlayer.Request.Url(url = Uri.fromFile(file).toString())))
        // Each round gives the main looper 10 ms and really sleeps 5 ms so the player's threads
        // can load the file. Up to 2000 rounds run, and once "ready" is seen the rest do nothing.
        repeat(2000) {
            if ("ready" !in events) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(5)
            }
        }

        // The list must be exactly prepare then ready: any onError entry or a repeated callback
        // fails here.
        assertEquals(listOf("prepare", "ready"), events)
        assertEquals("default", proxy.urlMode())
        assertFalse(proxy.isPreparing())
        assertTrue(proxy.totalDuration() in 900L..1100L)
        // Another stream's bitrate is never selected on this one.
        assertFalse(proxy.selectBitrateBy("vod-2", "0"))
        proxy.release()
    }

    @Test
    fun aSecondPrepareAppliesTheNewRequestsResolutionLimit() {
        val proxy = ExoPlayerProxy(RuntimeEnvironment.getApplication())
        val url = IPlayer.Request.Url(url = "https://cdn.test/live.mpd")
        proxy.prepare(IPlayer.Request(id = "ch-1", url = url))
        // The 1280 in AutoStreaming(720, 1280) must reach the reused player's maxVideoWidth.
        proxy.prepare(IPlayer.Request(id = "ch-2", url = url, autoStreaming = IPlayer.Request.AutoStreaming(720, 1280)))

        assertEquals(1280, (proxy.internalPlayer() as ExoPlayer).trackSelectionParameters.maxVideoWidth)
        proxy.release()
    }

    @Test
    fun picksTheFirstCodecTheDeviceDecodesAtItsMinimumResolution() {
        val proxy = ExoPlayerProxy(
            RuntimeEnvironment.getApplication(),
            requireMinimumResolutionAV1 = "3840x2160",
            requireMinimumResolutionH265 = "1920x1080"
        )
        val url = IPlayer.Request.Url(url = "https://cdn.test/h264.mpd", h265Url = "https://cdn.test/h265.mpd",
            av1Url = "https://cdn.test/av1.mpd", dolbyVisionUrl = "https://cdn.test/dv.mpd")
        // The predicate gets the MIME type, an unused middle value and a height. This one accepts
        // AV1 only up to 1080, so AV1 at 3840x2160 fails while H.265 at 1920x1080 passes.
        val hevcAndHdAv1 = { mime: String, _: Int, height: Int ->
            mime == MimeTypes.VIDEO_H265 || (mime == MimeTypes.VIDEO_AV1 && height <= 1080)
        }
        assertEquals("h265" to "https://cdn.test/h265.mpd", proxy.selectUrl(url, hevcAndHdAv1))
        assertEquals("av1" to "https://cdn.test/av1.mpd", proxy.selectUrl(url) { mime, _, _ -> mime == MimeTypes.VIDEO_AV1 })
        // When no codec passes, the plain url is returned under the "default" key.
        assertEquals("default" to "https://cdn.test/h264.mpd", proxy.selectUrl(url) { _, _, _ -> false })
    }

    @Test
    fun listsVideoBitratesHighestFirstWithTheirTrackPosition() {
        // Indices 0 to 2 are 480p at 1 Mbps, 1080p at 5 Mbps and 720p at 2.5 Mbps. Track 0 is
        // marked unsupported below.
        val formats = listOf(480 to 1_000_000, 1080 to 5_000_000, 720 to 2_500_000).mapIndexed { i, (height, bitrate) ->
            Format.Builder().setId("v$i").setSampleMimeType(MimeTypes.VIDEO_H264).setHeight(height).setPeakBitrate(bitrate).build()
        }
        val audio = Tracks.Group(TrackGroup(Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).build()), false,
            intArrayOf(C.FORMAT_HANDLED), booleanArrayOf(true))
        // The video group comes second in Tracks, so its trackGroupIndex is 1, and the audio group
        // yields no bitrate.
        val video = Tracks.Group(TrackGroup(*formats.toTypedArray()), true,
            intArrayOf(C.FORMAT_UNSUPPORTED_SUBTYPE, C.FORMAT_HANDLED, C.FORMAT_HANDLED), BooleanArray(3))

        val bitrates = ExoPlayerProxy.bitratesOf(Tracks(listOf(audio, video)))

        // Entries are sorted by peak bitrate, highest first, and named by height. Each keeps its
        // original position: 1080p is track 1, 720p is track 2, and 480p is track 0, the one entry
        // that is unsupported.
        assertEquals(listOf("1080p", "720p", "480p"), bitrates.map { it.name })
        assertEquals(listOf(1 to 1, 1 to 2, 1 to 0), bitrates.map { it.trackGroupIndex to it.trackIndex })
        assertEquals(listOf(true, true, false), bitrates.map { it.trackSupported })
    }
}
