/*
 * Checks search results by two routes. The first builds the search data path by hand and polls
 * SearchViewModel's uiState: a remote data source calls the local ApiServer through Retrofit and
 * feeds MoviesRepositoryImp, which feeds GetSearchUseCase and then the view model. The second
 * opens the search screen from the home graph and reads its adapters. The server, application
 * context and in-memory Room database are per-instance fields, and stop releases them, so each
 * test starts with a new server on port 0 and an empty database.
 */
package com.valrato.modules.tv.features.search

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.bundleWith
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.retrofitApi
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.repository.MoviesRepositoryImp
import com.valrato.modules.data.source.MoviesLocalDataSource
import com.valrato.modules.data.source.MoviesRemoteDataSource
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.movie.GetSearchUseCase
import com.valrato.modules.tv.HomeNavDirections
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.variants.NormalTv

/** The search screen's results, from the API server stand-in through the use case to the view model. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This database is passed to the remote data source, and because it is in memory it holds
     * nothing from an earlier test instance.
     */
    private val room = Room.inMemoryDatabaseBuilder(context, RoomLocal::class.java).build()

    @After
    fun stop() {
        // Both resources belong to this test instance, so they are closed after every test.
        room.close()
        server.stop()
    }

    // MoviesUseCase bundles many use cases; only search is reached, so the rest stay unset.
    private fun moviesUseCase(search: GetSearchUseCase) = bundleWith<MoviesUseCase>("getSearchUseCase", search)

    @Test
    fun aQueryShowsTheMatchingVod() {
        // This is called before any data source or request is built, so whatever state onWifi sets
        // is already in place for the search call.
        onWifi(context)
        // The NormalTv platform uses the product API environment. The same platform object feeds
        // both SharedPreferences and the remote data source.
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val api = server.retrofitApi()
        val remote = MoviesRemoteDataSource(context, Dispatchers.IO, SharedPreferences(context, platform), api,
            platform, room, IntegrityProxy(context))
        // Only the search use case inside the MoviesUseCase bundle is filled, and
        // MoviesLocalDataSource is built with no arguments.
        val viewModel = SearchViewModel(SavedStateHandle(),
            moviesUseCase(GetSearchUseCase(MoviesRepositoryImp(remote, MoviesLocalDataSource()), Dispatchers.IO)))

        // callSearch = true asks for the search itself, and the test later expects the suggest
        // part to stay null.
        viewModel.onUiEvent(SearchViewModel.UiEvent.GetSearchSuggestAndSearch("summit", 1, 10, callSearch = true, type = "vod"))
        // The search runs on Dispatchers.IO, so the loop polls. Every 20 ms it idles the main
        // looper until isLoading is false or 10 s have passed. The != false test keeps the loop
        // going while the state, the sub-state or the flag is still null.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value?.searchSuggestAndSearchUiState?.isLoading != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // If the deadline ran out first, these !! calls or the asserts fail instead of hanging.
        val state = viewModel.uiState.value!!.searchSuggestAndSearchUiState!!
        // Exactly one result is expected, with id v-summit.
        assertEquals(listOf("v-summit"), state.search?.map { it.id })
        assertEquals(null, state.suggest)
    }

    /**
     * startAtHome hands over the NavHostFragment. The global search action is fired from there,
     * and the wait ends once the suggestion adapter has data.
     */
    @Test
    fun theSearchScreenOpenedFromTheHomeShowsTheTrendingSearchesAndTheTopVods() = server.startAtHome { host ->
        host.navController.navigate(HomeNavDirections.actionGlobalToSearch())
        // This is a lambda so that each call reads the primary fragment afresh. It is null until
        // the search screen has become primary after navigate.
        val search = { host.childFragmentManager.primaryNavigationFragment as? SearchFragment }
        idleMainLooperUntil { search()?.suggestAdapter?.data()?.isNotEmpty() == true }

        assertEquals(listOf("River Stories", "The Garden", "Summit"), search()!!.suggestAdapter.data().map { it.titleVietnam })
        // single() also fails unless exactly one block is shown, and that block must list the
        // three VODs in this order.
        assertEquals(listOf("v-river", "v-garden", "v-summit"), search()!!.blockAdapter.data().single().items.map { it.id })
    }
}
