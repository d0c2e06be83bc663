/*
 * Backs an event screen by turning each UiEvent request into calls on the user, TV, movie, DRM and
 * utility use cases, and publishing every outcome through one StateFlow of UiState. It also
 * forwards the DrmApi and PingCcuBackupApi calls directly to use cases. Each request first
 * replaces the whole state with a loading snapshot that holds only its own sub-state, then
 * publishes a finished copy of that same snapshot. As a result, at most one sub-state is non-null
 * at a time, and a newer request wipes the previous result. The two stream requests start the DRM
 * key fetch and the stream fetch as parallel async jobs, may run an access health check, store the
 * key in DrmHelper, and only then publish the stream with a player delay. Screen arguments live in
 * SavedStateHandle under fixed keys, and the VOD path sends the saved event id, so saveEventId
 * must run before a VOD stream request.
 */
package com.valrato.modules.tv.live.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.drm.CheckAccessContent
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
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt builds this with the injected use cases and helpers. The nested helper classes reach these
 * members through the view model instance passed to them, including private ones such as
 * moviesUseCase, which Kotlin allows from nested classes.
 */
@HiltViewModel
class EventViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    val sharedPreferences: SharedPreferences,
    private val userUseCase: UserUseCase,
    val tvUseCase: TvUseCase,
    private val moviesUseCase: MoviesUseCase,
    private val utilsUseCase: UtilsUseCase,
    private val drmUseCase: DrmUseCase,
    private val pingCcuBackupUseCase: PingCcuBackupUseCase,
    private val pushInformationLicenseUseCase: PushInformationLicenseUseCase,
    val checkAccessContentOTTUseCase: CheckAccessContentOTTUseCase,
    val checkAccessContentMulticastUseCase: CheckAccessContentMulticastUseCase,
    val drmHelper: DrmHelper
) : ViewModel(), DrmApi, PingCcuBackupApi {

    /**
     * Starts as null, so collectors see null until the first request or reset(). Every value
     * written after that is a UiState built with at most one sub-state set.
     */
    private val mutableUiState = MutableStateFlow<UiState?>(null)
    val uiState = mutableUiState.asStateFlow()

    /**
     * Requests the screen sends through onUiEvent; each subtype is handled by exactly one branch
     * there.
     */
    sealed interface UiEvent {
        // For the three follow requests, type defaults to "livetv" and is passed with id straight
        // to the matching follow use case.
        data class CheckFollow(val type: String = "livetv", val id: String) : UiEvent
        data class AddFollow(val type: String = "livetv", val id: String) : UiEvent
        data class DeleteFollow(val type: String = "livetv", val id: String) : UiEvent
        // enableMulticastDrm is not used here; it is handed unchanged to the event detail use case
        // along with id and dataType.
        data class GetDetailEvent(val id: String, val dataType: String, val enableMulticastDrm: Boolean) : UiEvent
        // A non-empty assetId makes the DRM key come from drmHelper.getDrmKey(assetId). An empty
        // one makes it come from the VOD lookup by id, episodeId and bitrateId. isDRM is one of
        // the conditions for running the access check.
        data class GetStreamEventVod(
            val id: String,
            val episodeId: String,
            val bitrateId: String,
            val dataType: String,
            val assetId: String,
            val isDRM: Boolean
        ) : UiEvent

        // isMulticast chooses between the multicast and OTT health checks, and each check also
        // needs its own config flag to be on.
        data class GetStreamEventLive(
            val id: String,
            val bitrateId: String,
            val isFullHd: Int = 0,
            val dataType: String,
            val assetId: String,
            val isMulticast: Boolean,
            val isDRM: Boolean
        ) : UiEvent

        // Only forwarded to the license use case on Dispatchers.IO; no UiState is published for
        // it.
        data class PushInformationLicense(val assetId: String, val expiredTime: String) : UiEvent
    }

    /**
     * Holds one slot per request kind. Because every branch builds it from a snapshot with a
     * single slot filled, the non-null field tells which request the current value belongs to.
     */
    data class UiState(
        val checkFollowUiState: CheckFollowUiState? = null,
        val addFollowUiState: AddFollowUiState? = null,
        val deleteFollowUiState: DeleteFollowUiState? = null,
        val detailEventUiState: DetailEventUiState? = null,
        val vodStreamUiState: EventStreamVodUiState? = null,
        val liveStreamUiState: EventStreamLiveTVUiState? = null,
    )

    /**
     * errorMessage is never filled by the check-follow branch; every failure shows up only as
     * isLoading false with checkFollow null.
     */
    data class CheckFollowUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val checkFollow: CheckFollow? = null,
    )

    /**
     * isRequiredLogin, errorMessage and response are each set by a different result branch, so a
     * finished state carries just one of them.
     */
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

    /**
     * itemNotFound is set only for a ServerError.ItemNotFound result, and always together with
     * that result's message.
     */
    data class DetailEventUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val eventDetail: EventDetail? = null,
        val itemNotFound: Boolean = false,
    )

    /**
     * delayPreparePlayerInSecond stays 0 unless both the stream and the OTT access check succeed;
     * then it takes the check's delayInSecond.
     */
    data class EventStreamVodUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val isRequiredVip: Boolean = false,
        val stream: Stream? = null,
        val requiredVip: RequiredVip? = null,
        val delayPreparePlayerInSecond: Int = 0
    )

    /**
     * Same as the VOD state, plus itemNotFound. The multicast or OTT check, whichever ran,
     * supplies the delay.
     */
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
     * Runs the block in viewModelScope, so it is cancelled when the view model is cleared. Every
     * UiEvent branch uses it except the license push, which launches on Dispatchers.IO instead.
     */
    private fun launch(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    /**
     * Writes an all-null UiState rather than null, so a reset looks different from the initial
     * null value to collectors.
     */
    fun reset() {
        mutableUiState.value = UiState()
    }

    /**
     * Returns at once after launching a coroutine; results arrive later on uiState, never as a
     * return value.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.CheckFollow -> {
                launch {
                    // The loading snapshot is kept so that each result copies it. Other requests'
                    // slots therefore stay null, and only isLoading and the result fields change.
                    var uiState = UiState(
                        checkFollowUiState = CheckFollowUiState(isLoading = true),
                    )
                    mutableUiState.value = uiState
                    // RequiredVip and RequiredLogin are handled like a plain error here: the check
                    // only reports that no follow data is available.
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
                    // Starting from a fresh snapshot drops whatever another request had published,
                    // including an earlier check-follow result.
                    var uiState = UiState(addFollowUiState = AddFollowUiState(isLoading = true))
                    mutableUiState.value = uiState
                    // Only Success, RequiredLogin and Error are matched. Login failures set
                    // isRequiredLogin, and other errors carry the message instead.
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
                    // Follows the same shape as AddFollow: a fresh loading snapshot, then one of
                    // three result copies.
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
                    // Branches are tried in order, so ItemNotFound and RequiredLogin are matched
                    // before the general Result.Error branch can take the result.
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
            // The stream requests fetch the DRM key and run the access check beside the stream
            // itself (GetStreamVodAction, getStreamEventLiveCoroutine).
            is UiEvent.GetStreamEventVod -> launch { GetStreamVodAction(uiEvent, this).invoke() }
            is UiEvent.GetStreamEventLive -> launch { getStreamEventLiveCoroutine(uiEvent) }
            is UiEvent.PushInformationLicense -> {
                // Fire-and-forget: the use case result is discarded, and the coroutine is still
                // cancelled if the view model is cleared.
                viewModelScope.launch(Dispatchers.IO) {
                    pushInformationLicenseUseCase.invoke(
                        uiEvent.assetId,
                        uiEvent.expiredTime
                    )
                }
            }
        }
    }

    fun saveEventId(eventId: String) {
        // The key "EVENT_ID" is the one eventId() reads back. FetchStream and CheckAccess send
        // that saved value, so it must be stored before a VOD stream request.
        savedState["EVENT_ID"] = eventId
    }

    fun eventId(): String {
        // Returns "" when nothing was saved, and that empty id is then sent as is by the VOD
        // stream and access requests.
        return savedState.get<String>("EVENT_ID") ?: ""
    }

    fun saveTypeEvent(type: String) {
        savedState["typeEvent"] = type
    }

    fun saveTypeEventForMqtt(type: String) {
        // Kept under its own key, separate from typeEvent, so the two can hold different values.
        savedState["typeEventMqtt"] = type
    }

    fun typeEventForMqtt(): String {
        // Unlike the other string getters, this falls back to "event" rather than "" when nothing
        // was saved.
        return savedState.get<String>("typeEventMqtt") ?: "event"
    }

    fun getTypeEvent(): String {
        return savedState.get<String>("typeEvent") ?: ""
    }

    fun saveDataType(blockType: String) {
        // The blockType argument is stored under "dataType", the same key getDataType reads.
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

    /**
     * Boolean flags are stored as Bundle-compatible values, and their getters return false when
     * the key is absent.
     */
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
     * Any non-Success result, including login or VIP errors, collapses to "", so callers cannot
     * tell a failure from an empty address.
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

    override suspend fun getVodStream(
        id: String,
        episodeId: String,
        bitrateId: String,
        dataType: String
    ): Result<Stream> {
        // Arguments are passed by name and no event id is sent, unlike FetchStream, which adds the
        // saved event id as a fifth argument.
        return moviesUseCase.getVodStreamUseCase.invoke(
            id = id,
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
        // enablePreview is always sent as true here, whatever the caller wants.
        return tvUseCase.getTvChannelStreamUseCase.invoke(
            id = id,
            bitrateId = bitrateId,
            isFullHd = fullHd,
            dataType = dataType,
            enablePreview = true
        )
    }

    override suspend fun pingPlay(
        id: String,
        sessionId: String,
        token: String,
        assetId: String,
        dataType: String,
        drm: Boolean
    ): Result<PingStreamV2> {
        // In the use case's order, as the live TV and block view models pass it.
        return drmUseCase.pingPlayUseCase.invoke(id, assetId, dataType, drm, sessionId, token)
    }

    /**
     * Single-argument overload that returns the plain PingStream result rather than PingStreamV2.
     */
    override suspend fun pingPlay(id: String): Result<PingStream> {
        return drmUseCase.pingPlayUseCase.invoke(id)
    }

    override suspend fun pingPlayHboByToken(id: String): Result<PingHbo> {
        return drmUseCase.pingPlayHboUseCase.invoke(id)
    }

    /**
     * Same HBO ping use case as pingPlayHboByToken, but with the token passed as a second
     * argument.
     */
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

    override suspend fun refreshToken(id: String, token: String): Result<PingHbo> {
        return drmUseCase.refreshTokenHboUseCase.invoke(id, token)
    }

    /**
     * Forwards all four values unchanged and in the same order to the CCU backup ping use case.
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
     * The VOD path only ever selects OTTWithHealthCheck or NoHealthCheck; MulticastWithHealthCheck
     * is reachable only from the live path.
     */
    sealed class HealthCheckType {
        object MulticastWithHealthCheck : HealthCheckType()
        object OTTWithHealthCheck : HealthCheckType()
        object NoHealthCheck : HealthCheckType()
    }

    fun tvLiveDetail(): ContentEvent? {
        // Returns null both when nothing was saved and when null was saved.
        return savedState.get<ContentEvent>("EVENT_DETAIL")
    }

    fun saveTvLiveDetail(event: ContentEvent?) {
        // SavedStateHandle accepts only values a Bundle can hold, so ContentEvent must be
        // Parcelable or Serializable, or this set throws IllegalArgumentException.
        savedState["EVENT_DETAIL"] = event
    }


    class SuspendBlock(private val block: suspend () -> Unit) {
        /**
         * The invoke operator lets an instance be called like a function, running the wrapped
         * suspend block once per call.
         */
        suspend operator fun invoke() = block()
    }

    /* Fetches the DRM key of the event; returns an empty string when none is found */
    private class FetchDrmKey(
      private val event: UiEvent,
      private val viewModel: EventViewModel
    ) {
      /**
       * The cast throws ClassCastException unless the event is a GetStreamEventVod, and the smart
       * cast after it gives the later lines direct access to assetId, id, episodeId and bitrateId.
       */
      suspend operator fun invoke(): String {
        val source =
          if ((event as UiEvent.GetStreamEventVod).assetId.isEmpty()) "VOD" else "AssetId"
        Logger.debug("EventViewModel --> GetStreamEventVod --> getDrmKey --> source: $source")
        val drmKeyResult = if (event.assetId.isNotEmpty()) {
          // Example: assetId "" takes the VOD lookup with id, episodeId and bitrateId, while a
          // non-empty assetId uses only that id. Any non-Success result becomes "".
          viewModel.drmHelper.getDrmKey(event.assetId)
        } else {
          viewModel.drmHelper.getDrmKeyVod(event.id, event.episodeId, event.bitrateId)
        }
        return when (drmKeyResult) {
          is Result.Success -> {
            Logger.debug("EventViewModel --> GetStreamEventVod --> getDrmKey --> SUCCESS --> keyFound: true")
            drmKeyResult.data.key
          }

          else -> {
            Logger.debug("EventViewModel --> GetStreamEventVod --> getDrmKey --> NOT_FOUND")
            ""
          }
        }
      }
    }

    /* Requests the VOD stream of the event */
    private class FetchStream(
      private val viewModel: EventViewModel,
      private val event: UiEvent
    ) {
      /**
       * The fifth argument is the event id read from SavedStateHandle at call time, not a field of
       * the request.
       */
      suspend operator fun invoke(): Result<Stream> {
        Logger.debug("EventViewModel --> GetStreamEventVod --> getStream --> calling API...")
        return viewModel.moviesUseCase.getVodStreamUseCase(
          (event as UiEvent.GetStreamEventVod).id,
          event.episodeId,
          event.bitrateId,
          event.dataType,
          viewModel.eventId(),
        )
      }
    }

    /* Checks access to the content for OTT health check */
    private class CheckAccess(
      private val viewModel: EventViewModel,
      private val event: UiEvent
    ) {
      /**
       * Sends the content id together with the saved event id; the OTT result's delayInSecond
       * later feeds delayPreparePlayerInSecond.
       */
      suspend operator fun invoke(): Result<CheckAccessContent> {
        return viewModel.checkAccessContentOTTUseCase(
          (event as UiEvent.GetStreamEventVod).id,
          viewModel.eventId()
        )
      }
    }

    /**
     * Runs one VOD stream request from start to finish. It must receive a GetStreamEventVod,
     * because every helper it creates casts the event to that type.
     */
    private class GetStreamVodAction(
      private val event: UiEvent,
      private val viewModel: EventViewModel
    ) {

      suspend operator fun invoke() {
        Logger.debug(
          "EventViewModel --> GetStreamEventVod --> START --> " +
            "id: ${(event as UiEvent.GetStreamEventVod).id}, " +
            "episodeId: ${event.episodeId}, " +
            "assetId: ${event.assetId}, " +
            "isDRM: ${event.isDRM}"
        )
        // The stored DRM key is cleared first, so no key from an earlier request stays in
        // DrmHelper while this one is loading.
        viewModel.drmHelper.updateDrmOffId("")
        val loadingVodState =
          UiState(vodStreamUiState = EventStreamVodUiState(isLoading = true))
        // The update lambda ignores the current value and replaces the whole state, which drops
        // every other request's slot.
        viewModel.mutableUiState.update {
          loadingVodState
        }

        /* Launch the DRM key and stream requests in parallel */
        Logger.debug("EventViewModel --> GetStreamEventVod --> Starting parallel jobs (getDrmKey, getStream, checkAccess)")
        // Both jobs start at once as children of viewModelScope, not of this coroutine, and keep
        // running while the access check is decided and awaited.
        val drmKeyJob = viewModel.viewModelScope.async {
          FetchDrmKey(event, viewModel).invoke()
        }
        val streamJob = viewModel.viewModelScope.async {
          FetchStream(viewModel, event).invoke()
        }

        /* Business condition on checkAccess */
        val userLogin = viewModel.sharedPreferences.userLogin()
        val loginQueueSession = viewModel.sharedPreferences.loginQueueSession()
        // Example: isDRM true and logged in but with a login queue session gives false, so no
        // access check runs and the player delay ends up 0.
        val shouldCheckAccess = event.isDRM && userLogin && !loginQueueSession
        Logger.debug(
          "EventViewModel --> GetStreamEventVod --> checkAccess --> " +
            "isDRM: ${event.isDRM}, userLogin: $userLogin, loginQueueSession: $loginQueueSession, " +
            "shouldCheckAccess: $shouldCheckAccess"
        )
        // Because of short-circuiting, the OTT config flag is read only when shouldCheckAccess is
        // true.
        val healthCheckType =
          if (shouldCheckAccess && viewModel.sharedPreferences.configDRMEnableHealthCheckOTT()) {
            HealthCheckType.OTTWithHealthCheck
          } else {
            HealthCheckType.NoHealthCheck
          }
        Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> determined CheckAccessType: $healthCheckType")
        val checkAccessContentStream = if (healthCheckType !is HealthCheckType.OTTWithHealthCheck) {
          Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> No health check required.")
          null
        } else {
          Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> Performing health check for OTT...")
          // The check runs alongside the two earlier jobs, but this coroutine waits for it before
          // reading their results.
          viewModel.viewModelScope.async { CheckAccess(viewModel, event).invoke() }.await()
        }
        // These results are only logged. A null result, meaning no check was made, and non-Error
        // failures are passed over silently.
        if (checkAccessContentStream is Result.Success) {
          Logger.debug("EventViewModel --> GetStreamEventVod --> checkAccess --> SUCCESS --> delayInSecond: ${checkAccessContentStream.data.delayInSecond}")
        } else if (checkAccessContentStream is Result.Error) {
          Logger.debug("EventViewModel --> GetStreamEventVod --> checkAccess --> ERROR: ${checkAccessContentStream.message}")
        }

        /* =========================
         Update DRM State
         ========================= */
        viewModel.drmHelper.updateDrmOffId(drmKeyJob.await())
        // The DRM key is awaited and stored in DrmHelper before this await, so the matching key
        // (or "") is already in place when a stream is published.
        val streamResult = streamJob.await()

        /* =========================
           Apply Stream Result
           ========================= */
        when (streamResult) {
          is Result.Success -> {
            // Example: if the check succeeds with delayInSecond 3, the stream is published with
            // delay 3. If the check failed or never ran, the delay is 0.
            val delayInSecond =
              if (checkAccessContentStream is Result.Success) checkAccessContentStream.data.delayInSecond else 0
            Logger.debug("EventViewModel --> GetStreamEventVod --> SUCCESS --> delayPreparePlayerInSecond: $delayInSecond")
            viewModel.mutableUiState.update {
              loadingVodState.copy(
                vodStreamUiState = loadingVodState.vodStreamUiState?.copy(
                  isLoading = false,
                  stream = streamResult.data,
                  delayPreparePlayerInSecond = delayInSecond,
                )
              )
            }
          }

          is Result.UserError.RequiredLogin -> {
            Logger.debug("EventViewModel --> GetStreamEventVod --> FAILED --> RequiredLogin")
            viewModel.mutableUiState.update {
              loadingVodState.copy(
                vodStreamUiState = loadingVodState.vodStreamUiState?.copy(
                  isLoading = false,
                  isRequiredLogin = true,
                )
              )
            }
          }

          is Result.UserError.RequiredVip -> {
            // RequiredVip carries both a message and a requiredVip payload; both are copied so the
            // screen can show the VIP offer.
            Logger.debug("EventViewModel --> GetStreamEventVod --> FAILED --> RequiredVip: ${streamResult.message}")
            viewModel.mutableUiState.update {
              loadingVodState.copy(
                vodStreamUiState = loadingVodState.vodStreamUiState?.copy(
                  isLoading = false,
                  isRequiredVip = true,
                  errorMessage = streamResult.message,
                  requiredVip = streamResult.requiredVip
                )
              )
            }
          }

          is Result.Error -> {
            Logger.debug("EventViewModel --> GetStreamEventVod --> FAILED --> Error: ${streamResult.message}")
            viewModel.mutableUiState.update {
              loadingVodState.copy(
                vodStreamUiState = loadingVodState.vodStreamUiState?.copy(
                  isLoading = false,
                  errorMessage = streamResult.message,
                )
              )
            }
          }
        }
      }
    }

    /**
     * Follows the same sequence as GetStreamVodAction, but it also chooses between multicast and
     * OTT checks and handles ItemNotFound and one error code differently.
     */
    private suspend fun getStreamEventLiveCoroutine(event: UiEvent.GetStreamEventLive) {
        Logger.debug("EventViewModel --> GetStreamEventLive --> START --> id: ${event.id}, bitrateId: ${event.bitrateId}, assetId: ${event.assetId}, isDRM: ${event.isDRM}, isMulticast: ${event.isMulticast}")
        // Clears the stored key so the loading phase never holds a key from an earlier stream.
        drmHelper.updateDrmOffId("")
        val initialState = UiState(
            liveStreamUiState = EventStreamLiveTVUiState(isLoading = true)
        )
        mutableUiState.update { initialState }

        Logger.debug("EventViewModel --> GetStreamEventLive --> Starting parallel jobs (getDrmKey, getStream, checkAccess)")
        // this@EventViewModel is needed because inside async the plain this refers to the
        // CoroutineScope, not the view model.
        val asyncDrmKey = viewModelScope.async {
            DrmKeyFetcher(event, this@EventViewModel)()
        }
        val asyncStream = viewModelScope.async {
            StreamFetcher(this@EventViewModel, event)()
        }

        val userLogin = sharedPreferences.userLogin()
        val loginQueueSession = sharedPreferences.loginQueueSession()
        // The same three conditions as the VOD path decide whether any check may run at all.
        val isCheckAccess =
            event.isDRM && userLogin && !loginQueueSession
        Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> isDRM: ${event.isDRM}, userLogin: $userLogin, loginQueueSession: $loginQueueSession, isMulticast: ${event.isMulticast}, shouldCheckAccess: $isCheckAccess")

        // Example: with isMulticast true, the multicast flag off and the OTT flag on, the result
        // is NoHealthCheck, because the OTT branch also requires isMulticast to be false.
        val checkAccessType = when {
            isCheckAccess && event.isMulticast && sharedPreferences.configDRMEnableHealthCheckMulticast() -> HealthCheckType.MulticastWithHealthCheck
            isCheckAccess && !event.isMulticast && sharedPreferences.configDRMEnableHealthCheckOTT() -> HealthCheckType.OTTWithHealthCheck
            else -> HealthCheckType.NoHealthCheck
        }
        Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> determined CheckAccessType: $checkAccessType")
        // Each check is awaited right away, so the DRM key and stream jobs keep running during it
        // while this coroutine waits.
        val checkAccessResult = when (checkAccessType) {
            is HealthCheckType.MulticastWithHealthCheck -> {
                Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> Performing health check for Multicast...")
                viewModelScope.async {
                    MulticastAccessChecker(this@EventViewModel, event)()
                }.await()
            }

            is HealthCheckType.OTTWithHealthCheck -> {
                Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> Performing health check for OTT...")
                viewModelScope.async {
                    OttAccessChecker(this@EventViewModel, event)()
                }.await()
            }

            is HealthCheckType.NoHealthCheck -> {
                Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> No health check required.")
                null
            }
        }

        // Only logs. The explicit null branch covers the case where no check was selected, and
        // nothing else happens here.
        when (checkAccessResult) {
            is Result.Success -> Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> SUCCESS --> delayInSecond: ${checkAccessResult.data.delayInSecond}")
            is Result.Error -> Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> ERROR: ${checkAccessResult.message}")
            null -> {}
        }

        // The key is stored before the stream result is read, so observers of a successful stream
        // find DrmHelper already updated.
        drmHelper.updateDrmOffId(asyncDrmKey.await())

        // Branches are tried in order, so ItemNotFound, RequiredLogin and RequiredVip are matched
        // before the general Result.Error branch.
        when (val stream = asyncStream.await()) {
            is Result.Success -> {
                // Example: a multicast check returning delayInSecond 5 gives delay 5, while an
                // error or a skipped check gives 0.
                val delayInSecond = when (checkAccessResult) {
                    is Result.Success -> checkAccessResult.data.delayInSecond
                    else -> 0
                }
                Logger.debug("EventViewModel --> GetStreamEventLive --> SUCCESS --> delayPreparePlayerInSecond: $delayInSecond")
                mutableUiState.update {
                    initialState.copy(
                        liveStreamUiState = initialState.liveStreamUiState?.copy(
                            isLoading = false,
                            stream = stream.data,
                            delayPreparePlayerInSecond = delayInSecond
                        )
                    )
                }
            }

            is Result.ServerError.ItemNotFound -> {
                // Sets itemNotFound together with the message, which the VOD path has no branch
                // for.
                Logger.debug("EventViewModel --> GetStreamEventLive --> FAILED --> ItemNotFound: ${stream.message}")
                mutableUiState.update {
                    initialState.copy(
                        liveStreamUiState = initialState.liveStreamUiState?.copy(
                            isLoading = false,
                            errorMessage = stream.message,
                            itemNotFound = true
                        )
                    )
                }
            }

            is Result.UserError.RequiredLogin -> {
                Logger.debug("EventViewModel --> GetStreamEventLive --> FAILED --> RequiredLogin")
                mutableUiState.update {
                    initialState.copy(
                        liveStreamUiState = initialState.liveStreamUiState?.copy(
                            isLoading = false,
                            isRequiredLogin = true
                        )
                    )
                }
            }

            is Result.UserError.RequiredVip -> {
                Logger.debug("EventViewModel --> GetStreamEventLive --> FAILED --> RequiredVip: ${stream.message}")
                mutableUiState.update {
                    initialState.copy(
                        liveStreamUiState = initialState.liveStreamUiState?.copy(
                            isLoading = false,
                            errorMessage = stream.message,
                            isRequiredVip = true,
                            requiredVip = stream.requiredVip
                        )
                    )
                }
            }

            is Result.Error -> {
                Logger.debug("EventViewModel --> GetStreamEventLive --> FAILED --> Error: ${stream.message}")
                // An error whose message contains "RD_009" publishes nothing, so uiState stays at
                // the loading snapshot set at the start.
                if (!stream.message.contains("RD_009")) {
                    mutableUiState.update {
                        initialState.copy(
                            liveStreamUiState = initialState.liveStreamUiState?.copy(
                                isLoading = false,
                                errorMessage = stream.message
                            )
                        )
                    }
                }
            }
        }
    }
}
