package com.valrato.modules.tv.vod

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.data.model.remote.body.shoppertainment.Device
import com.valrato.modules.domain.usecase.DrmUseCase
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase
import com.valrato.modules.domain.usecase.util.GetShoppertainmentListUseCase
import com.valrato.modules.domain.usecase.util.PostShoppertainmentProductUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument. The SavedStateHandle keeps its saved values when the
 * process is recreated, unlike plain fields on this view model.
 */
@HiltViewModel
class VodDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val moviesUseCase: MoviesUseCase,
    private val userUseCase: UserUseCase,
    private val drmUseCase: DrmUseCase,
    private val pingCcuBackupUseCase: PingCcuBackupUseCase,
    private val getShopperTainmentListUseCase: GetShoppertainmentListUseCase,
    private val postShopperTainmentProductUseCase: PostShoppertainmentProductUseCase
) : ViewModel(), DrmApi, PingCcuBackupApi {

    // Events sent from the UI to this view model.
    sealed interface UiEvent {
        /**
         * cast is nullable, so this event can be sent without a Cast.
         */
        data class GetVodDetail(
            val id: String,
            val cast: Cast?,
            val dataType: String
        ) : UiEvent

        data class GetPlaylist(val id: String, val dataType: String) : UiEvent
        /**
         * sort defaults to 1, so callers that only page through results can leave it out.
         */
        data class GetPeople(val id: String, val page: Int, val perPage: Int, val sort: Int = 1) : UiEvent
        data class GetPeopleInfo(val id: String) : UiEvent
        /**
         * firstTimeAutoPlay has a default but comes before dataType, which has none. A caller that
         * leaves out firstTimeAutoPlay must pass dataType by name.
         */
        data class GetVodStream(
            val id: String,
            val episodeId: String,
            val bitrateId: String,
            val delayToPlay: Boolean,
            val ignoreCallHistoryByIndex: Boolean,
            val firstTimeAutoPlay: Boolean = false,
            val dataType: String
        ) : UiEvent

        data class GetShoppertainmentList(val movieId: String, val chapterId: String) : UiEvent
        data class PostShoppertainmentListDevice(
            val name: String,
            val deviceId: String,
            val chapterId: String,
            val movieName: String,
            val listDevices: List<Device>
        ) : UiEvent

        data class GetNextPlaylistItem(
            val id: String,
            val pageSize: Int
        ) : UiEvent
    }

}
