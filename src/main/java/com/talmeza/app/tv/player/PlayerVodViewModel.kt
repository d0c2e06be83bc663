/*
 * Player screen state for video on demand. It keeps the current VOD, episode, stream, playback
 * position and track indexes in saved state, and hands out repository LiveData for details,
 * streams, watch history, DRM keys, stream pings and error reports. Each observe or request method
 * detaches the previous LiveData's observers for the given owner, fetches a fresh LiveData from a
 * repository, stores it and passes it to the caller's callback, which is expected to observe it.
 * The repositories receive this ViewModel, a CoroutineScope backed by one job that is cancelled in
 * onCleared.
 */
package com.talmeza.app.tv.player

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.DrmKey
import com.talmeza.modules.core.model.HistoryVod
import com.talmeza.modules.core.model.HistoryVodAll
import com.talmeza.modules.core.model.ReportError
import com.talmeza.modules.core.model.VodDetails
import com.talmeza.modules.core.remote.response.CreateReportErrorResponse
import com.talmeza.modules.core.remote.response.PingStreamHBOResponse
import com.talmeza.modules.core.remote.response.StreamResponse
import com.talmeza.modules.core.repository.DrmRepository
import com.talmeza.modules.core.repository.TvRepository
import com.talmeza.modules.core.repository.UserRepository
import com.talmeza.modules.core.repository.VodRepository
import com.talmeza.modules.core.utils.PingHBOStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import retrofit2.Call
import kotlin.coroutines.CoroutineContext

class PlayerVodViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application), CoroutineScope, PingHBOStream.PingHBOStreamApi {

    /**
     * Each field holds the latest LiveData handed out for one kind of request. The next call of
     * the same kind uses it to remove the old observers before replacing it. It is null until that
     * first call.
     */
    private var pingStreamLiveData: LiveData<Resource<PingStreamHBOResponse>>? = null
    private var streamLiveData: LiveData<Resource<StreamResponse>>? = null
    private var historyVodLiveData: LiveData<HistoryVod?>? = null
    private var drmKeyLiveData: LiveData<DrmKey>? = null
    private var pingStreamSessionLiveData: LiveData<Resource<PingStreamHBOResponse>>? = null
    private var reportErrorsLiveData: LiveData<Resource<List<ReportError>>>? = null
    private var createReportErrorLiveData: LiveData<Resource<CreateReportErrorResponse>>? = null

    private var historyVodAllLiveData: LiveData<Resource<HistoryVodAll>>? = null
    private var episodeHistoryLiveData: LiveData<Resource<HistoryVodAll>>? = null

    private var vodDetailsLiveData: LiveData<Resource<VodDetails>>? = null

    /**
     * Read and written through the saved state handle under the key "VodId", like the properties
     * below, each with its own key. A value that was never set reads as null, hence the nullable
     * types.
     */
    var vodId by SavedStateHandleDelegate<String?>(savedStateHandle, "VodId")
    var episodeId by SavedStateHandleDelegate<String?>(savedStateHandle, "EpisodeId")
    var streamId by SavedStateHandleDelegate<String?>(savedStateHandle, "StreamId")
    /**
     * Playback position, kept as Long; its unit is whatever the player stores here.
     */
    var currentDuration by SavedStateHandleDelegate<Long?>(
        savedStateHandle,
        "CurrentDuration"
    )
    var currentEpisodeIndex by SavedStateHandleDelegate<Int?>(
        savedStateHandle,
        "CurrentEpisodeIndex"
    )
    var currentBitrateIndex by SavedStateHandleDelegate<Int?>(
        savedStateHandle,
        "CurrentBitrateIndex"
    )
    var vodContentImageType by SavedStateHandleDelegate<String?>(
        savedStateHandle,
        "VodContentImageType"
    )
    var vodPlayFromHistoryType by SavedStateHandleDelegate<Int?>(
        savedStateHandle,
        "VodPlayFromHistoryType"
    )

    /**
     * Lazy, so the job is only created when the scope or onCleared first touches it.
     */
    private val job by lazy { Job() }
    /**
     * Every coroutine launched in this scope runs on the Default dispatcher, off the main thread,
     * and is a child of job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default
    /**
     * Each repository is built on first use and gets the application and this scope.
     */
    private val vodRepository by lazy { VodRepository(application, this) }
    private val userRepository by lazy { UserRepository(application, this) }
    private val drmRepository by lazy { DrmRepository(application, this) }
    private val tvRepository by lazy { TvRepository(application, this) }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job cancels any coroutine still running in this scope. If nothing used
        // the scope, the lazy job is created here only to be cancelled.
        job.cancel()
    }

    /**
     * Saves the given history entry for the user.
     */
    fun saveVodHistory(userId: String, historyVod: HistoryVod) {
        userRepository.saveHistoryVod(userId, historyVod)
    }

    /**
     * Loads the details of the given VOD and hands the result to [func].
     */
    fun observeVodDetails(
        vodId: String,
        func: (LiveData<Resource<VodDetails>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Only observers registered by this owner are removed. Observers of the old LiveData from
        // another owner keep receiving its updates.
        vodDetailsLiveData?.removeObservers(lifeCycleOwner)
        vodDetailsLiveData = vodRepository.getVodDetails(vodId)
        // The field was assigned on the line above, so the callback always receives the LiveData
        // from this call.
        func(vodDetailsLiveData!!)
    }

    /**
     * Loads the stream for the given VOD, episode and stream ids.
     */
    fun observeStream(
        vodId: String,
        episodeId: String,
        streamId: String,
        func: (LiveData<Resource<StreamResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        streamLiveData?.removeObservers(lifeCycleOwner)
        streamLiveData = vodRepository.getStream(vodId, episodeId, streamId)
        func(streamLiveData!!)
    }

    /**
     * Requests a DRM key for the given id.
     */
    fun requestDrmKey(id: String) {
        drmRepository.getDrmKey(id)
    }

    /**
     * Stores the given DRM key under the given id.
     */
    fun storeDrmLicense(id: String, key: ByteArray) {
        drmRepository.saveDrmKey(id, key)
    }

    /**
     * Loads the user's history entry for the given VOD.
     */
    fun observeVodHistory(
        userId: String,
        vodId: String,
        func: (LiveData<HistoryVod?>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        historyVodLiveData?.removeObservers(lifeCycleOwner)
        // Read from local history and not wrapped in Resource, so a missing entry arrives as a
        // null value rather than as an error state.
        historyVodLiveData = userRepository.getLocalHistoryVod(userId, vodId)
        func(historyVodLiveData!!)
    }

    /**
     * Same replace-and-hand-over steps as observeVodHistory, but the result is wrapped in Resource
     * so the caller can tell loading, success and failure apart.
     */
    fun observeVodHistoryAll(
        userId: String,
        vodId: String,
        func: (LiveData<Resource<HistoryVodAll>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        historyVodAllLiveData?.removeObservers(lifeCycleOwner)
        historyVodAllLiveData = userRepository.getHistoryVodAll(userId, vodId)
        func(historyVodAllLiveData!!)
    }

    /**
     * The episode index is passed as a String exactly as given, and the result replaces only the
     * episode history LiveData. The whole-VOD history in historyVodAllLiveData is left as it is.
     */
    fun observeEpisodeHistory(
        vodId: String,
        episodeIndex: String,
        func: (LiveData<Resource<HistoryVodAll>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        episodeHistoryLiveData?.removeObservers(lifeCycleOwner)
        episodeHistoryLiveData = userRepository.getEpisodeHistoryVod(vodId, episodeIndex)
        func(episodeHistoryLiveData!!)
    }

    /**
     * Loads the DRM key stored under the given id.
     */
    fun observeDrmKey(id: String, func: (LiveData<DrmKey>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        drmKeyLiveData?.removeObservers(lifeCycleOwner)
        // It uses the same repository call as requestDrmKey, but this one keeps the LiveData and
        // passes it on so the caller can observe the key.
        drmKeyLiveData = drmRepository.getDrmKey(id)
        func(drmKeyLiveData!!)
    }

    /**
     * Pings the stream with the given operator id, session and token.
     */
    override fun requestPingPlay(
        operatorId: String,
        session: String,
        token: String,
        func: (LiveData<Resource<PingStreamHBOResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        pingStreamLiveData?.removeObservers(lifeCycleOwner)
        // Stored in its own field, apart from the refresh LiveData, so starting a new play ping
        // does not detach observers of a token refresh in progress.
        pingStreamLiveData = tvRepository.pingPlayStream(operatorId, session, token)
        func(pingStreamLiveData!!)
    }

    /**
     * Pings the stream with the given token.
     */
    override fun requestPingStream(token: String): Call<PingStreamHBOResponse> =
        tvRepository.pingEndStream(token)

    /**
     * Refreshes the ping with the given operator id and session.
     */
    override fun requestRefreshToken(
        operatorId: String,
        session: String,
        func: (LiveData<Resource<PingStreamHBOResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Replacing this field only affects refresh observers for this owner. Ping observers in
        // pingStreamLiveData stay attached.
        pingStreamSessionLiveData?.removeObservers(lifeCycleOwner)
        pingStreamSessionLiveData = tvRepository.refreshStreamToken(operatorId, session)
        func(pingStreamSessionLiveData!!)
    }

    /**
     * Loads the error report options of the given type.
     */
    fun observeReportErrors(
        type: String,
        func: (LiveData<Resource<List<ReportError>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        reportErrorsLiveData?.removeObservers(lifeCycleOwner)
        reportErrorsLiveData = tvRepository.getReportErrors(type)
        func(reportErrorsLiveData!!)
    }

    /**
     * Creates an error report for the given object.
     */
    fun createReportError(
        objectId: String,
        type: String,
        description: String,
        reportType: String,
        partnerCode: String,
        func: (LiveData<Resource<CreateReportErrorResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Each call sends a new report. Observers of an earlier submission are removed for this
        // owner, so a late result from that report no longer reaches them.
        createReportErrorLiveData?.removeObservers(lifeCycleOwner)
        createReportErrorLiveData = tvRepository.createReportError(
            objectId,
            type,
            description,
            reportType,
            partnerCode
        )
        func(createReportErrorLiveData!!)
    }
}
