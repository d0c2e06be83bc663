/*
 * Drives the live TV screen: each UiEvent passed to onUiEvent starts a coroutine in viewModelScope
 * that calls a use case and publishes the outcome, either on uiState or, for schedule lookups and
 * followed channels, through LiveData fields. Each handler here that writes uiState first
 * publishes a fresh UiState holding only its own loading sub-state, then replaces it with a copy
 * carrying data or error flags. The screen therefore sees one populated sub-state at a time, and a
 * later request overwrites an earlier one's result. Three Job fields let schedule requests cancel
 * their own earlier runs. Screen arguments live in the SavedStateHandle, and the DrmApi and
 * PingCcuBackupApi overrides pass stream, ping and token calls straight to the injected use cases.
 */
package com.valrato.modules.tv.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.general.RequiredVip
import com.valrato.modules.domain.model.tv.TvChannel
import com.valrato.modules.domain.model.tv.TvChannelDetail
import com.valrato.modules.domain.model.tv.TvData
import com.valrato.modules.domain.model.tv.TvSchedule
import com.valrato.modules.domain.model.util.PingHbo
import com.valrato.modules.domain.model.util.PingStream
import com.valrato.modules.domain.model.util.PingStreamV2
import com.valrato.modules.domain.usecase.DrmUseCase
import com.valrato.modules.domain.usecase.TvUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase
import com.valrato.modules.tracking.model.IptvInfor
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.tv.scheduleDateTimeFormated
import com.valrato.modules.tv.util.DrmHelper
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel with its use cases and the SavedStateHandle. Besides holding the
 * screen state, it serves as the DrmApi and PingCcuBackupApi, so player code holding it reaches
 * the DRM, stream and CCU ping use cases through the overrides at the end of the class.
 */
@HiltViewModel
class LiveTvViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    internal val tvUseCase: TvUseCase,
    private val utilsUseCase: UtilsUseCase,
    private val drmUseCase: DrmUseCase,
    private val userUseCase: UserUseCase,
    private val pingCcuBackupUseCase: PingCcuBackupUseCase,
    val drmHelper: DrmHelper
) : ViewModel(),
    DrmApi,
    PingCcuBackupApi {

    /**
     * Kept so that a new GetTvSchedule, or onMoveToChannel, can cancel the previous schedule page
     * load; it is null until the first request.
     */
    private var scheduleJob: Job? = null
    /**
     * GetCurrentTvSchedule cancels this before starting again, so a cancelled lookup for an
     * earlier channel normally stops at a suspension point instead of posting its answer.
     */
    private var currentScheduleJob: Job? = null
    /**
     * Used in the same way by GetTvScheduleById, independent of the current-programme job, so the
     * two lookups never cancel each other.
     */
    private var scheduleByIdJob: Job? = null

    /**
     * Internal and mutable, so code in the same module can replace the state. Each write swaps in
     * a whole UiState, and StateFlow skips a value equal to the current one, so re-publishing an
     * identical copy wakes no collector.
     */
    internal val uiStateFlow = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    /**
     * Written with postValue from a Dispatchers.Default coroutine; it holds the first schedule
     * entry whose liveState is 2, or null.
     */
    private val mutableCurrentScheduleLiveData = MutableLiveData<TvSchedule?>()
    val currentScheduleLiveData: LiveData<TvSchedule?> = mutableCurrentScheduleLiveData

    /**
     * Filled by the same schedule fetch as the current programme, but it holds the entry whose id
     * matches the requested scheduleId, or null.
     */
    private val mutableScheduleByIdLiveData = MutableLiveData<TvSchedule?>()
    val scheduleByIdLiveData: LiveData<TvSchedule?> = mutableScheduleByIdLiveData

    /**
     * Only a successful follow fetch writes here. A failure keeps the last list, and the value
     * stays null until the first success.
     */
    private val mutableFollowLiveData = MutableLiveData<List<TvChannel>?>()
    val getFollowLiveData: LiveData<List<TvChannel>?> = mutableFollowLiveData

    /** The last error the schedule view showed. */
    var errorMessage: String = ""

    /** IPTV log events the screen raises, each with its data, for the screen's tracking to send. */
    private val mutableIptvEvents = MutableSharedFlow<Pair<IptvInfor.Type, Any?>>(extraBufferCapacity = 16)
    /**
     * Hot flow with no replay: events emitted while nothing collects are lost, and a late
     * collector sees none sent before it subscribed.
     */
    val iptvEvents: SharedFlow<Pair<IptvInfor.Type, Any?>> = mutableIptvEvents.asSharedFlow()

    /**
     * tryEmit never suspends. With 16 buffered slots and the default suspend overflow, an event is
     * dropped when a slow collector leaves the buffer full; tryEmit then returns false, and that
     * result is ignored.
     */
    fun sendEvent(type: IptvInfor.Type, data: Any?) {
        mutableIptvEvents.tryEmit(type to data)
    }

    /** The focus left the schedule for the channel list: a programme page still loading is not needed. */
    fun onMoveToChannel() {
        // The loading TvScheduleUiState already published stays in place after the cancel, and the
        // job field keeps the cancelled Job.
        scheduleJob?.cancel()
    }

    /**
     * Runs the task in viewModelScope, so it ends when the ViewModel is cleared; the returned Job
     * lets GetTvSchedule keep and cancel it.
     */
    private fun launchUiTask(task: suspend () -> Unit): Job =
        viewModelScope.launch { task() }

    /**
     * Returns at once for every event, and results arrive later on uiState or the LiveData fields.
     * Events of different kinds are not serialized, so whichever uiState writer finishes last
     * decides the single sub-state the screen sees.
     */
    fun onUiEvent(event: UiEvent) {
        when (event) {
            UiEvent.GetTvChannel -> {
                launchUiTask {
                    // A fresh UiState drops every other sub-state, so the screen sees only the
                    // channel list loading.
                    val state = UiState(tvChannelUiState = TvChannelUiState(isLoading = true))
                    uiStateFlow.value = state
                    // Both requests start before either is awaited, so they run at the same time
                    // and the wait is roughly that of the slower one.
                    val listRecommendationAsync = viewModelScope.async {
                        FetchRecommendedChannels(this@LiveTvViewModel)()
                    }
                    val listChannelAsync = viewModelScope.async {
                        FetchChannels(this@LiveTvViewModel)()
                    }
                    // A failed recommendation fetch only yields an empty list and never fails the
                    // channel list; the channel result alone picks the branch below.
                    val listRecommendationResult = listRecommendationAsync.await()
                    val listRecommendation = if (listRecommendationResult is Result.Success) {
                        listRecommendationResult.data
                    } else emptyList()
                    when (val listChannelResult = listChannelAsync.await()) {
                        is Result.Success -> {
                            // The recommendation list is merged into the channel data. For
                            // example, three recommended channels end up in data.recommendChannels
                            // of the published TvData, even if they arrived first.
                            uiStateFlow.value = state.copy(
                                tvChannelUiState = state.tvChannelUiState?.copy(
                                    isLoading = false,
                                    data = listChannelResult.data.copy(recommendChannels = listRecommendation)
                                )
                            )
                        }

                        is Result.UserError.RequiredLogin -> {
                            // A login-required result keeps the message and raises
                            // isRequiredLogin, while data stays at its empty TvData() default.
                            uiStateFlow.value = state.copy(
                                tvChannelUiState = state.tvChannelUiState?.copy(
                                    isLoading = false,
                                    errorMessage = listChannelResult.message,
                                    isRequiredLogin = true
                                )
                            )
                        }

                        is Result.Error -> {
                            uiStateFlow.value = state.copy(
                                tvChannelUiState = state.tvChannelUiState?.copy(
                                    isLoading = false,
                                    errorMessage = listChannelResult.message
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.GetTvChannelRecommendation -> {
                launchUiTask {
                    val state = UiState(
                        tvChannelRecommendationUiState = TvChannelRecommendationUiState(
                            isLoading = true
                        )
                    )
                    uiStateFlow.value = state
                    // Sends both the event's id and the channelId read from saved state; if
                    // saveChannelId never ran, the request carries an empty channel id.
                    val result = tvUseCase.getTvChannelRecommendationUseCase(event.id, channelId)
                    when (result) {
                        is Result.Success -> {
                            uiStateFlow.value = state.copy(
                                tvChannelRecommendationUiState = state.tvChannelRecommendationUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }

                        is Result.UserError.RequiredLogin -> {
                            uiStateFlow.value = state.copy(
                                tvChannelRecommendationUiState = state.tvChannelRecommendationUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = true
                                )
                            )
                        }

                        is Result.Error -> {
                            uiStateFlow.value = state.copy(
                                tvChannelRecommendationUiState = state.tvChannelRecommendationUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.AddFollow -> {
                launchUiTask {
                    // Add and delete follow each publish their own sub-state, and the Response is
                    // passed through unchanged for the screen to read.
                    val state = UiState(addFollowUiState = AddFollowUiState(isLoading = true))
                    uiStateFlow.value = state
                    when (val result = userUseCase.addFollowUseCase(event.type, event.id)) {
                        is Result.Success -> {
                            uiStateFlow.value = state.copy(
                                addFollowUiState = state.addFollowUiState?.copy(
                                    isLoading = false,
                                    response = result.data
                                )
                            )
                        }

                        is Result.Error -> {
                            uiStateFlow.value = state.copy(
                                addFollowUiState = state.addFollowUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }

                        is Result.UserError.RequiredLogin -> {
                            uiStateFlow.value = state.copy(
                                addFollowUiState = state.addFollowUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = true
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.DeleteFollow -> {
                launchUiTask {
                    val state = UiState(deleteFollowUiState = DeleteFollowUiState(isLoading = true))
                    uiStateFlow.value = state
                    when (val result = userUseCase.deleteFollowUseCase(event.type, event.id)) {
                        is Result.Success -> {
                            uiStateFlow.value = state.copy(
                                deleteFollowUiState = state.deleteFollowUiState?.copy(
                                    isLoading = false,
                                    response = result.data
                                )
                            )
                        }

                        is Result.Error -> {
                            uiStateFlow.value = state.copy(
                                deleteFollowUiState = state.deleteFollowUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }

                        is Result.UserError.RequiredLogin -> {
                            uiStateFlow.value = state.copy(
                                deleteFollowUiState = state.deleteFollowUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = true
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.GetTvChannelDetail -> {
                launchUiTask {
                    // The detail work is handed to ApplyChannelDetail together with this
                    // ViewModel, and this handler sets no state itself.
                    ApplyChannelDetail(event, this@LiveTvViewModel)()
                }
            }

            is UiEvent.GetTvChannelStream -> {
                launchUiTask {
                    // The DRM id is cleared before anything else, so while the new stream loads,
                    // no earlier channel's id remains in the helper.
                    drmHelper.updateDrmOffId("")
                    val state = UiState(tvChannelStreamUiState = TvChannelStreamUiState(isLoading = true))
                    uiStateFlow.value = state
                    // The DRM key and the stream are fetched concurrently, and the total wait is
                    // that of the slower one.
                    val drmKeyAsync = viewModelScope.async {
                        FetchDrmKey(this@LiveTvViewModel, event)()
                    }
                    val streamAsync = viewModelScope.async {
                        FetchChannelStream(this@LiveTvViewModel, event)()
                    }
                    val drmKey = drmKeyAsync.await()
                    // The helper gets the new key before any stream result is published, so a
                    // collector that starts playback on data already finds the matching DRM id.
                    drmHelper.updateDrmOffId(drmKey)
                    when (val result = streamAsync.await()) {
                        is Result.Success -> {
                            uiStateFlow.value = state.copy(
                                tvChannelStreamUiState = state.tvChannelStreamUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }

                        is Result.UserError.RequiredLogin -> {
                            uiStateFlow.value = state.copy(
                                tvChannelStreamUiState = state.tvChannelStreamUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = true
                                )
                            )
                        }

                        is Result.UserError.RequiredVip -> {
                            // The VIP branch publishes both the isRequiredVip flag and the
                            // requiredVip payload from the result; in every other branch
                            // requiredVip stays null.
                            uiStateFlow.value = state.copy(
                                tvChannelStreamUiState = state.tvChannelStreamUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredVip = true,
                                    requiredVip = result.requiredVip
                                )
                            )
                        }

                        is Result.Error -> {
                            // An RD_009 error leaves the stream state untouched
                            if (!result.message.contains("RD_009")) {
                                uiStateFlow.value = state.copy(
                                    tvChannelStreamUiState = state.tvChannelStreamUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.GetTvFollow -> {
                launchUiTask {
                    // Writes only the followed-channel LiveData and never touches uiState, so it
                    // does not replace the sub-state of any other request.
                    when (val result = tvUseCase.getTvChannelFollowUseCase(event.type, event.page, event.perPage)) {
                        is Result.Success -> {
                            mutableFollowLiveData.value = result.data
                        }

                        is Result.Error, is Result.UserError.RequiredLogin -> Unit
                    }
                }
            }

            is UiEvent.GetTvSchedule -> {
                // The earlier run is cancelled before the replacement starts, so only one schedule
                // page load is active, and the new Job is stored for the next event or for
                // onMoveToChannel.
                scheduleJob?.cancel()
                try {
                    scheduleJob = launchUiTask {
                        val state = UiState(tvScheduleUiState = TvScheduleUiState(isLoading = true))
                        uiStateFlow.value = state
                        val result = tvUseCase.getTvScheduleUseCase(
                            event.channelId,
                            event.page,
                            event.perPage,
                            event.day
                        )
                        when (result) {
                            is Result.Success -> {
                                uiStateFlow.value = state.copy(
                                    tvScheduleUiState = state.tvScheduleUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }

                            is Result.Error -> {
                                uiStateFlow.value = state.copy(
                                    tvScheduleUiState = state.tvScheduleUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }

                            is Result.UserError.RequiredLogin -> {
                                uiStateFlow.value = state.copy(
                                    tvScheduleUiState = state.tvScheduleUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message,
                                        isRequiredLogin = true
                                    )
                                )
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is UiEvent.GetTvScheduleStream -> {
                launchUiTask {
                    val state = UiState(tvScheduleStreamUiState = TvScheduleStreamUiState(isLoading = true))
                    uiStateFlow.value = state
                    // Fetches the stream for one scheduled programme of a channel. Its outcomes
                    // mirror the live stream handler, including the VIP branch, but no DRM key is
                    // fetched here.
                    when (val result = tvUseCase.getTvScheduleStreamUseCase(event.scheduleId, event.channelId)) {
                        is Result.Success -> {
                            uiStateFlow.value = state.copy(
                                tvScheduleStreamUiState = state.tvScheduleStreamUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }

                        is Result.UserError.RequiredLogin -> {
                            uiStateFlow.value = state.copy(
                                tvScheduleStreamUiState = state.tvScheduleStreamUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = true
                                )
                            )
                        }

                        is Result.UserError.RequiredVip -> {
                            uiStateFlow.value = state.copy(
                                tvScheduleStreamUiState = state.tvScheduleStreamUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredVip = true,
                                    requiredVip = result.requiredVip
                                )
                            )
                        }

                        is Result.Error -> {
                            uiStateFlow.value = state.copy(
                                tvScheduleStreamUiState = state.tvScheduleStreamUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.GetCurrentTvSchedule -> {
                currentScheduleJob?.cancel()
                try {
                    // Runs on Dispatchers.Default, which is why results go out with postValue:
                    // setValue may only be called on the main thread.
                    currentScheduleJob = viewModelScope.launch(Dispatchers.Default) {
                        // The current time, formatted by scheduleDateTimeFormated, is passed as
                        // the day argument of the same use case that GetTvSchedule calls.
                        val currentDateTime = Calendar.getInstance().scheduleDateTimeFormated()
                        // Asks for page 1 with 100 items, so only those entries are searched; a
                        // matching entry beyond the first 100 yields null.
                        val result = tvUseCase.getTvScheduleUseCase(
                            event.channelId,
                            1,
                            100,
                            currentDateTime
                        )
                        when (result) {
                            is Result.Success -> {
                                // firstOrNull takes the earliest match. With liveState values 1,
                                // 2, 2 the second entry is posted, and with no value equal to 2,
                                // null is posted.
                                mutableCurrentScheduleLiveData.postValue(
                                    result.data.firstOrNull { schedule -> schedule.liveState == 2 }
                                )
                            }

                            else -> {
                                // Any non-success posts null, so observers clear the current
                                // programme instead of keeping one from an earlier channel.
                                mutableCurrentScheduleLiveData.postValue(null)
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is UiEvent.GetTvScheduleById -> {
                // This lookup has its own job, so it and a current-programme lookup can run
                // together without cancelling each other.
                scheduleByIdJob?.cancel()
                try {
                    scheduleByIdJob = viewModelScope.launch(Dispatchers.Default) {
                        val currentDateTime = Calendar.getInstance().scheduleDateTimeFormated()
                        val result = tvUseCase.getTvScheduleUseCase(
                            event.channelId,
                            1,
                            100,
                            currentDateTime
                        )
                        when (result) {
                            is Result.Success -> {
                                // Matches ids with ==, so the event's scheduleId must equal the
                                // entry's id exactly. An id that is not among the first 100
                                // entries returned for the current time posts null.
                                mutableScheduleByIdLiveData.postValue(
                                    result.data.firstOrNull { schedule -> schedule.id == event.scheduleId }
                                )
                            }

                            else -> {
                                mutableScheduleByIdLiveData.postValue(null)
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Read from the SavedStateHandle on every access, so the value survives process recreation; it
     * is "" until saveChannelId stores a value.
     */
    val channelId: String
        get() = savedState["channelId"] ?: ""

    fun saveChannelId(channelId: String) {
        savedState["channelId"] = channelId
    }

    /**
     * It is "" until saveDataType stores a value. The setter's parameter is named blockType, but
     * it is saved under the same dataType key.
     */
    val dataType: String
        get() = savedState["dataType"] ?: ""

    fun saveDataType(blockType: String) {
        savedState["dataType"] = blockType
    }

    /**
     * It is false until saveFromCast stores a value.
     */
    val fromCast: Boolean
        get() = savedState["fromCast"] ?: false

    fun saveFromCast(fromCast: Boolean) {
        savedState["fromCast"] = fromCast
    }

    val idOfSchedule: String
        get() = savedState["idOfSchedule"] ?: ""

    fun saveIdOfSchedule(idOfSchedule: String) {
        savedState["idOfSchedule"] = idOfSchedule
    }

    /**
     * The value is stored under the key isPlayFromSchedule, in the singular, and both this reader
     * and its setter use that same key.
     */
    fun getIsPlayFromSchedules(): Boolean = savedState["isPlayFromSchedule"] ?: false

    fun saveIsPlayFromSchedules(isPlayFromSchedule: Boolean) {
        savedState["isPlayFromSchedule"] = isPlayFromSchedule
    }

    val bitrateId: String
        get() = savedState["bitrateId"] ?: ""

    fun saveBitrateId(bitrateId: String) {
        savedState["bitrateId"] = bitrateId
    }

    /**
     * It is 0L until saveEndTimeEventChannel stores a value.
     */
    val endTimeEventChannel: Long
        get() = savedState["endTimeEventChannel"] ?: 0L

    fun saveEndTimeEventChannel(endTimeEventChannel: Long) {
        savedState["endTimeEventChannel"] = endTimeEventChannel
    }

    /**
     * Sealed, so the set of requests the screen can make is fixed to the types declared here, and
     * onUiEvent has a branch for each.
     */
    sealed interface UiEvent {
        object GetTvChannel : UiEvent
        data class GetTvChannelRecommendation(val id: String) : UiEvent
        /**
         * The type defaults to livetv, so live screens pass only the id; DeleteFollow uses the
         * same default.
         */
        data class AddFollow(val type: String = "livetv", val id: String) : UiEvent
        data class DeleteFollow(val type: String = "livetv", val id: String) : UiEvent
        /**
         * The whole event is passed to ApplyChannelDetail, and none of its fields is read in this
         * file.
         */
        data class GetTvChannelDetail(
            val id: String,
            val currentTvChannel: TvChannel?,
            val dataType: String,
            val enableMulticastDrm: Boolean
        ) : UiEvent
        /**
         * isFullHd is an Int that defaults to 0. The event is passed whole to FetchChannelStream,
         * and the override of getTvChannelStream takes the same four values.
         */
        data class GetTvChannelStream(
            val id: String,
            val bitrateId: String,
            val isFullHd: Int = 0,
            val dataType: String
        ) : UiEvent
        data class GetTvSchedule(
            val channelId: String,
            val day: String,
            val page: Int,
            val perPage: Int
        ) : UiEvent
        data class GetTvScheduleStream(
            val scheduleId: String,
            val channelId: String
        ) : UiEvent
        data class GetCurrentTvSchedule(val channelId: String) : UiEvent
        data class GetTvScheduleById(
            val channelId: String,
            val scheduleId: String
        ) : UiEvent
        data class GetTvFollow(
            val type: String,
            val page: Int,
            val perPage: Int,
            val userId: String
        ) : UiEvent
    }

    /**
     * Gives every sub-state the four common flags. The private fields stay at their defaults, so a
     * subclass that does not override a flag always reports false or an empty message. For
     * example, TvChannelUiState never reports isRequiredVip, and IpPublicUiState never reports
     * isRequiredLogin.
     */
    abstract class BaseState {
        private val loadingFlag: Boolean = false
        private val errorText: String = ""
        private val loginRequiredFlag: Boolean = false
        private val vipRequiredFlag: Boolean = false

        open val isLoading: Boolean get() = loadingFlag
        open val errorMessage: String get() = errorText
        open val isRequiredLogin: Boolean get() = loginRequiredFlag
        open val isRequiredVip: Boolean get() = vipRequiredFlag
    }

    /**
     * With keepLogged true nothing changes; otherwise every sub-state goes back to null.
     */
    fun resetUiStates(keepLogged: Boolean = false) {
        if (!keepLogged) {
            uiStateFlow.value = UiState()
        }
    }

    /**
     * A null sub-state means no request of that kind is represented. Each handler here builds a
     * new UiState with just one sub-state set, so after any of them writes, at most one sub-state
     * is non-null.
     */
    data class UiState(
        val tvChannelUiState: TvChannelUiState? = null,
        val tvChannelRecommendationUiState: TvChannelRecommendationUiState? = null,
        val tvChannelDetailUiState: TvChannelDetailUiState? = null,
        val tvChannelStreamUiState: TvChannelStreamUiState? = null,
        val tvScheduleUiState: TvScheduleUiState? = null,
        val tvScheduleStreamUiState: TvScheduleStreamUiState? = null,
        val tvFollowUiState: TvFollowUiState? = null,
        val addFollowUiState: AddFollowUiState? = null,
        val deleteFollowUiState: DeleteFollowUiState? = null,
        val ipPublicUiState: IpPublicUiState? = null
    )

    data class TvChannelUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: TvData = TvData()
    ) : BaseState()

    data class TvChannelRecommendationUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: List<TvChannel> = emptyList()
    ) : BaseState()

    data class AddFollowUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val response: Response? = null
    ) : BaseState()

    data class DeleteFollowUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val response: Response? = null
    ) : BaseState()

    data class TvChannelDetailUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: TvChannelDetail? = null,
        val currentTvChannel: TvChannel? = null,
        val currentChannelId: String = "",
        val itemNotFound: Boolean = false
    ) : BaseState()

    /**
     * data stays null while loading and after every error, and requiredVip is set only on the VIP
     * branch.
     */
    data class TvChannelStreamUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        override val isRequiredVip: Boolean = false,
        val data: Stream? = null,
        val requiredVip: RequiredVip? = null
    ) : BaseState()

    data class TvScheduleUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: List<TvSchedule> = emptyList()
    ) : BaseState()

    data class TvScheduleStreamUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        override val isRequiredVip: Boolean = false,
        val data: Stream? = null,
        val requiredVip: RequiredVip? = null
    ) : BaseState()

    data class TvFollowUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: List<TvChannel> = emptyList()
    ) : BaseState()

    data class IpPublicUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val response: String = ""
    ) : BaseState()

    /**
     * Any non-success becomes "", so a caller cannot tell a failed lookup from an empty answer.
     */
    suspend fun getIpPublic(): String {
        val result = utilsUseCase.getIpPublicUseCase()
        return if (result is Result.Success) {
            result.data
        } else ""
    }

    /**
     * Always requests with enablePreview = true; callers of this method cannot turn it off.
     */
    override suspend fun getTvChannelStream(
        id: String,
        bitrateId: String,
        isFullHd: Int,
        dataType: String
    ): Result<Stream> = tvUseCase.getTvChannelStreamUseCase(
        id,
        bitrateId,
        isFullHd,
        dataType,
        enablePreview = true
    )

    // The live TV screen plays no VOD: DrmApi's VOD stream is not served here.
    override suspend fun getVodStream(
        vodId: String,
        episodeId: String,
        bitrateId: String,
        dataType: String
    ): Result<Stream> = Result.Error.General("")

    /**
     * Calls the use case's invoke operator with the four arguments in the same order they arrive.
     */
    override suspend fun pingBackup(
        userId: String,
        contentId: String,
        type: String,
        token: String
    ): Result<SubscribeMessageModel> = pingCcuBackupUseCase(userId, contentId, type, token)

    override suspend fun pingEndHbo(token: String): Result<PingHbo> =
        drmUseCase.pingEndHboUseCase(token)

    override suspend fun pingPause(id: String, type: String, token: String): Result<PingStream> =
        drmUseCase.pingPauseUseCase(id, type, token)

    override suspend fun pingPlay(id: String): Result<PingStream> =
        drmUseCase.pingPlayUseCase(id)

    override suspend fun pingPlayHbo(id: String, token: String): Result<PingHbo> =
        drmUseCase.pingPlayHboUseCase(id, token)

    /**
     * Uses the one-argument overload of pingPlayHboUseCase with only the token, unlike
     * pingPlayHbo, which also passes the id.
     */
    override suspend fun pingPlayHboByToken(token: String): Result<PingHbo> =
        drmUseCase.pingPlayHboUseCase(token)

    override suspend fun refreshToken(token: String, refreshToken: String): Result<PingHbo> =
        drmUseCase.refreshTokenHboUseCase(token, refreshToken)

    /**
     * The use case takes its arguments in a different order from this method: channelId,
     * subscriberId, token and enable, then device and version last. Keep that mapping when
     * changing either signature.
     */
    override suspend fun pingPlay(
        channelId: String,
        device: String,
        version: String,
        subscriberId: String,
        token: String,
        enable: Boolean
    ): Result<PingStreamV2> = drmUseCase.pingPlayUseCase(
        channelId,
        subscriberId,
        token,
        enable,
        device,
        version
    )
}
