/*
 * Fronts four repositories for the TV player screen and passes each request's LiveData to a
 * callback supplied by the caller. Every fetch or sync method follows one pattern. It detaches the
 * given owner's observers from the LiveData left in that request's field, stores a fresh LiveData
 * from the repository in the field, and hands it to the callback to observe. The repositories and
 * the coroutine Job are created lazily, and each repository receives this view model, whose
 * coroutine context is that job plus the main dispatcher. onCleared cancels the job, and the ping
 * and token-refresh methods implement PingHBOStream.PingHBOStreamApi.
 */
package com.talmeza.app.tv.hbo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.ChannelDetail
import com.talmeza.modules.core.model.DrmKey
import com.talmeza.modules.core.model.ReportError
import com.talmeza.modules.core.model.ScheduleOfChannel
import com.talmeza.modules.core.remote.response.CheckHasFollowVodResponse
import com.talmeza.modules.core.remote.response.CreateReportErrorResponse
import com.talmeza.modules.core.remote.response.DeleteFollowResponse
import com.talmeza.modules.core.remote.response.PingStreamHBOResponse
import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse
import com.talmeza.modules.core.remote.response.StreamResponse
import com.talmeza.modules.core.remote.response.SyncFollowResponse
import com.talmeza.modules.core.repository.DrmRepository
import com.talmeza.modules.core.repository.LiveTvRepository
import com.talmeza.modules.core.repository.TvRepository
import com.talmeza.modules.core.repository.UserRepository
import com.talmeza.modules.core.utils.PingHBOStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import retrofit2.Call
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope, so the scope passed to each repository shares the lifetime of
 * this view model.
 */
class HBOPlayerTvViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application), CoroutineScope, PingHBOStream.PingHBOStreamApi {

    /**
     * Each field keeps only the most recent LiveData of one request type, so the next call of the
     * same type can remove the old observers before replacing it.
     */
    private var channelDetailLiveData: LiveData<Resource<ChannelDetail>>? = null
    private var streamLiveData: LiveData<Resource<StreamResponse>>? = null
    private var scheduleLiveData: LiveData<Resource<List<ScheduleOfChannel>>>? = null
    private var scheduleOfStreamLiveData: LiveData<Resource<ScheduleOfStreamResponse.Data>>? = null
    private var syncFollowLiveData: LiveData<Resource<SyncFollowResponse>>? = null
    private var deleteFollowLiveData: LiveData<Resource<DeleteFollowResponse>>? = null
    private var drmKeyLiveData: LiveData<DrmKey>? = null

    /**
     * Ping-play results use their own field, separate from token refresh, so a refresh does not
     * detach observers of an ongoing ping.
     */
    private var pingStreamLiveData: LiveData<Resource<PingStreamHBOResponse>>? =
        null
    private var pingStreamSessionLiveData: LiveData<Resource<PingStreamHBOResponse>>? =
        null
    private var checkHasFollowLiveData: LiveData<Resource<CheckHasFollowVodResponse>>? = null

    private var reportErrorsLiveData: LiveData<Resource<List<ReportError>>>? = null
    private var createReportErrorLiveData: LiveData<Resource<CreateReportErrorResponse>>? = null


    /**
     * channelId reads and writes go through this delegate, which is built on the SavedStateHandle
     * with the key "ChannelId".
     */
    private val channelIdDelegate = SavedStateHandleDelegate<String>(savedStateHandle, "ChannelId")
    var channelId: String? by channelIdDelegate


    /**
     * Lazy, so no Job exists until the coroutine context or onCleared first reads it. If nothing
     * reads it earlier, onCleared creates a Job only to cancel it at once.
     */
    private val job = lazy { Job() }
    /**
     * Each repository is built on first use and receives the application plus this scope, so
     * screens that never call a request type never construct its repository.
     */
    private val liveTvRepository = lazy { LiveTvRepository(application, this) }
    private val drmRepository = lazy { DrmRepository(application, this) }
    private val userRepository = lazy { UserRepository(application, this) }
    private val tvRepository = lazy { TvRepository(application, this) }

    /**
     * The getter runs on every access, but job.value always returns the same Job, so every read
     * yields the same job on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext get() = job.value + Dispatchers.Main


    /**
     * Writes the key through the DRM repository and returns nothing, so the caller gets no result
     * or error back from this call.
     */
    fun saveDrmKey(id: String, key: ByteArray) {
        drmRepository.value.saveDrmKey(id, key)
    }


    fun fetchStream(
        channelId: String,
        streamId: String,
        func: (LiveData<Resource<StreamResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner
    ) {
        // removeObservers only drops observers bound to this lifecycleOwner, so observers
        // registered by another owner stay on the replaced LiveData. On the first call the field
        // is null and nothing is removed.
        streamLiveData?.removeObservers(lifeCycleOwner)
        // A new LiveData is requested on every call, even when channelId and streamId match the
        // previous call.
        streamLiveData = liveTvRepository.value.loadStream(channelId, streamId)
        func(streamLiveData!!)
    }


    fun fetchSchedule(
        channelId: String,
        day: String,
        func: (LiveData<Resource<List<ScheduleOfChannel>>>) -> Unit, lifeCycleOwner: LifecycleOwner
    ) {
        scheduleLiveData?.removeObservers(lifeCycleOwner)
        scheduleLiveData = liveTvRepository.value.loadScheduleOfChannel(channelId, day)
        func(scheduleLiveData!!)
    }


    fun fetchChannelDetail(
        channelId: String,
        func: (LiveData<Resource<ChannelDetail>>) -> Unit, lifeCycleOwner: LifecycleOwner
    ) {
        channelDetailLiveData?.removeObservers(lifeCycleOwner)
        channelDetailLiveData = liveTvRepository.value.loadChannelDetail(channelId)
        func(channelDetailLiveData!!)
    }


    /**
     * Unlike the other fetches, the DRM key arrives as a bare DrmKey with no Resource wrapper, so
     * there is no loading or error state to observe.
     */
    fun fetchDrmKey(id: String, func: (LiveData<DrmKey>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        drmKeyLiveData?.removeObservers(lifeCycleOwner)
        drmKeyLiveData = drmRepository.value.getDrmKey(id)
        func(drmKeyLiveData!!)
    }


    fun fetchReportErrors(type: String, func: (LiveData<Resource<List<ReportError>>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        reportErrorsLiveData?.removeObservers(lifeCycleOwner)
        reportErrorsLiveData = tvRepository.value.getReportErrors(type)
        func(reportErrorsLiveData!!)
    }


    fun syncFollowTv(tvId: String, func: (LiveData<Resource<SyncFollowResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        syncFollowLiveData?.removeObservers(lifeCycleOwner)
        syncFollowLiveData = userRepository.value.syncLiveTvFollow(tvId)
        func(syncFollowLiveData!!)
    }


    /**
     * Part of PingHBOStream.PingHBOStreamApi. It sends the operator id, session and token to the
     * TV repository and replaces the previous ping LiveData.
     */
    override fun requestPingPlay(
        operatorId: String,
        session: String,
        token: String,
        func: (LiveData<Resource<PingStreamHBOResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner
    ) {
        pingStreamLiveData?.removeObservers(lifeCycleOwner)
        pingStreamLiveData = tvRepository.value.pingPlayStream(operatorId, session, token)
        func(pingStreamLiveData!!)
    }


    fun checkHasFollowVod(tvId: String, func: (LiveData<Resource<CheckHasFollowVodResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        checkHasFollowLiveData?.removeObservers(lifeCycleOwner)
        checkHasFollowLiveData = userRepository.value.checkHasFollowLiveTv(tvId)
        func(checkHasFollowLiveData!!)
    }


    fun removeDrmKey(id: String) {
        drmRepository.value.deleteDrmKey(id)
    }


    fun fetchScheduleOfStream(scheduleOfChannelId: String, scheduleOfChannelStreamId: String,
                              func: (LiveData<Resource<ScheduleOfStreamResponse.Data>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        scheduleOfStreamLiveData?.removeObservers(lifeCycleOwner)
        scheduleOfStreamLiveData = liveTvRepository.value.loadScheduleOfStream(scheduleOfChannelId, scheduleOfChannelStreamId)
        func(scheduleOfStreamLiveData!!)
    }


    /**
     * Token refresh needs only the operator id and session, and it tracks its own LiveData in
     * pingStreamSessionLiveData.
     */
    override fun requestRefreshToken(
        operatorId: String,
        session: String,
        func: (LiveData<Resource<PingStreamHBOResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner
    ) {
        pingStreamSessionLiveData?.removeObservers(lifeCycleOwner)
        pingStreamSessionLiveData = tvRepository.value.refreshStreamToken(operatorId, session)
        func(pingStreamSessionLiveData!!)
    }


    fun deleteFollow(tvId: String, func: (LiveData<Resource<DeleteFollowResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        deleteFollowLiveData?.removeObservers(lifeCycleOwner)
        deleteFollowLiveData = userRepository.value.deleteFollowLiveTv(tvId)
        func(deleteFollowLiveData!!)
    }


    /**
     * Cancelling the job after super.onCleared ends coroutines that run in this scope.
     */
    override fun onCleared() {
        super.onCleared()
        job.value.cancel()
    }


    /**
     * Returns a Retrofit Call rather than LiveData, and Retrofit sends nothing until the caller
     * executes or enqueues it, so the caller controls timing and threading.
     */
    override fun requestPingStream(token: String): Call<PingStreamHBOResponse> {
        return tvRepository.value.pingEndStream(token)
    }


    /**
     * All five strings are passed unchanged to the repository, and only the LiveData of the latest
     * report is kept, so observers of an earlier report from this owner are removed.
     */
    fun createReportError(objectId: String, type: String, description: String, reportType: String, partnerCode: String, func: (LiveData<Resource<CreateReportErrorResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        createReportErrorLiveData?.removeObservers(lifeCycleOwner)
        createReportErrorLiveData = tvRepository.value.createReportError(objectId, type, description, reportType, partnerCode)
        func(createReportErrorLiveData!!)
    }


}
