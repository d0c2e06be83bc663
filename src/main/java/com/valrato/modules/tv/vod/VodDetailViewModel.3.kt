package com.valrato.modules.tv.vod

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.user.CheckFollow
import com.valrato.modules.domain.model.user.HistoryVod
import com.valrato.modules.domain.model.util.PingHbo
import com.valrato.modules.domain.model.util.PingStream
import com.valrato.modules.domain.model.util.PingStreamV2
import com.valrato.modules.domain.usecase.DrmUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps screen arguments in SavedStateHandle so they survive process recreation, and serves the
 * DRM and CCU backup pings by forwarding to the injected use cases.
 */
@HiltViewModel
class VodDetailViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val userUseCase: UserUseCase,
    val drmUseCase: DrmUseCase,
    val pingCcuBackupUseCase: PingCcuBackupUseCase,
) : ViewModel(), DrmApi, PingCcuBackupApi {

    /**
     * Cleared by resetState unless keepMainState is true.
     */
    val mainState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    val addFollowStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    fun type(): String {
        // Returns an empty string when no type has been saved yet.
        return savedStateHandle.get<String>("type") ?: ""
    }

    fun peopleId(): String {
        // Empty until save(VodPeopleDialogArgs) has run.
        return savedStateHandle.get<String>("peopleId") ?: ""
    }

    fun updateProductSessionByContent(session: String) {
        savedStateHandle["productSession"] = session
    }

    fun updateHasShopIcon(hasShopIcon: Boolean) {
        savedStateHandle["hasShopIcon"] = hasShopIcon
    }

    fun saveIsShopContent(isShopContent: Boolean) {
        savedStateHandle["shopContent"] = isShopContent
    }

    fun trackingSearchKeyword(): String {
        return savedStateHandle.get<String>("trackingSearchKeyword") ?: ""
    }

    /**
     * Falls back to 1f (normal speed) when no speed has been saved.
     */
    fun playbackSpeed(): Float {
        return savedStateHandle.get<Float>("playbackSpeed") ?: 1f
    }

    /**
     * Falls back to 0 when no block position has been saved.
     */
    fun trackingBlockPosition(): Int {
        return savedStateHandle.get<Int>("trackingBlockPosition") ?: 0
    }

    /**
     * Playback speed goes through savePlaybackSpeed so it shares the key that playbackSpeed()
     * reads.
     */
    fun save(data: VodDetailFragmentArgs) {
        savedStateHandle["id"] = data.id
        savedStateHandle["type"] = data.type
        savePlaybackSpeed(data.playbackSpeed)
    }

    fun save(data: VodPeopleDialogArgs) {
        savedStateHandle["peopleId"] = data.id
    }

    /**
     * Both keys are written together, so the id and the position always come from the same call.
     */
    fun saveViewAllPosition(uniqueId: String, position: Int) {
        savedStateHandle["blockPositionId"] = uniqueId
        savedStateHandle["itemPositionInBlock"] = position
    }

    fun saveTrackingSearchKeyword(data: String) {
        savedStateHandle["trackingSearchKeyword"] = data
    }

    fun savePlaybackSpeed(speed: Float) {
        savedStateHandle["playbackSpeed"] = speed
    }

    fun saveTrackingBlockPosition(position: Int) {
        savedStateHandle["trackingBlockPosition"] = position
    }

    // Resets the secondary state, and the main state too unless asked to keep it
    fun resetState(keepMainState: Boolean) {
        if (!keepMainState) {
            mainState.update { UiState() }
        }
        // This flow is cleared on every call, whatever keepMainState is.
        addFollowStateFlow.update { UiState() }
    }

    /**
     * The arguments are reordered for the use case, which takes stream, package name and flag
     * before device and session ids. Keep this mapping if either signature changes.
     */
    override suspend fun pingPlay(
        token: String, deviceId: String, sessionId: String, stream: String, packageName: String, flag: Boolean
    ): Result<PingStreamV2> = drmUseCase.pingPlayUseCase.invoke(
        token, stream, packageName, flag, deviceId, sessionId
    )

    override suspend fun pingPlayHboByToken(token: String): Result<PingHbo> =
        drmUseCase.pingPlayHboUseCase.invoke(token)

    override suspend fun pingPlayHbo(token: String, contentId: String): Result<PingHbo> =
        drmUseCase.pingPlayHboUseCase.invoke(token, contentId)

    override suspend fun pingEndHbo(token: String): Result<PingHbo> =
        drmUseCase.pingEndHboUseCase.invoke(token)

    override suspend fun refreshToken(token: String, refreshToken: String): Result<PingHbo> =
        drmUseCase.refreshTokenHboUseCase.invoke(token, refreshToken)

    override suspend fun pingPause(
        token: String,
        deviceId: String,
        sessionId: String
    ): Result<PingStream> = drmUseCase.pingPauseUseCase.invoke(token, deviceId, sessionId)

    /**
     * This single-token overload returns PingStream, not the PingStreamV2 of the six-argument
     * overload.
     */
    override suspend fun pingPlay(token: String): Result<PingStream> =
        drmUseCase.pingPlayUseCase.invoke(token)

    override suspend fun pingBackup(
        token: String, uuid: String, appName: String, contentId: String
    ): Result<SubscribeMessageModel> {
        return pingCcuBackupUseCase.invoke(
            token,
            uuid,
            appName,
            contentId
        )
    }

    data class Cast(val episodeId: String, val currentDuration: Long)

    /**
     * By default a state is idle: not loading, with an empty message and no payload.
     */
    data class AddFollowUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val response: Response? = null,
    )

    data class CheckFollowUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val checkFollow: CheckFollow? = null,
    )

    data class DeleteFollowUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val response: Response? = null,
    )

    data class GetHistoryVodUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: HistoryVod? = null,
    )

    data class NextPlaylistItemUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: List<Item>? = null,
    )

}
