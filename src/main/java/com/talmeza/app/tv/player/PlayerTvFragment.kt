package com.talmeza.app.tv.player

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.talmeza.app.tv.dialog.ReportErrorDialog
import com.talmeza.app.tv.dialog.fast_purchase_dialog.FastPurchaseMomoLiveTVDialog
import com.talmeza.app.tv.payment.PaymentActivity
import com.talmeza.app.tv.view.LiveTvScheduleView
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.ChannelDetail
import com.talmeza.modules.core.remote.body.FastPurchaseMomoBody
import com.talmeza.modules.core.remote.response.PingStreamResponse
import com.talmeza.modules.core.remote.response.RequiredVipResponse
import com.talmeza.modules.core.remote.response.StreamResponse
import com.talmeza.modules.core.remote.response.SyncFollowResponse
import com.talmeza.modules.player.BasePlayer
import com.talmeza.modules.player.OnEventsOfPlayerListener
import com.talmeza.modules.utils.Navigation

class PlayerTvFragment : PlayerFragment() {

    /**
     * Server, cached and fast-access deliveries all call the same handler and differ only in log
     * text, so the handler may run once for each state delivered.
     */
    private inner class ServerDataFunc(
        private val observer: SyncFollowObserver
    ) : (SyncFollowResponse?) -> Unit {
        override operator fun invoke(syncFollowResponse: SyncFollowResponse?) {
            syncFollowResponse?.let(observer.observeFunc.handler)
            // Elapsed time counts from the observe func's startTime, so every log for one
            // observation shares the same base.
            Log.d(
                "HBAD-Timing",
                "Time onServerDataFunc syncFollowTv: " + (System.currentTimeMillis() - this.observer.observeFunc.startTime)
            )
        }
    }

    private inner class CachedDataFunc(
        private val observer: SyncFollowObserver
    ) : (SyncFollowResponse?) -> Unit {
        override operator fun invoke(syncFollowResponse: SyncFollowResponse?) {
            syncFollowResponse?.let(observer.observeFunc.handler)
            Log.d(
                "HBAD-Timing",
                "Time onCachedDataFunc syncFollowTv: " + (System.currentTimeMillis() - this.observer.observeFunc.startTime)
            )
        }
    }

    private inner class FastAccessDataFunc(
        private val observer: SyncFollowObserver
    ) : (SyncFollowResponse?) -> Unit {
        override operator fun invoke(syncFollowResponse: SyncFollowResponse?) {
            syncFollowResponse?.let(observer.observeFunc.handler)
            Log.d(
                "HBAD-Timing",
                "Time onFastAccessDataFunc syncFollowTv: " + (System.currentTimeMillis() - this.observer.observeFunc.startTime)
            )
        }
    }

    private inner class SyncFollowActionFunc(
        private val observer: SyncFollowObserver
    ) : () -> Unit {
        override operator fun invoke() {
            handleSyncFollowAction()
        }
    }

    private inner class SyncMessageDismissFunc(
        private val syncMessageFunc: SyncMessageFunc
    ) : () -> Unit {
        override operator fun invoke() {
            handleSyncMessageDismiss()
        }
    }

    private inner class SyncMessageFunc(
        private val observer: SyncFollowObserver
    ) : (String?, String) -> Unit {
        /**
         * Only jsonData goes to showSyncMessage; message reaches just the VIP callback, and both
         * follow-up callbacks receive this instance.
         */
        override operator fun invoke(message: String?, jsonData: String) {
            showSyncMessage(
                jsonData,
                SyncRequiredVipFunc(
                    this,
                    message ?: "",
                    jsonData
                ),
                SyncMessageDismissFunc(
                    this
                )
            )
        }

    }

    private inner class SyncErrorFunc(
        private val observer: SyncFollowObserver
    ) : (String?, String?) -> Unit {
        override operator fun invoke(message: String?, statusCode: String?) {
            // syncKey serves as the log tag for sync errors.
            Log.e(observer.observeFunc.syncKey, message ?: "")
            dismissLoadingDialog()
            if (!message.isNullOrEmpty()) {
                context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    private inner class RetrySyncFunc(
        private val observer: SyncFollowObserver
    ) : (String?) -> Unit {
        override operator fun invoke(message: String?) {
            SyncErrorFunc(observer)(message, null)
        }
    }

    /**
     * The buy action of the sync message (missing from the first commit, written from its caller):
     * the base's VIP warning for the message, reading the required plan from jsonData.
     */
    private inner class SyncRequiredVipFunc(
        private val syncMessageFunc: SyncMessageFunc,
        private val message: String,
        private val jsonData: String
    ) : () -> Unit {
        override operator fun invoke() {
            onErrorRequiredVipUserFuncGeneral(message, jsonData, true)
        }
    }

    /** The sync's loading state: the base's loading dialog. */
    fun handleSyncFollowAction() = showLoadingDialog()

    private fun handleSyncMessageDismiss() = dismissLoadingDialog()

    /**
     * A VIP-required answer to the sync: the loading ends, then the VIP warning offers the plan
     * (its callback reads jsonData).
     */
    @Suppress("UNUSED_PARAMETER")
    fun showSyncMessage(jsonData: String, onRequiredVip: () -> Unit, onDismiss: () -> Unit) {
        onDismiss()
        onRequiredVip()
    }

    private inner class SyncFollowObserver(val observeFunc: SyncFollowObserveFunc) : Observer<Resource<SyncFollowResponse>> {
        // Hands each state of the resource to the matching callback
        override fun onChanged(resource: Resource<SyncFollowResponse>) {
            ResourceProxy<SyncFollowResponse>(
                resource,
                RetrySyncFunc(this),
                SyncErrorFunc(this),
                SyncMessageFunc(this),
                SyncFollowActionFunc(this),
                FastAccessDataFunc(this),
                CachedDataFunc(this),
                ServerDataFunc(this)
            ).dispatch()
        }
    }

    /**
     * handler receives every data state; startTime is the base for the timing logs.
     */
    private inner class SyncFollowObserveFunc(
        val syncKey: String,
        val handler: (SyncFollowResponse) -> Unit,
        val startTime: Long
    ) :
        (LiveData<Resource<SyncFollowResponse>>) -> Unit {
        /**
         * Each call adds a new observer tied to the fragment's lifecycle, so updates arrive only
         * while it is started. Calling twice on one LiveData delivers every update twice.
         */
        override operator fun invoke(vodResponse: LiveData<Resource<SyncFollowResponse>>) {
            vodResponse.observe(
                this@PlayerTvFragment,
                SyncFollowObserver(this)
            )
        }
    }

    // Members the stream and report helpers of this package read (missing from the first commit,
    // written from those callers; the live screen's view set-up that fills them is in no file).
    val viewModel: PlayerTvViewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(PlayerTvViewModel::class.java)
    }
    var player: BasePlayer? = null
    var scheduleView: LiveTvScheduleView? = null
    var eventsListener: OnEventsOfPlayerListener? = null
    var enableSeek = false
    var reportErrorDialog: ReportErrorDialog? = null

    /**
     * Loads the stream of a schedule item (channelId, streamId are the schedule's ids);
     * ScheduleStreamObserver routes each answer, ScheduleStreamHandler plays it, its retries come back here.
     */
    fun refreshTokenFor(channelId: String, streamId: String) {
        viewModel.observeScheduleOfStream(channelId, streamId, ScheduleStreamObserver(this, channelId, streamId,
            ScheduleStreamHandler(this, channelId, streamId), System.currentTimeMillis()), this)
    }

    /** Sends an error report; a failure offers to send it again, ReportErrorResponseHandler takes the answer. */
    fun createReport(id: String, type: String, reason: String, content: String, detail: String) {
        val onMessage = { message: String -> ReportErrorMessageHandler(this, id, type, reason, content, detail).handleMessage(message) }
        val onResponse = ReportErrorResponseHandler(this, id, type, reason, content, detail)::handleResponse
        viewModel.observeCreateReportError(id, type, reason, content, detail, { liveData ->
            liveData.observe(this) {
                ResourceProxy(it, onMessage, { message, _ -> onMessage(message) }, { message, _ -> onMessage(message) },
                    {}, {}, {}, onResponse).dispatch()
            }
        }, this)
    }

    // Members the live stream, follow, schedule and report helpers of this package read (missing from the
    // first commit, written from those callers).
    var channelDetail: ChannelDetail? = null
    var streamIndex = 0
    var streamRequested = false
    val prefs: SharedPreferencesProxy by lazy { SharedPreferencesProxy.getInstance(requireContext().applicationContext) }
    /** Ids of the channels followed or unfollowed from this screen. */
    val followedChannels = mutableSetOf<String>()

    fun showLoading() = showLoadingDialog()

    fun hideLoading() = dismissLoadingDialog()

    fun updateFollowState(channelId: String) = followedChannels.add(channelId)

    fun removeFollowState(channelId: String) = followedChannels.remove(channelId)

    /** Requests the stream of a channel; ChannelLiveDataLambda routes each answer to the stream handlers. */
    fun loadStream(channelId: String, streamId: String) {
        viewModel.observeStream(channelId, streamId, ChannelLiveDataLambda(this, channelId, streamId,
            ChannelStreamHandler(this, PlayerTvFragmentChannelStreamPlayer(this, channelId, streamId)), System.currentTimeMillis()), this)
    }

    /** 1: the server refused the stream (only the loading ends), 2: it plays with the ping it asks for, 0: it plays at once. */
    fun checkStreamAccess(response: StreamResponse): Int =
        if (response.status != 1) 1 else if (response.data.ping_net == 1) 2 else 0

    fun followChannel(channelId: String) {
        viewModel.observeSyncFollow(channelId, SyncFollowObserveFunc("syncFollowTv", HandleSyncFollow(this, channelId), System.currentTimeMillis()), this)
    }

    fun deleteFollowTv(channelId: String) {
        viewModel.observeDeleteFollow(channelId, DeleteFollowObserveCallback(this, channelId, DeleteFollowHandler(this, channelId), System.currentTimeMillis()), this)
    }

    /** Reads the VIP requirement sent with a schedule or report answer; onDone runs after it. */
    fun processScheduleJson(jsonData: String, onRequiredVip: (RequiredVipResponse) -> Unit, onDone: () -> Unit) {
        Gson().fromJson(jsonData, RequiredVipResponse::class.java)?.let(onRequiredVip)
        onDone()
    }

    /** Loads the report reasons of the given kind; ReportErrorsObserver routes each answer. */
    fun loadReportErrors(key: String) {
        showLoadingDialog()
        viewModel.observeReportErrors(key, ReportErrorsObserver(ReportErrorsFetcher(this, key)), this)
    }
    // Members the fast-purchase, validate-warning, ping and retry helpers of this package read (missing from the
    // first commit, written from those callers).
    var fastPurchaseDialog: FastPurchaseMomoLiveTVDialog? = null

    fun clearFastPurchaseState() {
        fastPurchaseDialog = null
    }

    /**
     * Asks for a MoMo fast purchase of the plan the channel requires (the one the VIP warning records in the "data"
     * bundle); an answer with a QR shows FastPurchaseMomoLiveTVDialog, whose paid order plays the channel's stream.
     */
    fun retryFastPurchaseMomo(channelId: String) {
        showLoadingDialog()
        val plan = activity?.intent?.getBundleExtra("data")?.getString("PackageType") ?: ""
        val dialogCallback = FastPurchaseMomoDataCallback().also {
            it.fragment = this
            it.channelId = channelId
            it.onPurchased = { loadStream(channelId, channelDetail?.streams?.getOrNull(streamIndex)?.id ?: "") }
        }
        val observe = FastPurchaseMomoObserveCallback().also {
            it.fragment = this
            it.responseHandler = FastPurchaseMomoResultCallback().also { result ->
                result.fragment = this
                result.dialogCallback = dialogCallback
            }
            it.startTime = System.currentTimeMillis()
        }
        viewModel.observeFastPurchaseMomo(FastPurchaseMomoBody(plan, "momo"), observe, this)
    }

    /** The stream's ping was accepted: the player goes on. */
    @Suppress("UNUSED_PARAMETER")
    fun playPingedStream(data: PingStreamResponse) {
        hiddenLoadingInPlayer()
        player?.start()
    }

    /** Opens the payment screen for the package a stream requires. */
    fun startPackagePurchase(packageType: String) {
        Navigation.startActivity(activity, PaymentActivity::class.java, "data", Bundle().apply {
            putString("PackageType", packageType)
            putString("PackageFromSource", "play")
            putString("channelId", channelDetail?.id ?: "")
        })
    }

    /** Asks for the current channel's stream again. */
    fun playWithoutPackage() = loadStream(channelDetail?.id ?: "", channelDetail?.streams?.getOrNull(streamIndex)?.id ?: "")

    /** Hands a stream answer received at startTime to the channel's stream chain again. */
    fun onStreamReceived(startTime: Long, response: StreamResponse) {
        Log.d("HBAD-Timing", "Time onStreamReceived: ${System.currentTimeMillis() - startTime}")
        ChannelStreamHandler(this, PlayerTvFragmentChannelStreamPlayer(this, channelDetail?.id ?: "", response.data.streamId))
            .onStreamResponse(response)
    }
}
