/*
 * Checks that a search through SearchViewModel sends one request for the first page of 20 and
 * delivers the parsed results to the LiveData passed to the observing lambda.
 * EarlierApiWiring.answer records each request's encoded query and returns a fixed JSON body, so
 * no real server is involved.
 */
package com.talmeza.app.tv.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.remote.retrofit.EarlierApiWiring
import com.talmeza.modules.core.model.Search
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    @Test
    fun searchAsksTheServerForTheFirstPageAndDeliversItsResults() {
        val app = RuntimeEnvironment.getApplication()
        val asked = EarlierApiWiring.answer(app, """{"result":[{"_id":"v1","title":"Mai"}]}""") { it.encodedQuery ?: "" }

        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        var last: Resource<List<Search>>? = null
        SearchViewModel(app).search("vod", "mai", { it.observeForever { resource -> last = resource } }, owner)
        val end = System.currentTimeMillis() + 5000
        // Keeps pumping the main looper until a status 0 resource arrives; the five-second
        // deadline stops a result that never comes from hanging the test, which then fails on the
        // assertions instead.
        while (last?.status != 0 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        assertEquals(listOf("action=vod&query_str=mai&page=1&per_page=20"), asked)
        assertEquals(listOf("v1" to "Mai"), last!!.data!!.map { it.id to it.title })
    }
}
