/*
 * Runs GetSearchUseCase and MoviesRepositoryImp over MoviesRemoteDataSource with Robolectric, an
 * in-memory Room database and an ApiServer the test starts. A last test maps VodHighlightResponse
 * to blocks directly, without the server. The data layer's Result is imported as DataResult,
 * because the repository returns it while the use case returns the domain Result.
 */
package com.valrato.modules.domain.usecase.movie

import androidx.room.Room
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.retrofitApi
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.model.Result as DataResult
import com.valrato.modules.data.model.entity.VodHighlight
import com.valrato.modules.data.model.remote.VodHighlightResponse
import com.valrato.modules.data.repository.MoviesRepositoryImp
import com.valrato.modules.data.source.MoviesLocalDataSource
import com.valrato.modules.data.source.MoviesRemoteDataSource
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.movie.toBlock
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.variants.NormalTv

/** Search and pages as the app joins them (use case, repository, remote source, API), against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoviesJobsTest {
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    private val room = Room.inMemoryDatabaseBuilder(context, RoomLocal::class.java).build()

    @After
    fun stop() {
        room.close()
        server.stop()
    }

    /**
     * Builds a fresh repository on each call, after onWifi, over this test's server and database,
     * with a MoviesLocalDataSource made with no arguments.
     */
    private fun repository(): MoviesRepositoryImp {
        onWifi(context)
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val api = server.retrofitApi()
        val remote = MoviesRemoteDataSource(context, Dispatchers.IO, SharedPreferences(context, platform), api,
            platform, room, IntegrityProxy(context))
        return MoviesRepositoryImp(remote, MoviesLocalDataSource())
    }

    @Test
    fun aQueryFindsTheMatchingVodAndAnUnknownOneNothing() = runBlocking {
        val search = GetSearchUseCase(repository(), Dispatchers.IO)

        // "summit" matches exactly one VOD, whose id is "v-summit".
        val found = search("summit", 1, 10, "vod") as Result.Success
        assertEquals("v-summit", found.data.single().id)
        // An unknown query is a Success with an empty list, not an error.
        assertEquals(0, (search("no-such-title", 1, 10, "vod") as Result.Success).data.size)
    }

    @Test
    fun aPageGivesItsBlocksAndAnUnknownPageAnError() = runBlocking {
        val repository = repository()

        val home = repository.getBlock("home") as DataResult.Success
        // The home page's five blocks come back in exactly this order.
        assertEquals(listOf("home-highlight", "home-movies", "home-live", "home-events", "home-apps"), home.successData.data!!.blocks!!.map { it.id })
        // An unknown page gives the data layer's Error rather than an empty success.
        assertTrue(repository.getBlock("no-such-page") is DataResult.Error)
    }

    @Test
    fun aVodPageWithoutHighlightsGivesNoBlocks() {
        assertEquals(0, VodHighlightResponse().toBlock("vod").size)
        // Even a highlight with an id and a name gives no blocks for the "vod" page.
        assertEquals(0, VodHighlightResponse(listOf(VodHighlight(id = "b", name = "banner"))).toBlock("vod").size)
    }
}
