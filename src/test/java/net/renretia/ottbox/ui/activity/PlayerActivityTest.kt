/*
 * Drives the VideoView-based player screen through Robolectric's ShadowVideoView, which plays
 * nothing, so the test fires the prepared and completion listeners itself. It checks that the URL
 * is the intent's with a did parameter appended, that a key shows the controls only after
 * preparation, and that the end of the first of two episodes fetches and plays the second
 * episode's stream.
 */
package net.renretia.ottbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.google.gson.Gson
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import net.renretia.ottbox.models.VODItem_DetailInfo
import net.renretia.ottbox.ui.customui.VideoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {

    @Test
    fun playsTheStreamShowsTheControlsOnceReadyAndAtTheEndGoesOnToTheNextEpisode() = OlderAppStandIn.serving {
        val app = RuntimeEnvironment.getApplication()
        val vod = Gson().fromJson(
            """{"_id":"v-river","title_vie":"Chuyện sông","title_origin":"River Stories","episode_type":1,
               "related_videos":[],"episodes":[{"_id":"0","url":[{"_id":"auto","name":"Auto"}]},
               {"_id":"1","url":[{"_id":"auto","name":"Auto"}]}]}""",
            VODItem_DetailInfo::class.java
        )
        val activity = Robolectric.buildActivity(
            PlayerActivity::class.java,
            Intent(app, PlayerActivity::class.java).putExtra("INIT_URL", "http://127.0.0.1:9/one.m3u8?t=1")
                .putExtras(Bundle().apply { putParcelable("info", vod) })
        ).setup().get()
        val video = shadowOf(activity.findViewById<VideoPlayerView>(R.id.video_player_view))
        // The intent URL already has a query, so the extra parameter is appended with &; the did
        // value after it is not checked.
        assertTrue(video.videoURIString, video.videoURIString.startsWith("http://127.0.0.1:9/one.m3u8?t=1&did="))
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        // a key brings up the controls only once the video is prepared
        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        assertFalse(activity.controlsVisible)
        // onPrepared is called by hand with a null player, so the screen's listener must not need
        // the MediaPlayer argument.
        video.onPreparedListener.onPrepared(null)
        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        assertTrue(activity.controlsVisible)

        // the end of the first episode: the second's stream is asked from the stand-in and played
        video.onCompletionListener.onCompletion(null)
        // The wait is on the URI the shadow holds, since the next stream arrives from the server
        // asynchronously.
        OlderAppStandIn.waitFor { video.videoURIString.contains("/media/tone-494.wav") }
        // episodeIndex 1 is the second episode, counted from zero.
        assertEquals(1, activity.episodeIndex)
        assertTrue(video.videoURIString, video.videoURIString.contains("/media/tone-494.wav"))
    }
}
