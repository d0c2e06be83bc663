/*
 * Builds PlayerVodViewModel directly with an empty SavedStateHandle and calls observeStream for
 * vodId "v1", episode "0" and stream "s1". The lambda passed in subscribes with observeForever to
 * the LiveData it is given. The test polls until a Resource with data arrives. It expects one
 * request to "/stream/vod/v1/0/s1", and the JSON's url and enable_seek should come out as url and
 * enableSeek.
 */
package com.talmeza.app.tv.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.remote.retrofit.EarlierApiWiring
import com.talmeza.modules.core.remote.response.StreamResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PlayerVodViewModelTest {

    @Test
    fun theEpisodeStreamIsAskedOfTheServerAndDeliveredToThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        val asked = EarlierApiWiring.answer(app, """{"status":1,"data":{"url":"http://cdn.local/v1.m3u8","enable_seek":true}}""") { it.encodedPath }

        // A hand-made owner already RESUMED, so observers bound to it are active without an
        // activity.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val viewModel = PlayerVodViewModel(app, SavedStateHandle())
        viewModel.vodId = "v1"
        var last: Resource<StreamResponse>? = null
        // observeForever keeps delivery independent of the owner's lifecycle.
        viewModel.observeStream(viewModel.vodId!!, "0", "s1", { it.observeForever { resource -> last = resource } }, owner)
        val end = System.currentTimeMillis() + 5000
        // Stops at the first Resource that carries data; resources without data, such as a loading
        // state, are skipped.
        while (last?.data == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        assertEquals(listOf("/stream/vod/v1/0/s1"), asked)
        assertEquals("http://cdn.local/v1.m3u8" to true, last!!.data!!.data.url to last!!.data!!.data.enableSeek)
    }
}
