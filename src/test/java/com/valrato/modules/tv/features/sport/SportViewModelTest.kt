/*
 * Builds the whole data path for the sport schedule and checks the list that SportViewModel
 * publishes for one league. The path is a Retrofit API on the local ApiServer, remote and local
 * data sources over an in-memory Room database, the repository, the use case and the view model.
 * The server and the database are created with each test instance and closed in stop. The test
 * sends one UI event and then polls the UI state, draining the main looper between short sleeps,
 * because the use case and repository run on Dispatchers.IO.
 */
package com.valrato.modules.tv.features.sport

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.bundleWith
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.retrofitApi
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.repository.UtilsRepositoryImp
import com.valrato.modules.data.source.UtilsLocalDataSource
import com.valrato.modules.data.source.UtilsRemoteDataSource
import com.valrato.modules.domain.model.sport.SportScheduleOrResult.Type
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.domain.usecase.util.GetSportScheduleOrResultUseCase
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

/** The sport schedule screen's list, from the API server stand-in through the use case to the view model. */
@RunWith(RobolectricTestRunner::class)
class SportViewModelTest {
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    /**
     * An in-memory database keeps nothing between test instances, but it still has to be closed
     * after each test.
     */
    private val room = Room.inMemoryDatabaseBuilder(context, RoomLocal::class.java).build()

    @After
    fun stop() {
        room.close()
        server.stop()
    }

    // UtilsUseCase bundles 32 use cases; only the schedule one is reached, so the rest stay unset.
    private fun utilsUseCase(schedule: GetSportScheduleOrResultUseCase) = bundleWith<UtilsUseCase>("getSportScheduleOrResultUseCase", schedule)

    @Test
    fun upcomingMatchesComeUnderADayHeader() {
        onWifi(context)
        // One platform instance is shared by the preferences and the remote data source, so both
        // read the same PRODUCT environment configuration.
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val preferences = SharedPreferences(context, platform)
        val api = server.retrofitApi()
        // Both data sources receive the same preferences and Dispatchers.IO; the Moshi instance is
        // built without custom adapters.
        val repository = UtilsRepositoryImp(UtilsRemoteDataSource(context, Dispatchers.IO, preferences, api, platform),
            UtilsLocalDataSource(context, preferences, room), preferences, Dispatchers.IO, Moshi.Builder().build())
        // The use case bundle comes from utilsUseCase, so a view model that reached any use case
        // other than the schedule one would meet an unset member.
        val viewModel = SportViewModel(SavedStateHandle(), utilsUseCase(GetSportScheduleOrResultUseCase(repository, Dispatchers.IO, preferences)),
            Dispatchers.IO, preferences)

        // The event only starts the load, so the schedules are still null right after this call
        // and the loop below waits for them.
        viewModel.onUiEvent(SportViewModel.UiEvent.GetSportScheduleOrResult("ls-1"))
        // A 10 000 ms deadline bounds the wait; if schedules never arrive, the loop ends and the
        // !! below fails the test instead of letting it hang.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value?.sportScheduleOrResultUiState?.schedules == null && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs anything posted back from the IO threads, and the 20 ms
            // sleep gives those threads time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val schedules = viewModel.uiState.value!!.sportScheduleOrResultUiState!!.schedules!!
        // One upcoming match becomes three rows in this order: a day header, the match's content
        // row, and a trailing spacing row.
        assertEquals(listOf(Type.HEADER, Type.SCHEDULE_CONTENT_FOOTER, Type.DECORATION_SPACE), schedules.map { it.type })
        // Index 1 is the content row that follows the header, and it carries the match id.
        assertEquals("m-2", schedules[1].id)
        // The header row, at index 0, holds the day title built from the match's start.
        assertEquals("Thứ 3 - Ngày 15/12/2026", schedules[0].startDateTitle)
    }
}
