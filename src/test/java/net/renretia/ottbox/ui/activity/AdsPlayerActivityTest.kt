/*
 * Drives the ads screen with a VOD whose enable_ads is 0 and checks that it goes on to the player
 * without ads. The intent it starts must carry the stream URL, the episode number and the
 * parcelled detail through unchanged, and the ads screen must be finishing itself.
 */
package net.renretia.ottbox.ui.activity

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import net.renretia.ottbox.models.VODItem_DetailInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsPlayerActivityTest {

    @Test
    fun aVodWithoutAdsGoesStraightToThePlayerWithItsStream() {
        val app = RuntimeEnvironment.getApplication()
        // Gson fills the detail from JSON, so only _id, title_vie and enable_ads are set and every
        // other field is left unset.
        val vod = Gson().fromJson("""{"_id":"v-river","title_vie":"Chuyện sông","enable_ads":0}""", VODItem_DetailInfo::class.java)
        val screen = Robolectric.buildActivity(
            AdsPlayerActivity::class.java,
            Intent(app, AdsPlayerActivity::class.java).putExtra("TYPE", ContentType.vod.value)
                .putExtra("INIT_URL", "http://127.0.0.1:9/one.m3u8?t=1").putExtra("INIT_EPISODE", 1)
                .putExtras(Bundle().apply { putParcelable("info", vod) })
        ).setup().get()

        // nextStartedActivity takes the intent off the shadow's queue, so it can be read only
        // once.
        val player = shadowOf(screen).nextStartedActivity
        assertEquals(ExoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("http://127.0.0.1:9/one.m3u8?t=1", player.getStringExtra("INIT_URL"))
        assertEquals(1, player.getIntExtra("INIT_EPISODE", 0))
        assertEquals("v-river", player.getParcelableExtra<VODItem_DetailInfo>("info")!!.id)
        assertTrue(screen.isFinishing)
    }
}
