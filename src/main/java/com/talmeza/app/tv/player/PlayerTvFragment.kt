package com.talmeza.app.tv.player

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.dialog.ReportErrorDialog
import com.talmeza.app.tv.view.LiveTvScheduleView
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.SyncFollowResponse
import com.talmeza.modules.player.BasePlayer
import com.talmeza.modules.player.OnEventsOfPlayerListener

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
        }
    }

    private inner class RetrySyncFunc(
        private val observer: SyncFollowObserver
    ) : (String?) -> Unit {
        override operator fun invoke(message: String?) {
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
    private fun handleSyncFollowAction() = showLoadingDialog()

    private fun handleSyncMessageDismiss() = dismissLoadingDialog()

    /**
     * A VIP-required answer to the sync: the loading ends, then the VIP warning offers the plan
     * (its callback reads jsonData).
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showSyncMessage(jsonData: String, onRequiredVip: () -> Unit, onDismiss: () -> Unit) {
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
     * Loads the stream of a schedule item (channelId, streamId are the schedule's ids) and hands it
     * to ScheduleStreamHandler, which plays it; its retries come back here.
     */
    fun refreshTokenFor(channelId: String, streamId: String) {
        val handler = ScheduleStreamHandler(this, channelId, streamId)
        val onError: (String) -> Unit = { message ->
            onErrorFuncGeneral(message) { refreshTokenFor(channelId, streamId) }
            scheduleView?.hideLoading()
        }
        viewModel.observeScheduleOfStream(channelId, streamId, { liveData ->
            liveData.observe(this) {
                ResourceProxy(it, onError,
                    { message, jsonData -> onErrorRequiredLoginFuncGeneral(message, jsonData); scheduleView?.hideLoading() },
                    { message, jsonData -> onErrorRequiredVipUserFuncGeneral(message, jsonData, true); scheduleView?.hideLoading() },
                    { scheduleView?.showLoading() }, {}, {}, handler).dispatch()
            }
        }, this)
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
}
