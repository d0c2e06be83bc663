/*
 * Wires HomeViewModel and BlockViewModel to real repositories and data sources over the local
 * server's Retrofit API and an in-memory Room database. Every dependency the tested paths don't
 * use comes from unreached(). Each test sends events with onUiEvent, then polls uiState through
 * idleUntil, which runs the main looper until a condition holds or 10 s pass. The first test reads
 * the side menu, loads the blocks of the first entry's page, then their items. The second asks for
 * a page the server lacks and expects an error and no blocks.
 */
package com.valrato.modules.tv.home

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.bundleWith
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.retrofitApi
import com.valrato.modules.apistub.unreached
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.repository.MoviesRepositoryImp
import com.valrato.modules.data.repository.UsersRepositoryImp
import com.valrato.modules.data.repository.UtilsRepositoryImp
import com.valrato.modules.data.source.MoviesLocalDataSource
import com.valrato.modules.data.source.MoviesRemoteDataSource
import com.valrato.modules.data.source.UsersLocalDataSource
import com.valrato.modules.data.source.UsersRemoteDataSource
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.domain.usecase.movie.GetBlockItemUseCase
import com.valrato.modules.domain.usecase.movie.GetBlockItemsUseCase
import com.valrato.modules.domain.usecase.movie.GetBlockUseCase
import com.valrato.modules.domain.usecase.util.GetMenuUseCase
import com.valrato.modules.tv.handler.BlockViewModel
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.variants.NormalTv

/** The home: its side menu, then the block screen of a menu entry, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeBlocksTest {
    /**
     * Port 0 gives a free port for each test.
     */
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The in-memory database starts empty for each test and is closed in stop before the server
     * stops.
     */
    private val room = Room.inMemoryDatabaseBuilder(context, RoomLocal::class.java).build()

    @After
    fun stop() {
        room.close()
        server.stop()
    }

    /**
     * This never fails on its own when time runs out; the assertion that follows fails instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Runs the work posted to the main looper, then sleeps 20 ms so that work on IO can
            // finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
    private val preferences = SharedPreferences(context, platform)
    private val io = Dispatchers.IO
    /**
     * Built once per test instance on first use, and shared by the menu use case and the block
     * item use case.
     */
    private val users by lazy {
        UsersRepositoryImp(UsersRemoteDataSource(context, io, preferences, platform, server.retrofitApi(), IntegrityProxy(context), room),
            UsersLocalDataSource(context, preferences, room), preferences, io)
    }

    // The block screen's view model over the app's page and block-item use cases; the rest is never reached.
    private fun blockViewModel(): BlockViewModel {
        onWifi(context)
        val movies = MoviesRepositoryImp(MoviesRemoteDataSource(context, io, preferences, server.retrofitApi(), platform, room,
            IntegrityProxy(context)), MoviesLocalDataSource())
        // The block items use case wraps a single GetBlockItemUseCase; its other two dependencies
        // come from unreached().
        val blockItems = GetBlockItemsUseCase(preferences, GetBlockItemUseCase(movies, users, preferences, io, platform, context),
            unreached(), unreached(), io)
        val moviesUseCase = bundleWith<MoviesUseCase>("getBlockUseCase", GetBlockUseCase(movies, preferences, blockItems, io))
        // Reflection puts the same blockItems instance into the bundle's getBlockItemsUseCase
        // field, so that field and GetBlockUseCase share one instance.
        MoviesUseCase::class.java.getDeclaredField("getBlockItemsUseCase").apply { isAccessible = true }.set(moviesUseCase, blockItems)
        // Only the movies use case and the preferences are real; every other dependency comes from
        // unreached().
        return BlockViewModel(SavedStateHandle(), moviesUseCase, unreached(), unreached(), preferences, unreached(),
            unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached())
    }

    @Test
    fun aMenuEntryOpensItsPageBlocksAndTheirItems() {
        onWifi(context)
        // The UtilsUseCase bundle holds only the menu use case, and that use case's utils
        // repository comes from unreached(), so the menu must come through the users repository.
        val home = HomeViewModel(platform, preferences, SavedStateHandle(),
            bundleWith<UtilsUseCase>("getMenuPlayOsUseCase", GetMenuUseCase(unreached<UtilsRepositoryImp>(), users, io, preferences)),
            unreached(), unreached(), unreached(), unreached(), unreached())
        home.onUiEvent(HomeViewModel.UiEvent.GetMenu)
        // The menu is read only after its loading flag turns false.
        idleUntil { home.uiState.value.getMenuUiState?.isLoading == false }
        val menu = home.uiState.value.getMenuUiState!!.menu
        // a TV that is no box shows no Google entries
        assertEquals(listOf("home", "movies", "sport", "search"), menu.map { it.pageId })

        val blocks = blockViewModel()
        // The first menu entry's page id, home, picks the page whose blocks are loaded.
        blocks.onUiEvent(BlockViewModel.UiEvent.GetBlock(menu.first().pageId))
        idleUntil { blocks.uiState.value.blocksUiState?.isLoading == false }
        // The blocks arrive in the order the server lists them for home.
        assertEquals(listOf("home-highlight", "home-movies", "home-live", "home-events", "home-apps"), blocks.uiState.value.blocksUiState!!.blocks!!.map { it.id })

        // the screen then loads the items of the blocks in view
        blocks.onUiEvent(BlockViewModel.UiEvent.GetBlockItem(0, 1, 10, 1, menu.first().pageId))
        // The loop waits for the pairs state to appear at all, not for a loading flag.
        idleUntil { blocks.uiState.value.pairsUiState != null }
        val loaded = blocks.uiState.value.pairsUiState!!.blocks!!
        // Each block id is paired with the number of items loaded for it.
        assertEquals(listOf("home-highlight" to 3, "home-movies" to 3, "home-live" to 2, "home-events" to 1, "home-apps" to 4), loaded.map { it.id to it.items.size })
    }

    @Test
    fun anUnknownPageShowsItsErrorAndNoBlocks() {
        // blockViewModel sets network state itself, so this test doesn't call onWifi.
        val blocks = blockViewModel()

        blocks.onUiEvent(BlockViewModel.UiEvent.GetBlock("no-such-page"))
        idleUntil { blocks.uiState.value.blocksUiState?.isLoading == false }
        val state = blocks.uiState.value.blocksUiState!!
        // An unknown page yields no block list at all, rather than an empty one.
        assertEquals(null, state.blocks)
        // The check passes for any message except an empty string.
        assertNotEquals("", state.errorMessage)
    }
}
