/*
 * Gives the TV player screens LiveData results from five repositories, plus a few calls that
 * return a Retrofit Call or return nothing. Most methods follow one pattern: they remove the given
 * owner's observers from the LiveData kept in a field, ask a repository for a new LiveData, store
 * it and pass it to the callback, which must attach its own observers. The repositories are built
 * lazily and are handed this view model, whose coroutine context is one Job plus Dispatchers.Main,
 * and that Job is cancelled in onCleared. The class also serves as PingHBOStream.PingHBOStreamApi,
 * keeping play pings and token refreshes in separate fields. The current channel id is held in the
 * SavedStateHandle rather than in a plain field.
 */
package com.talmeza.app.tv.player

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.Channel
import com.talmeza.modules.core.model.ChannelDetail
import com.talmeza.modules.core.model.DrmKey
import com.talmeza.modules.core.model.FollowObject
import com.talmeza.modules.core.model.PackageUser
import com.talmeza.modules.core.model.PaymentPackage
import com.talmeza.modules.core.model.ReportError
import com.talmeza.modules.core.model.ScheduleOfChannel
import com.talmeza.modules.core.remote.response.CheckStatusPaymentMomoResponse
import com.talmeza.modules.core.remote.response.CreateReportErrorResponse
import com.talmeza.modules.core.remote.response.DeleteFollowResponse
import com.talmeza.modules.core.remote.body.FastPurchaseMomoBody
import com.talmeza.modules.core.remote.response.FastPurchaseGatewayResponse
import com.talmeza.modules.core.remote.response.FastPurchaseMomoResponse
import com.talmeza.modules.core.remote.response.PingStreamHBOResponse
import com.talmeza.modules.core.remote.response.PingStreamResponse
import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse
import com.talmeza.modules.core.remote.response.StreamResponse
import com.talmeza.modules.core.remote.response.SyncFollowResponse
import com.talmeza.modules.core.repository.DrmRepository
import com.talmeza.modules.core.repository.LiveTvRepository
import com.talmeza.modules.core.repository.PaymentRepository
import com.talmeza.modules.core.repository.TvRepository
import com.talmeza.modules.core.repository.UserRepository
import com.talmeza.modules.core.utils.PingHBOStream

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import retrofit2.Call

class PlayerTvViewModel(
    application: Application, savedStateHandle: SavedStateHandle
) : AndroidViewModel(application), CoroutineScope, PingHBOStream.PingHBOStreamApi {

    /**
     * Parent of every coroutine started in this scope, so cancelling it ends all of them together;
     * because it is lazy, it is created on the first read of coroutineContext or in onCleared,
     * whichever comes first.
     */
    private val job by lazy { Job() }

    /**
     * Each repository is created on the first call that needs it and receives the application and
     * this view model as a CoroutineScope, which ties its work to the job above.
     */
    private val liveTvRepository by lazy { LiveTvRepository(application, this) }

    private val paymentRepository by lazy { PaymentRepository(application, this) }

    private val drmRepository by lazy { DrmRepository(application, this) }

    private val userRepository by lazy { UserRepository(application, this) }

    private val tvRepository by lazy { TvRepository(application, this) }

    /**
     * Holds only the most recent channel list handed out; the field is what lets the next call
     * detach observers from the previous result.
     */
    private var channels: LiveData<Resource<List<Channel>>>? = null
    fun observeChannels(
        func: (LiveData<Resource<List<Channel>>>) -> Unit, lifeCycleOwner: LifecycleOwner
    ) {
        // Removes only observers registered with this owner, and does nothing on the first call
        // when the field is still null. For example, two calls from the same fragment leave it
        // observing only the second LiveData, while observers that another owner put on the first
        // one stay attached.
        channels?.removeObservers(lifeCycleOwner)
        // The LiveData is stored before func runs, and this method never observes it itself, so a
        // caller that attaches nothing in func receives no updates.
        channels = liveTvRepository.loadChannels().also(func)
    }

    private var paymentPackages: LiveData<Resource<List<PaymentPackage>>>? = null
    fun observePaymentPackages(
        func: (LiveData<Resource<List<PaymentPackage>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        paymentPackages?.removeObservers(lifeCycleOwner)
        paymentPackages = paymentRepository.getPaymentPackages().also(func)
    }

    private var channelDetail: LiveData<Resource<ChannelDetail>>? = null
    fun observeChannelDetail(
        channelId: String,
        func: (LiveData<Resource<ChannelDetail>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        channelDetail?.removeObservers(lifeCycleOwner)
        // Asking for a different channelId replaces the earlier detail, and its observers from
        // this owner are dropped.
        channelDetail = liveTvRepository.loadChannelDetail(channelId).also(func)
    }

    private var scheduleOfChannels: LiveData<Resource<List<ScheduleOfChannel>>>? = null
    fun observeSchedules(
        channelId: String,
        day: String,
        func: (LiveData<Resource<List<ScheduleOfChannel>>>) -> kotlin.Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        scheduleOfChannels?.removeObservers(lifeCycleOwner)
        // One field serves every channel and day pair, so only the latest schedule request stays
        // observed per owner.
        scheduleOfChannels = liveTvRepository.loadScheduleOfChannel(channelId, day).also(func)
    }

    private var packageUsers: LiveData<Resource<List<PackageUser>>>? = null
    fun observePackageUsers(
        userId: String,
        func: (LiveData<Resource<List<PackageUser>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        packageUsers?.removeObservers(lifeCycleOwner)
        packageUsers = paymentRepository.getPackageUsers(userId).also(func)
    }

    private var reportErrors: LiveData<Resource<List<ReportError>>>? = null
    fun observeReportErrors(
        type: String,
        func: (LiveData<Resource<List<ReportError>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        reportErrors?.removeObservers(lifeCycleOwner)
        // The type string is passed unchanged to the repository, and each new type replaces the
        // previous list.
        reportErrors = tvRepository.getReportErrors(type).also(func)
    }

    private var pingStream: LiveData<Resource<PingStreamResponse>>? = null
    fun observePingStream(
        channelId: String,
        func: (LiveData<Resource<PingStreamResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        pingStream?.removeObservers(lifeCycleOwner)
        pingStream = liveTvRepository.pingStream(channelId).also(func)
    }

    /**
     * Returns the repository's deletePingStream call without running it; no request is sent until
     * the caller executes or enqueues it, and no field keeps a reference to it.
     */
    fun requestPingStream2(
        channelId: String
    ): Call<PingStreamResponse> {
        return liveTvRepository.deletePingStream(channelId)
    }

    private var syncFollow: LiveData<Resource<SyncFollowResponse>>? = null
    fun observeSyncFollow(
        tvId: String,
        func: (LiveData<Resource<SyncFollowResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        syncFollow?.removeObservers(lifeCycleOwner)
        syncFollow = userRepository.syncLiveTvFollow(tvId).also(func)
    }

    private var deleteFollow: LiveData<Resource<DeleteFollowResponse>>? = null
    fun observeDeleteFollow(
        tvId: String,
        func: (LiveData<Resource<DeleteFollowResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        deleteFollow?.removeObservers(lifeCycleOwner)
        deleteFollow = userRepository.deleteFollowLiveTv(tvId).also(func)
    }

    private var followObjects: LiveData<Resource<List<FollowObject>>>? = null
    fun observeFollowObjects(
        offset: Int,
        limit: Int,
        func: (LiveData<Resource<List<FollowObject>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        followObjects?.removeObservers(lifeCycleOwner)
        // offset and limit go straight to the repository; loading another page replaces the
        // previous page's LiveData, so the caller must keep earlier pages itself.
        followObjects = userRepository.getFollowLiveTvs(offset, limit).also(func)
    }

    /**
     * Unlike the other fields this LiveData is not wrapped in Resource, so observers get only the
     * key and no loading or error state.
     */
    private var drmKey: LiveData<DrmKey>? = null
    fun observeDrmKey(
        id: String, func: (LiveData<DrmKey>) -> Unit, lifeCycleOwner: LifecycleOwner
    ) {
        drmKey?.removeObservers(lifeCycleOwner)
        drmKey = drmRepository.getDrmKey(id).also(func)
    }

    private var stream: LiveData<Resource<StreamResponse>>? = null
    fun observeStream(
        channelId: String,
        streamId: String,
        func: (LiveData<Resource<StreamResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        stream?.removeObservers(lifeCycleOwner)
        // One field serves every channel and stream pair, so switching streams drops this owner's
        // observers on the previous stream.
        stream = liveTvRepository.loadStream(channelId, streamId).also(func)
    }

    private var scheduleOfStream: LiveData<Resource<ScheduleOfStreamResponse.Data>>? = null
    fun observeScheduleOfStream(
        scheduleOfChannelId: String,
        scheduleOfChannelStreamId: String,
        func: (LiveData<Resource<ScheduleOfStreamResponse.Data>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        scheduleOfStream?.removeObservers(lifeCycleOwner)
        scheduleOfStream =
            liveTvRepository.loadScheduleOfStream(scheduleOfChannelId, scheduleOfChannelStreamId).also(func)
    }

    private var momoPaymentStatus: LiveData<Resource<CheckStatusPaymentMomoResponse>>? = null
    fun observeMomoPaymentStatus(
        orderId: String,
        gateWayName: String,
        func: (LiveData<Resource<CheckStatusPaymentMomoResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        momoPaymentStatus?.removeObservers(lifeCycleOwner)
        // Each status check replaces the previous one, so repeated polling with the same owner
        // keeps only one status LiveData observed.
        momoPaymentStatus = paymentRepository.getFastPurchaseStatus(orderId, gateWayName).also(func)
    }

    private var fastPurchase: LiveData<Resource<FastPurchaseGatewayResponse>>? = null
    fun observeFastPurchase(
        isGateway: Boolean,
        planType: String,
        packageType: String,
        func: (LiveData<Resource<FastPurchaseGatewayResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        fastPurchase?.removeObservers(lifeCycleOwner)
        // isGateway, planType and packageType go to the repository unchanged; a second purchase
        // request detaches this owner from the first.
        fastPurchase = paymentRepository.getFastPurchase(isGateway, planType, packageType).also(func)
    }

    /**
     * Kept apart from pingStreamHboBySession so that a token refresh never detaches observers of a
     * play ping, and a play ping never detaches observers of a refresh.
     */
    private var pingStreamHbo: LiveData<Resource<PingStreamHBOResponse>>? = null
    private var pingStreamHboBySession: LiveData<Resource<PingStreamHBOResponse>>? = null

    /**
     * Stored through savedStateHandle under the key "ChannelId"; it reads null until something
     * sets it.
     */
    var channelId: String? by SavedStateHandleDelegate(savedStateHandle, "ChannelId")

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started in this scope once the view model is cleared;
        // super.onCleared() runs first.
        job.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    fun saveDrmKey(id: String, key: ByteArray) {
        // Passes the key straight to the repository and returns nothing, so the caller gets no
        // sign of success or failure.
        drmRepository.saveDrmKey(id, key)
    }

    fun deleteDrmKey(id: String) {
        drmRepository.deleteDrmKey(id)
    }

    override fun requestPingPlay(
        operatorId: String,
        session: String,
        token: String,
        func: (LiveData<Resource<PingStreamHBOResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        pingStreamHbo?.removeObservers(lifeCycleOwner)
        // Replaces only pingStreamHbo; repeated pings with one owner keep a single play-ping
        // LiveData observed.
        pingStreamHbo = tvRepository.pingPlayStream(operatorId, session, token).also(func)
    }

    override fun requestPingStream(
        token: String
    ): Call<PingStreamHBOResponse> {
        // Returns the repository's end-of-stream call without running it; the caller must execute
        // or enqueue it.
        return tvRepository.pingEndStream(token)
    }

    override fun requestRefreshToken(
        operatorId: String,
        session: String,
        func: (LiveData<Resource<PingStreamHBOResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        pingStreamHboBySession?.removeObservers(lifeCycleOwner)
        // Uses its own field, so calls to requestPingPlay leave refresh observers in place.
        pingStreamHboBySession = tvRepository.refreshStreamToken(operatorId, session).also(func)
    }

    private var createReportError: LiveData<Resource<CreateReportErrorResponse>>? = null
    fun observeCreateReportError(
        objectId: String,
        type: String,
        description: String,
        reportType: String,
        partnerCode: String,
        func: (LiveData<Resource<CreateReportErrorResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        createReportError?.removeObservers(lifeCycleOwner)
        // All five strings go to the repository unchanged; a new report from the same owner
        // detaches observers from the previous one.
        createReportError = tvRepository.createReportError(objectId, type, description, reportType, partnerCode)
            .also(func)
    }
    private var fastPurchaseMomo: LiveData<Resource<FastPurchaseMomoResponse>>? = null

    /** The MoMo fast purchase of a plan (written from the live player's fast-purchase callbacks), as DCBPaymentViewModel asks it. */
    fun observeFastPurchaseMomo(
        body: FastPurchaseMomoBody,
        func: (LiveData<Resource<FastPurchaseMomoResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        fastPurchaseMomo?.removeObservers(lifeCycleOwner)
        // The body is passed through unchanged, and a new purchase drops this owner's observers on
        // the previous result.
        fastPurchaseMomo = paymentRepository.fastPurchaseMomo(body).also(func)
    }
}
