/*
 * Opens VODDetailActivity for vod v1 against a stubbed server that answers subscribe_room with a
 * nonzero status and a message, then checks that confirming the warning dialog sends the follow
 * request again. The stub records the method and path of each request whose path contains _room.
 * It serves the details at /vod/v1 and an empty JSON object for anything else. Each step waits
 * with idleMainLooperUntil for what the next step needs: loaded details, a shown dialog view, then
 * two recorded requests.
 */
package com.talmeza.app.tv.vod

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.player.PlayerVodScreenTest
import com.talmeza.modules.core.remote.retrofit.EarlierApiWiring
import com.valrato.modules.apistub.idleMainLooperUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerVodScreenTest.App::class)
class VODDetailFollowTest {

    @Test
    fun retryingAFollowTheServerRefusedAsksForTheFollowAgain() {
        val asked = mutableListOf<String>()
        EarlierApiWiring.serve(RuntimeEnvironment.getApplication()) { request ->
            val path = request.url.encodedPath
            if ("_room" in path) asked.add("${request.method} $path")
            when {
                path.endsWith("subscribe_room") -> """{"status":0,"msg":"Không theo dõi được"}"""
                path == "/vod/v1" -> """{"result":{"_id":"v1","title_vie":"Phim"}}"""
                else -> "{}"
            }
        }
        val data = Bundle().apply { putString("vodId", "v1") }
        // The vod id goes inside a Bundle stored under the data extra of the launching intent.
        val activity = Robolectric.buildActivity(VODDetailActivity::class.java, Intent().putExtra("data", data)).setup().get()
        val fragment = activity.currentFragment() as VODDetailFragment
        idleMainLooperUntil { fragment.vodDetails != null }

        fragment.requireView().findViewById<AppCompatButton>(R.id.bt_follow).performClick()
        // The dialog is looked up by its WarningDialog tag; waiting for its view makes sure the
        // button exists before it is clicked.
        idleMainLooperUntil { activity.supportFragmentManager.findFragmentByTag("WarningDialog")?.view != null }
        val warning = activity.supportFragmentManager.findFragmentByTag("WarningDialog") as DialogFragment
        warning.requireView().findViewById<AppCompatTextView>(R.id.bt_positive).performClick()
        idleMainLooperUntil { asked.size >= 2 }

        // take(2) limits the check to the first two requests, so any later _room calls do not fail
        // it.
        assertEquals(listOf("POST /notification/subscribe_room", "POST /notification/subscribe_room"), asked.take(2))
        activity.finish()
    }
}
