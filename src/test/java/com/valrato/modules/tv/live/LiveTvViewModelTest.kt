package com.valrato.modules.tv.live

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.blank
import com.valrato.modules.apistub.bundleWith
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.retrofitApi
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.repository.TvRepositoryImp
import com.valrato.modules.data.source.TvLocalDataSource
import com.valrato.modules.data.source.TvRemoteDataSource
import com.valrato.modules.domain.usecase.TvUseCase
import com.valrato.modules.domain.usecase.tv.GetTvChannelRecommendationUseCase
import com.valrato.modules.domain.usecase.tv.GetTvChannelUseCase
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

/** Live TV's channel list and the recommendations beside the playing channel, from the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveTvViewModelTest {
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun channelsKeepTheWholeListAndRecommendationsStandApart() {
        onWifi(context)
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val remote = TvRemoteDataSource(context, Dispatchers.IO, SharedPreferences(context, platform), platform,
            server.retrofitApi(), blank(), IntegrityProxy(context))
        val repository = TvRepositoryImp(remote, TvLocalDataSource())
        val tvUseCase = bundleWith<TvUseCase>("getTvChannelUseCase", GetTvChannelUseCase(repository))
        TvUseCase::class.java.getDeclaredField("getTvChannelRecommendationUseCase").apply { isAccessible = true }
            .set(tvUseCase, GetTvChannelRecommendationUseCase(repository, Dispatchers.IO))
        val viewModel = LiveTvViewModel(SavedStateHandle(), tvUseCase, blank(), blank(), blank(), blank(), blank())
        viewModel.saveChannelId("c-news")

        viewModel.onUiEvent(LiveTvViewModel.UiEvent.GetTvChannel)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.tvChannelUiState?.isLoading != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val data = viewModel.uiState.value.tvChannelUiState!!.data
        assertEquals(listOf("c-news", "c-sport"), data.channels.map { it.id })
        assertEquals(listOf("c-sport"), data.recommendChannels.map { it.id })
        assertEquals(listOf("g-news", "g-sport"), data.groups.map { it.id })
    }
}
