/*
 * Opens PlayerVodActivity under Robolectric with a subclass of TVApplication. The first test
 * writes a one-second WAV file, serves a stream response pointing at it, and launches with vodId,
 * vodEpisodeId and vodStreamId. It waits until the player has buffered about the whole file and
 * expects one stream request built from the three ids. The second test delivers a newer intent,
 * then builds a fresh activity from the first one's intent. The rebuilt screen's PlayerVodFragment
 * must carry the newer vodId.
 */
package com.talmeza.app.tv.player

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.talmeza.app.tv.TVApplication
import com.talmeza.modules.player.exoplayer.ExoPlayerProxyTest
import com.talmeza.modules.core.remote.retrofit.EarlierApiWiring
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerVodScreenTest.App::class)
class PlayerVodScreenTest {

    /** The earlier version's application; Fresco's SoLoader, which it starts, needs the native library folder Robolectric leaves unset. */
    class App : TVApplication() {
        override fun onCreate() {
            // Set before super.onCreate, which is where the loader is started.
            applicationInfo.nativeLibraryDir = System.getProperty("java.io.tmpdir")
            super.onCreate()
        }
    }

    @Test
    fun theVodScreenPlaysTheEpisodeStreamTheServerNames() {
        val app = RuntimeEnvironment.getApplication()
        // A real one-second audio file in the cache, so the player has something to buffer.
        val media = File(app.cacheDir, "episode.wav").also { ExoPlayerProxyTest.writeWav(it, seconds = 1) }
        // Uri.fromFile gives a file: URI, so the player reads the local file the server response
        // names.
        val asked = EarlierApiWiring.answer(app, """{"status":1,"data":{"url":"${Uri.fromFile(media)}"}}""") { it.encodedPath }

        // As VODDetailFragment opens it: the episode to play in the "data" bundle.
        val data = Bundle().apply { putString("vodId", "v1"); putString("vodEpisodeId", "e1"); putString("vodStreamId", "s1") }
        val activity = Robolectric.buildActivity(PlayerVodActivity::class.java, Intent().putExtra("data", data)).setup().get()
        val fragment = activity.currentFragment() as PlayerVodFragment
        val player = PlayerVodFragment.getPlayer(fragment)
        // Up to 2000 passes, each advancing the looper 10 ms and sleeping 5 ms so the player's own
        // threads progress. A null position counts as 0, and the passes stop doing work once 900
        // ms are buffered.
        repeat(2000) {
            if ((player.getBufferedPosition() ?: 0L) < 900L) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(5)
            }
        }

        // "/stream/vod/v1/e1/s1" is built from the vodId, vodEpisodeId and vodStreamId in the
        // bundle.
        assertEquals(listOf("/stream/vod/v1/e1/s1"), asked)
        // The server's file is loaded and buffered whole (one second).
        assertTrue(player.getBufferedPosition()!! in 900L..1100L)
        activity.finish()
    }

    @Test
    fun aRecreatedScreenPlaysTheEpisodeOfTheLatestIntent() {
        val app = RuntimeEnvironment.getApplication()
        val media = File(app.cacheDir, "episode.wav").also { ExoPlayerProxyTest.writeWav(it, seconds = 1) }
        EarlierApiWiring.answer(app, """{"status":1,"data":{"url":"${Uri.fromFile(media)}"}}""") { it.encodedPath }
        // Builds an intent whose "data" bundle holds only a vodId.
        fun episode(vodId: String) = Intent().putExtra("data", Bundle().apply { putString("vodId", vodId) })

        val controller = Robolectric.buildActivity(PlayerVodActivity::class.java, episode("v1")).setup()
        // The rebuild below reads controller.get().intent, so it sees "v2" only if the activity
        // stores the intent it receives here.
        controller.newIntent(episode("v2"))
        // A configuration change rebuilds the screen from the activity's intent, as here.
        val rebuilt = Robolectric.buildActivity(PlayerVodActivity::class.java, controller.get().intent).setup()

        assertEquals("v2", (rebuilt.get().currentFragment() as PlayerVodFragment).arguments?.getString("vodId"))
        rebuilt.get().finish()
        controller.get().finish()
    }
}
