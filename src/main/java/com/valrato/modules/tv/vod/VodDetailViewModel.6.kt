package com.valrato.modules.tv.vod

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.user.HistoryVod
import com.valrato.modules.domain.usecase.DrmUseCase
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase
import com.valrato.modules.domain.usecase.util.GetShoppertainmentListUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the SavedStateHandle and the use cases, so get this ViewModel through Hilt's
 * ViewModel factory rather than constructing it directly.
 */
@HiltViewModel
class VodDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val moviesUseCase: MoviesUseCase,
    private val userUseCase: UserUseCase,
    private val drmUseCase: DrmUseCase,
    private val pingCcuBackupUseCase: PingCcuBackupUseCase,
    private val getShoppertainmentListUseCase: GetShoppertainmentListUseCase
) : ViewModel(), DrmApi, PingCcuBackupApi {

    /**
     * Because this is sealed, a when over UiEvent is exhaustive. A new event type must be handled
     * wherever events are matched.
     */
    sealed interface UiEvent {
        data class UpdateHistory(val historyVod: HistoryVod) : UiEvent
        data class PostShoppertainmentProduct(
            val chapterId: String,
            val deviceId: String,
            val productId: String,
            val duration: Int,
            val session: String,
            val movieId: String
        ) : UiEvent
    }

    /**
     * Every section defaults to null, so UiState() is the state before any section has a value.
     * copy() can replace one section and keep the rest.
     */
    data class UiState(
        val vodStreamUiState: VodStreamUiState? = null,
        val vodDetailUiState: VodDetailUiState? = null,
        val vodPeopleUiState: VodPeopleUiState? = null,
        val vodPeopleInfoUiState: VodPeopleInfoUiState? = null,
        val checkFollowUiState: CheckFollowUiState? = null,
        val addFollowUiState: AddFollowUiState? = null,
        val deleteFollowUiState: DeleteFollowUiState? = null,
        val nextVideoItemUiState: NextVideoItemUiState? = null,
        val getHistoryVodUiState: GetHistoryVodUiState? = null,
        val nextPlaylistItemUiState: NextPlaylistItemUiState? = null,
        val shoppertainmentListUiState: ShoppertainmentListUiState? = null,
        val postShoppertainmentProductUiState: PostShoppertainmentProductUiState? = null,
        val postShoppertainmentListDeviceUiState: PostShoppertainmentListDeviceUiState? = null
    )

}
