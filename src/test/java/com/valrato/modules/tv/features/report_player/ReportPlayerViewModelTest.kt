package com.valrato.modules.tv.features.report_player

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
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.domain.usecase.util.GetReportPlayerUseCase
import com.valrato.modules.domain.usecase.util.PostReportPlayerUseCase
import com.valrato.modules.tv.features.report_player.ReportPlayerViewModel.UiEvent
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.variants.NormalTv

/** The player issue report: the reasons come from the server, and the checked ones are sent for the video. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ReportPlayerViewModelTest {
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    private val room = Room.inMemoryDatabaseBuilder(context, RoomLocal::class.java).build()

    @After
    fun stop() {
        Dispatchers.resetMain()
        room.close()
        server.stop()
    }

    @Test
    fun reasonsAreListedAndTheCheckedOnesSent() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        onWifi(context)
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val preferences = SharedPreferences(context, platform)
        val repository = UtilsRepositoryImp(UtilsRemoteDataSource(context, Dispatchers.IO, preferences, server.retrofitApi(), platform),
            UtilsLocalDataSource(context, preferences, room), preferences, Dispatchers.IO, Moshi.Builder().build())
        val useCases = bundleWith<UtilsUseCase>("getReportPlayerUseCase", GetReportPlayerUseCase(repository, Dispatchers.IO))
        UtilsUseCase::class.java.getDeclaredField("postReportPlayerUseCase").apply { isAccessible = true }
            .set(useCases, PostReportPlayerUseCase(repository, Dispatchers.IO))
        val viewModel = ReportPlayerViewModel(SavedStateHandle(), useCases)

        viewModel.onUiEvent(UiEvent.GetReportList("v-1", "c-1", "vod"))
        val list = withTimeout(10_000) {
            viewModel.uiState.first { it.getReportListState?.isLoading == false }
        }.getReportListState!!.reportPlayer!!.listReport
        assertEquals(listOf("r-1", "r-2", "r-3"), list.map { it.id })

        viewModel.onUiEvent(UiEvent.SendReport("v-1", "", "c-1", "", "app", listOf("r-2")))
        val sent = withTimeout(10_000) {
            viewModel.uiState.first { it.sendReport?.isLoading == false }
        }.sendReport!!.data!!
        assertEquals(1, sent.status)
        assertEquals(listOf("r-2"), server.reports().single()["report_ids"])
        assertEquals("v-1", server.reports().single()["video_id"])
    }
}
