package com.valrato.modules.tv.live.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.event.ContentEvent
import com.valrato.modules.domain.model.event.EventDetail
import com.valrato.modules.domain.model.general.RequiredVip
import com.valrato.modules.domain.model.user.CheckFollow
import com.valrato.modules.domain.model.util.PingHbo
import com.valrato.modules.domain.model.util.PingStream
import com.valrato.modules.domain.model.util.PingStreamV2
import com.valrato.modules.domain.usecase.DrmUseCase
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.TvUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.domain.usecase.drm.CheckAccessContentMulticastUseCase
import com.valrato.modules.domain.usecase.drm.CheckAccessContentOTTUseCase
import com.valrato.modules.domain.usecase.drm.PushInformationLicenseUseCase
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.tv.util.DrmHelper
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Screen state holder for one event page. It also serves as the DrmApi and PingCcuBackupApi for
 * the player, and each of those overrides only forwards its arguments to the injected use case.
 */
@HiltViewModel
class EventViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val sharedPreferences: SharedPreferences,
    private val userUseCase: UserUseCase,
    private val tvUseCase: TvUseCase,
    private val moviesUseCase: MoviesUseCase,
    private val utilsUseCase: UtilsUseCase,
    private val drmUseCase: DrmUseCase,
    private val pingCcuBackupUseCase: PingCcuBackupUseCase,
    private val pushInformationLicenseUseCase: PushInformationLicenseUseCase,
    private val checkAccessContentOTTUseCase: CheckAccessContentOTTUseCase,
    private val checkAccessContentMulticastUseCase: CheckAccessContentMulticastUseCase,
    val drmHelper: DrmHelper
) : ViewModel(), DrmApi, PingCcuBackupApi {

    /**
     * Stays null until the first event or reset(). Collectors must treat null as "nothing
     * requested yet", which is different from an empty UiState.
     */
    private val mutableUiState = MutableStateFlow<UiState?>(null)
    val uiState = mutableUiState.asStateFlow()

    sealed interface UiEvent {
        data class CheckFollow(val type: String = "livetv", val id: String) : UiEvent
        data class AddFollow(val type: String = "livetv", val id: String) : UiEvent
        data class DeleteFollow(val type: String = "livetv", val id: String) : UiEvent
        data class GetDetailEvent(val id: String, val dataType: String, val enableMulticastDrm: Boolean) : UiEvent
        data class GetStreamEventVod(
            val id: String,
            val episodeId: String,
            val bitrateId: String,
            val dataType: String,
            val assetId: String,
            val isDRM: Boolean
        ) : UiEvent

        data class GetStreamEventLive(
            val id: String,
            val bitrateId: String,
            val isFullHd: Int = 0,
            val dataType: String,
            val assetId: String,
            val isMulticast: Boolean,
            val isDRM: Boolean
        ) : UiEvent

        data class PushInformationLicense(val assetId: String, val expiredTime: String) : UiEvent
    }

    data class UiState(
        val checkFollowUiState: CheckFollowUiState? = null,
        val addFollowUiState: AddFollowUiState? = null,
        val deleteFollowUiState: DeleteFollowUiState? = null,
        val detailEventUiState: DetailEventUiState? = null,
        val vodStreamUiState: EventStreamVodUiState? = null,
        val liveStreamUiState: EventStreamLiveTVUiState? = null,
    )

    data class CheckFollowUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val checkFollow: CheckFollow? = null,
    )

    data class AddFollowUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val response: Response? = null
    )

    data class DeleteFollowUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val response: Response? = null
    )

    data class DetailEventUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val eventDetail: EventDetail? = null,
        val itemNotFound: Boolean = false,
    )

    data class EventStreamVodUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val isRequiredVip: Boolean = false,
        val stream: Stream? = null,
        val requiredVip: RequiredVip? = null,
        val delayPreparePlayerInSecond: Int = 0
    )

    data class EventStreamLiveTVUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val isRequiredVip: Boolean = false,
        val stream: Stream? = null,
        val requiredVip: RequiredVip? = null,
        val itemNotFound: Boolean = false,
        val delayPreparePlayerInSecond: Int = 0
    )

    /**
     * Runs on viewModelScope, so every request started here is cancelled when the ViewModel is
     * cleared. A late result never writes state after that point.
     */
    private fun launch(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    /**
     * Clears every sub-state at once. After this, uiState is a non-null UiState whose fields are
     * all null.
     */
    fun reset() {
        mutableUiState.value = UiState()
    }

    /**
     * Each branch writes a brand-new UiState that holds only its own sub-state. Starting any
     * request therefore drops whatever another request had stored, such as a loaded event detail.
     * Collectors must copy out anything they need before sending the next event. Requests are not
     * serialized: if two overlap, whichever finishes last overwrites the other.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.CheckFollow -> {
                // The sub-state is built non-null just above, so the ?.copy calls below always
                // produce a value. Only the named fields change from the loading state.
                launch {
                    var uiState = UiState(
                        checkFollowUiState = CheckFollowUiState(isLoading = true),
                    )
                    mutableUiState.value = uiState
                    // Every failure, including login or VIP requirements, collapses into the same
                    // outcome: loading off and checkFollow null, with no error message. The UI
                    // cannot tell "not followed" apart from "check failed".
                    when (val result = userUseCase.checkFollowUseCase.invoke(uiEvent.type, uiEvent.id)) {
                        is Result.Success ->
                            mutableUiState.value = uiState.copy(
                                checkFollowUiState = uiState.checkFollowUiState?.copy(
                                    isLoading = false,
                                    checkFollow = result.data,
                                ),
                            )
                        is Result.Error,
                        is Result.UserError.RequiredVip,
                        is Result.UserError.RequiredLogin ->
                            mutableUiState.value = uiState.copy(
                                checkFollowUiState = uiState.checkFollowUiState?.copy(
                                    isLoading = false,
                                    checkFollow = null,
                                ),
                            )
                    }
                }
            }
            is UiEvent.AddFollow -> {
                launch {
                    // RequiredLogin is reported through isRequiredLogin, while errorMessage is
                    // left as an empty string. Callers should check the flag before reading the
                    // message.
                    var uiState = UiState(addFollowUiState = AddFollowUiState(isLoading = true))
                    mutableUiState.value = uiState
                    when (val result = userUseCase.addFollowUseCase.invoke(uiEvent.type, uiEvent.id)) {
                        is Result.Success ->
                            mutableUiState.value = uiState.copy(
                                addFollowUiState = uiState.addFollowUiState?.copy(
                                    isLoading = false,
                                    response = result.data,
                                ),
                            )
                        is Result.UserError.RequiredLogin ->
                            mutableUiState.value = uiState.copy(
                                addFollowUiState = uiState.addFollowUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                ),
                            )
                        is Result.Error ->
                            mutableUiState.value = uiState.copy(
                                addFollowUiState = uiState.addFollowUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                ),
                            )
                    }
                }
            }
            is UiEvent.DeleteFollow -> {
                launch {
                    var uiState = UiState(deleteFollowUiState = DeleteFollowUiState(isLoading = true))
                    mutableUiState.value = uiState
                    when (val result = userUseCase.deleteFollowUseCase.invoke(uiEvent.type, uiEvent.id)) {
                        is Result.Success ->
                            mutableUiState.value = uiState.copy(
                                deleteFollowUiState = uiState.deleteFollowUiState?.copy(
                                    isLoading = false,
                                    response = result.data,
                                ),
                            )
                        is Result.UserError.RequiredLogin ->
                            mutableUiState.value = uiState.copy(
                                deleteFollowUiState = uiState.deleteFollowUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                ),
                            )
                        is Result.Error ->
                            mutableUiState.value = uiState.copy(
                                deleteFollowUiState = uiState.deleteFollowUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                ),
                            )
                    }
                }
            }
            is UiEvent.GetDetailEvent -> {
                launch {
                    var uiState = UiState(
                        detailEventUiState = DetailEventUiState(isLoading = true)
                    )
                    mutableUiState.value = uiState
                    // The ItemNotFound and RequiredLogin branches sit above Result.Error. A when
                    // takes its first matching branch, so moving them below Error would hide them
                    // if those results also match Error. ItemNotFound sets both itemNotFound and
                    // the server's errorMessage.
                    when (val result =
                        tvUseCase.getDetailEventUseCase.invoke(
                            uiEvent.id,
                            uiEvent.dataType,
                            uiEvent.enableMulticastDrm
                        )) {
                        is Result.Success ->
                            mutableUiState.value = uiState.copy(
                                detailEventUiState = uiState.detailEventUiState?.copy(
                                    isLoading = false,
                                    eventDetail = result.data
                                ),
                            )

                        is Result.ServerError.ItemNotFound ->
                            mutableUiState.value = uiState.copy(
                                detailEventUiState = uiState.detailEventUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    itemNotFound = true
                                )
                            )

                        is Result.UserError.RequiredLogin ->
                            mutableUiState.value = uiState.copy(
                                detailEventUiState = uiState.detailEventUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true
                                )
                            )

                        is Result.Error ->
                            mutableUiState.value = uiState.copy(
                                detailEventUiState = uiState.detailEventUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                ),
                            )
                    }

                }
            }
            is UiEvent.GetStreamEventVod -> {
                launch {
                    var uiState = UiState(vodStreamUiState = EventStreamVodUiState(isLoading = true))
                    mutableUiState.value = uiState
                    // Only id, episodeId, bitrateId and dataType are passed on to the stream
                    // request. The result fills exactly one of stream, isRequiredLogin,
                    // isRequiredVip or errorMessage. requiredVip and delayPreparePlayerInSecond
                    // keep their defaults here.
                    when (val result = getVodStream(
                        uiEvent.id,
                        uiEvent.episodeId,
                        uiEvent.bitrateId,
                        uiEvent.dataType
                    )) {
                        is Result.Success ->
                            mutableUiState.value = uiState.copy(
                                vodStreamUiState = uiState.vodStreamUiState?.copy(
                                    isLoading = false,
                                    stream = result.data
                                ),
                            )

                        is Result.UserError.RequiredLogin ->
                            mutableUiState.value = uiState.copy(
                                vodStreamUiState = uiState.vodStreamUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true
                                ),
                            )

                        is Result.UserError.RequiredVip ->
                            mutableUiState.value = uiState.copy(
                                vodStreamUiState = uiState.vodStreamUiState?.copy(
                                    isLoading = false,
                                    isRequiredVip = true
                                ),
                            )

                        is Result.Error ->
                            mutableUiState.value = uiState.copy(
                                vodStreamUiState = uiState.vodStreamUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                ),
                            )
                    }
                }
            }
            is UiEvent.GetStreamEventLive -> {
                launch {
                    var uiState = UiState(liveStreamUiState = EventStreamLiveTVUiState(isLoading = true))
                    mutableUiState.value = uiState
                    // The same branch-order rule applies: ItemNotFound must stay above
                    // Result.Error. The other event fields are not forwarded; only id, bitrateId,
                    // isFullHd and dataType reach getTvChannelStream.
                    when (val result = getTvChannelStream(
                        uiEvent.id,
                        uiEvent.bitrateId,
                        uiEvent.isFullHd,
                        uiEvent.dataType
                    )) {
                        is Result.Success ->
                            mutableUiState.value = uiState.copy(
                                liveStreamUiState = uiState.liveStreamUiState?.copy(
                                    isLoading = false,
                                    stream = result.data
                                ),
                            )

                        is Result.ServerError.ItemNotFound ->
                            mutableUiState.value = uiState.copy(
                                liveStreamUiState = uiState.liveStreamUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    itemNotFound = true
                                ),
                            )

                        is Result.UserError.RequiredLogin ->
                            mutableUiState.value = uiState.copy(
                                liveStreamUiState = uiState.liveStreamUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true
                                ),
                            )

                        is Result.UserError.RequiredVip ->
                            mutableUiState.value = uiState.copy(
                                liveStreamUiState = uiState.liveStreamUiState?.copy(
                                    isLoading = false,
                                    isRequiredVip = true
                                ),
                            )

                        is Result.Error ->
                            mutableUiState.value = uiState.copy(
                                liveStreamUiState = uiState.liveStreamUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                ),
                            )
                    }
                }
            }
            is UiEvent.PushInformationLicense -> {
                // Fire-and-forget on the IO dispatcher. The result is discarded and uiState is
                // never touched, so the UI gets no success or failure signal from this event.
                viewModelScope.launch(Dispatchers.IO) {
                    pushInformationLicenseUseCase.invoke(
                        assetId = uiEvent.assetId,
                        expiredTime = uiEvent.expiredTime
                    )
                }
            }
        }
    }

    fun saveEventId(eventId: String) {
        // SavedStateHandle values survive process death and recreation. Every getter below falls
        // back to a default when its key was never saved.
        savedState["EVENT_ID"] = eventId
    }

    fun eventId(): String {
        // An empty string means no event id has been saved yet.
        return savedState.get<String>("EVENT_ID") ?: ""
    }

    fun saveTypeEvent(type: String) {
        savedState["typeEvent"] = type
    }

    fun saveTypeEventForMqtt(type: String) {
        savedState["typeEventMqtt"] = type
    }

    fun typeEventForMqtt(): String {
        // Unlike the other getters, this one defaults to "event" rather than an empty string.
        // Callers reading it before saveTypeEventForMqtt still get a usable type.
        return savedState.get<String>("typeEventMqtt") ?: "event"
    }

    fun getTypeEvent(): String {
        return savedState.get<String>("typeEvent") ?: ""
    }

    fun saveDataType(blockType: String) {
        savedState["dataType"] = blockType
    }

    fun getDataType(): String {
        return savedState.get<String>("dataType") ?: ""
    }

    fun saveIdRelated(value: String) {
        savedState["idRelated"] = value
    }

    fun getRelatedId(): String {
        return savedState.get<String>("idRelated") ?: ""
    }

    fun saveFromCast(value: Boolean) {
        savedState["fromCast"] = value
    }

    fun getFromCast(): Boolean {
        return savedState.get<Boolean>("fromCast") ?: false
    }

    fun saveUserInfor(userInfor: String) {
        savedState["userInfor"] = userInfor
    }

    fun getUserInfor(): String {
        return savedState.get<String>("userInfor") ?: ""
    }

    fun saveIsPairingByCode(value: Boolean) {
        savedState["isPairingByCode"] = value
    }

    fun getIsPairingByCode(): Boolean {
        return savedState.get<Boolean>("isPairingByCode") ?: false
    }

    /**
     * Any non-success result, whether an error, login or VIP case, becomes an empty string.
     * Callers should treat "" as "address unknown", not as a valid value.
     */
    suspend fun getIpPublic(): String {
        val result = utilsUseCase.getIpPublicUseCase.invoke()
        return when (result) {
            is Result.Success -> {
                result.data
            }

            else -> {
                ""
            }
        }
    }

    /**
     * The player calls this directly as the DrmApi implementation. It bypasses uiState, so results
     * from here never reach the event screen's state.
     */
    override suspend fun getVodStream(
        id: String,
        episodeId: String,
        bitrateId: String,
        dataType: String
    ): Result<Stream> {
        return moviesUseCase.getVodStreamUseCase.invoke(
            contentId = id,
            episodeId = episodeId,
            bitrateId = bitrateId,

            dataType = dataType
        )
    }

    override suspend fun getTvChannelStream(
        id: String,
        bitrateId: String,
        fullHd: Int,
        dataType: String
    ): Result<Stream> {
        // enableMulticastDrm is always sent as true here, whatever the caller wants.
        return tvUseCase.getTvChannelStreamUseCase.invoke(
            tvChannelId = id,
            bitrateId = bitrateId,
            fullHd = fullHd,
            dataType = dataType,
            enableMulticastDrm = true
        )
    }

    /**
     * This overload carries session, token and DRM details and returns PingStreamV2. The
     * single-argument overload below returns PingStream instead.
     */
    override suspend fun pingPlay(
        id: String,
        sessionId: String,
        token: String,
        assetId: String,
        dataType: String,
        drm: Boolean
    ): Result<PingStreamV2> {
        return drmUseCase.pingPlayUseCase.invoke(
            id = id,
            assetId = assetId,
            dataType = dataType,
            drm = drm,
            sessionId = sessionId,
            token = token
        )
    }

    override suspend fun pingPlay(id: String): Result<PingStream> {
        return drmUseCase.pingPlayUseCase.invoke(id)
    }

    override suspend fun pingPlayHboByToken(id: String): Result<PingHbo> {
        return drmUseCase.pingPlayHboUseCase.invoke(id)
    }

    override suspend fun pingPlayHbo(id: String, token: String): Result<PingHbo> {
        return drmUseCase.pingPlayHboUseCase.invoke(id, token)
    }

    override suspend fun pingPause(
        id: String,
        sessionId: String,
        token: String
    ): Result<PingStream> {
        return drmUseCase.pingPauseUseCase.invoke(id, sessionId, token)
    }

    override suspend fun pingEndHbo(id: String): Result<PingHbo> {
        return drmUseCase.pingEndHboUseCase.invoke(id)
    }

    /**
     * Despite its generic name, this goes through the HBO refresh-token use case and returns
     * PingHbo.
     */
    override suspend fun refreshToken(id: String, token: String): Result<PingHbo> {
        return drmUseCase.refreshTokenHboUseCase.invoke(id, token)
    }

    /**
     * Arguments are forwarded positionally. Their order must keep matching the parameter order of
     * PingCcuBackupUseCase.invoke.
     */
    override suspend fun pingBackup(
        serviceName: String,
        streamId: String,
        refId: String,
        startTime: String
    ): Result<SubscribeMessageModel> {
        return pingCcuBackupUseCase.invoke(
            serviceName,
            streamId,
            refId,
            startTime
        )
    }

    companion object {
        const val TAG = "EventViewModel"
    }

    /**
     * The three cases are singleton objects, so a check with is and a check with == are
     * interchangeable.
     */
    sealed class HealthCheckType {
        object MulticastWithHealthCheck : HealthCheckType()
        object OTTWithHealthCheck : HealthCheckType()
        object NoHealthCheck : HealthCheckType()
    }

    fun tvLiveDetail(): ContentEvent? {
        // Returns null both when nothing was saved and when null was saved explicitly through
        // saveTvLiveDetail.
        return savedState.get<ContentEvent>("EVENT_DETAIL")
    }

    fun saveTvLiveDetail(event: ContentEvent?) {
        // Values in a SavedStateHandle must be types a Bundle can hold. ContentEvent has to stay
        // Parcelable or Serializable, otherwise this assignment throws.
        savedState["EVENT_DETAIL"] = event
    }

}
