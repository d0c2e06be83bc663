/*
 * Plays a live TV channel. The viewer can switch to a programme from a schedule, and the screen
 * also handles favourites, error reports and login or VIP gating around playback. Setup happens in
 * two lifecycle steps. onViewCreated builds the player and view model and reads the channel id
 * from the arguments. onActivityCreated then loads the channel detail, and when it arrives the
 * overlays are updated and a stream URL is fetched, which playStream hands to the player. One
 * inner ComponentsListener receives the player's events and the events of the two lazily inflated
 * overlays, the media controls and the schedule, so most user actions come back into the fragment
 * through it. Network results are observed with this fragment as lifecycle owner and unpacked by
 * ResourceProxy into error, login, VIP, loading and data callbacks.
 */
package com.talmeza.app.tv.hbo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.talmeza.modules.player.exoplayer.OnSaveKeyResponseInMediaDrm
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.talmeza.app.tv.R
import com.talmeza.app.tv.TVApplication
import com.talmeza.app.tv.callback.OnEventsOfLiveTvScheduleViewListener
import com.talmeza.app.tv.callback.OnEventsOfLiveTvViewListener
import com.talmeza.app.tv.dialog.ReportErrorDialog
import com.talmeza.app.tv.payment.PaymentActivity
import com.talmeza.app.tv.player.PlayerFragment
import com.talmeza.app.tv.view.HBOLiveTvMediaControlView
import com.talmeza.app.tv.view.LiveTvScheduleView
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.callback.OnKeyDownListener
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.ChannelDetail
import com.talmeza.modules.core.model.PaymentPackage
import com.talmeza.modules.core.model.ReportError
import com.talmeza.modules.core.model.ScheduleOfChannel
import com.talmeza.modules.core.remote.response.CheckHasFollowVodResponse
import com.talmeza.modules.core.remote.response.CreateReportErrorResponse
import com.talmeza.modules.core.remote.response.RequiredVipResponse
import com.talmeza.modules.player.BasePlayer
import com.talmeza.modules.player.OnEventsOfPlayerListener
import com.talmeza.modules.player.exoplayer.ExoPlayerLifecycleObserver
import com.talmeza.modules.player.exoplayer.ExoPlayerProxy
import com.talmeza.modules.player.exoplayer.ExoPlayerViewProxy
import com.talmeza.modules.showip.SocketProvider
import com.talmeza.modules.utils.DateTimeUtil
import com.talmeza.modules.utils.KeyBoardUtil
import com.talmeza.modules.utils.Navigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps per-channel state in fields that both the loaders and the ComponentsListener callbacks
 * read and write. The player and the overlay views do not exist until setupPlayer or their first
 * inflation, so most uses of them go through safe calls.
 */
class HBOPlayerTvFragment : PlayerFragment(), OnKeyDownListener {
    /**
     * Obtained in setupPlayer from the activity's ViewModelProvider, so the instance is scoped to
     * the activity rather than to this fragment. It also carries the current channelId that most
     * loaders read. It is set before onActivityCreated uses it because onViewCreated runs first.
     */
    lateinit var hboPlayerTvViewModel: HBOPlayerTvViewModel

    /**
     * Assigned in setupPlayer. It is read for the stored user id on verimatrix channels and passed
     * to the preroll request.
     */
    lateinit var sharedPreferencesProxy: SharedPreferencesProxy

    /**
     * Created in setupPlayer as an ExoPlayerProxy and null before that, which is why every use
     * goes through the safe-call operator.
     */
    var player: BasePlayer? = null

    /**
     * Binds the ExoPlayerProxy to this fragment's lifecycle and is registered once in setupPlayer.
     */
    private lateinit var exoPlayerLifecycleObserver: ExoPlayerLifecycleObserver

    /**
     * The single listener given to the player and to both overlays. updateMediaControlView and
     * updateScheduleView reattach it if an overlay holds a different one.
     */
    lateinit var componentsListener: ComponentsListener

    /**
     * Null until the first updateMediaControlView inflates it from its ViewStub.
     */
    var mediaControlView: HBOLiveTvMediaControlView? = null

    /**
     * Null until the first updateScheduleView inflates it from its ViewStub. Code that can run
     * before the schedule was ever opened reaches it through safe calls.
     */
    var scheduleView: LiveTvScheduleView? = null

    /**
     * Lazy and built with activity!!, so the first read must happen while the fragment is
     * attached; in this class that first read is in updateSocket.
     */
    private val socketProvider: SocketProvider by lazy {
        SocketProvider.getInstance(activity!!.applicationContext)
    }

    /**
     * The latest schedule for the selected day, null until a schedule has loaded. Position-based
     * callbacks index into it.
     */
    private var scheduleList: List<ScheduleOfChannel>? = null

    /**
     * Replaced each time channel detail data arrives. Its streams list is indexed with
     * bitrateIndex, so that index must be within the list's bounds or List.get throws.
     */
    var channelDetail: ChannelDetail? = null

    /**
     * Index into channelDetail.streams. It is updated by the first-frame callback and used
     * whenever the live stream is fetched again.
     */
    var bitrateIndex = 0

    /**
     * Reset to false on each channel load and copied into the media control view.
     */
    var enableSeek = false

    var favoriteState = 0// 1: favorited, 0: not

    // Set once a VIP requirement has been handled or subtitles shown; nothing reads it yet.
    private var vipState = false

    /**
     * Held so that both the item click handler and createReportError's success path can dismiss
     * the dialog and clear the reference.
     */
    var reportErrorDialog: ReportErrorDialog? = null

    /**
     * The last formatted bandwidth and format lines, kept so that a media control view inflated
     * later still receives the most recent values.
     */
    private var bandwidthText = ""
    private var bitrateText = ""

    /**
     * Id of the stream last sent to the player. The live-stream and schedule loaders set it just
     * before playing, and the ping and quality-change tracking events report it.
     */
    var streamId = ""

    /**
     * Set by a bitrate switch so that the next onLoading does not start a new tracking session;
     * reportLiveTvEnter clears it after skipping once.
     */
    private var skipTracking = false

    /**
     * True until trackScreenIfNeeded sends the first page-view event.
     */
    private var trackingPending = true

    /**
     * The screen name captured after the first page view. It is reused as screenName whenever a
     * channel is picked from the channel list.
     */
    private var trackingScreenName = ""

    /**
     * Each branch returns whether this screen consumed the key. Back and Up return true only when
     * their overlay was hidden before the press, so pressing again while it is visible returns
     * false. Left and Right page the schedule by day but always return false. Center, in order of
     * priority, closes a visible schedule (restarting the live stream if playback is stopped),
     * opens the schedule when it can be shown, or hides the media controls.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return KeyBoardUtil.processOnKeyEventsInScreen(event, onBackFunc = {
            if (resetAds()) {
                // Rebinds the already inflated schedule view to the current channel and listener,
                // with its items clickable again after onBuffering may have disabled them.
                updateScheduleView()

                // Captured before show so the result reflects the state before this press: a
                // hidden schedule means this press opened it and is consumed.
                val handle = scheduleView?.visibility != View.VISIBLE
                scheduleView?.show(false)

                return@processOnKeyEventsInScreen handle
            }
            return@processOnKeyEventsInScreen false
        }, onRightFunc = {
            if (scheduleView?.visibility == View.VISIBLE) {
                scheduleView?.scrollToNextDay()
            }
            return@processOnKeyEventsInScreen false
        }, onLeftFunc = {
            if (scheduleView?.visibility == View.VISIBLE) {
                scheduleView?.scrollToPreviousDay()
            }
            return@processOnKeyEventsInScreen false
        }, onCenterFunc = {
            return@processOnKeyEventsInScreen when {
                scheduleView?.visibility == View.VISIBLE -> {
                    // Only a player that exists and is not playing causes a restart; a missing or
                    // playing player just hides the schedule.
                    if (player != null && player?.isPlaying() == false) {
                        scheduleView?.hide()
                        // Clearing the selected programme and the playFromScheduleItem flag marks
                        // the return to live playback before the stream at the current
                        // bitrateIndex is fetched again.
                        scheduleView?.currentScheduleOfChannel = null
                        scheduleView?.playFromScheduleItem = false

                        refreshTokenStreamHBO(
                            hboPlayerTvViewModel.channelId ?: "",
                            channelDetail?.streams?.get(bitrateIndex)?.id ?: ""
                        )
                    } else {
                        scheduleView?.hide()
                    }
                    true
                }
                // Reached only when the schedule is not visible; the press then opens it without
                // any click-enable rebind.
                resetAds() -> {
                    scheduleView?.show(false)
                    true
                }
                mediaControlView?.visibility == View.VISIBLE -> {
                    mediaControlView?.hideController()
                    true
                }
                else -> false
            }
        }, onUpFunc = {
            return@processOnKeyEventsInScreen if (scheduleView?.visibility == View.VISIBLE) {
                false
            } else {
                updateMediaControlView()
                // As in the Back branch, the result is computed before showing, so only the press
                // that reveals the controller is consumed.
                val handle = mediaControlView?.visibility != View.VISIBLE
                mediaControlView?.showController()

                handle
            }
        })
    }

    /**
     * Runs after onViewCreated, so setupPlayer and the argument read have already filled the view
     * model's channelId. An empty id still starts the detail load, while checkHasFavoritedTv
     * returns at once for it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val channelId = hboPlayerTvViewModel.channelId
        loadChannelDetails(channelId ?: "")

        checkHasFavoritedTv(hboPlayerTvViewModel.channelId ?: "")
    }

    // Whether the schedule view can be brought up over the player
    private fun resetAds(): Boolean {
        return scheduleView != null && player != null && scheduleView?.canShowSchedule() == true
    }

    /**
     * Copies the "channelId" argument into the view model, using an empty string when the key is
     * absent or null. Without arguments, the channelId already held by the activity-scoped view
     * model is kept.
     */
    private fun incrementRetryCount() {
        val bundle = arguments

        if (bundle != null) {
            hboPlayerTvViewModel.channelId = bundle.getString("channelId", "") ?: ""
        }
    }

    /**
     * Must run after the view exists, because it looks up the error, retry, loading and player
     * views with requireView. The order matters: view model and preferences come first, then the
     * listener that the player is built with, then lifecycle observers for the player and the
     * tracking provider.
     */
    private fun setupPlayer() {
        val activity = requireActivity()

        hboPlayerTvViewModel = ViewModelProvider(
            activity,
            SavedStateViewModelFactory(activity.application, activity)
        ).get(HBOPlayerTvViewModel::class.java)

        sharedPreferencesProxy =
            SharedPreferencesProxy.getInstance(activity.applicationContext)

        val error = requireView().findViewById<AppCompatTextView>(R.id.tv_error)
        val retryButton = requireView().findViewById<AppCompatTextView>(R.id.bt_retry)
        val loading = requireView().findViewById<ProgressBar>(R.id.pb_loading)
        initComponentsInPlayer(error, retryButton, loading)

        componentsListener = ComponentsListener()
        // The data source factory comes from the application object, so the app's Application must
        // be a TVApplication or this cast throws ClassCastException.
        val factory = (activity.application as TVApplication).createDataSourceFactory()
        player = ExoPlayerProxy(
            activity,
            factory,
            requireView().findViewById<ExoPlayerViewProxy>(R.id.epv_view),
            componentsListener
        )
        // The cast holds because player was assigned an ExoPlayerProxy in the previous statement.
        exoPlayerLifecycleObserver = ExoPlayerLifecycleObserver(player as ExoPlayerProxy)
        lifecycle.addObserver(exoPlayerLifecycleObserver)
        // trackingProvider is inherited and must be non-null here, otherwise !! throws during view
        // creation.
        lifecycle.addObserver(trackingProvider!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends the ping-end event after super.onDestroy(), using whatever channel and stream id are
        // current at that moment.
        reportLiveTvView()
    }

    /**
     * Inflates the controls on first use, then pushes the fragment's current state into them. Each
     * property except the two text fields is written only when it differs from what the view
     * holds, so setters run only on real changes; the text fields are always rewritten. Callers
     * invoke it after any shown state changes, such as channel detail or favourite state.
     */
    private fun updateMediaControlView() {
        if (mediaControlView == null) {
            // A ViewStub can be inflated only once and leaves the hierarchy afterwards, so the
            // inflated view is cached in the field and the stub is not looked up again.
            mediaControlView =
                requireView().findViewById<ViewStub>(R.id.vt_media_control).inflate() as HBOLiveTvMediaControlView
        }

        if (mediaControlView?.onEventsOfPlayerListener != componentsListener) {
            mediaControlView?.onEventsOfPlayerListener = componentsListener
        }

        if (mediaControlView?.channelDetail != channelDetail) {
            mediaControlView?.channelDetail = channelDetail
        }

        if (mediaControlView?.player != player) {
            mediaControlView?.player = player
        }

        if (mediaControlView?.enableSeek != enableSeek) {
            mediaControlView?.enableSeek = enableSeek
        }

        if (mediaControlView?.currentBitrateIndex != bitrateIndex) {
            mediaControlView?.currentBitrateIndex = bitrateIndex
        }

        if (mediaControlView?.scheduelOfChannel != scheduleList) {
            mediaControlView?.scheduelOfChannel = scheduleList
        }

        // The position comes from the schedule view. With no schedule view, the comparison is
        // against null and the value written falls back to 0.
        if (mediaControlView?.currentPositionScheduleOfChannel != scheduleView?.getCurrentPosScheduleOfChannel()) {
            mediaControlView?.currentPositionScheduleOfChannel =
                scheduleView?.getCurrentPosScheduleOfChannel() ?: 0
        }

        if (mediaControlView?.favoritedChannel != favoriteState) {
            mediaControlView?.favoritedChannel = favoriteState
        }

        mediaControlView?.bandwidthText = bandwidthText
        mediaControlView?.bitrateText = bitrateText
    }

    /**
     * Inflates the schedule on first use and binds the listener and channel detail. showSchedules
     * sets whether items react to clicks: true by default, false when opened from onBuffering.
     */
    private fun updateScheduleView(showSchedules: Boolean = true) {
        if (scheduleView == null) {
            scheduleView = requireView().findViewById<ViewStub>(R.id.vt_schedule).inflate() as LiveTvScheduleView
        }

        if (scheduleView?.onEventOfScheduleViewListener != componentsListener) {
            scheduleView?.onEventOfScheduleViewListener = componentsListener
        }

        if (scheduleView?.channelDetail != channelDetail) {
            scheduleView?.channelDetail = channelDetail
        }

        if (scheduleView?.canClickScheduleItem != showSchedules) {
            scheduleView?.canClickScheduleItem = showSchedules
        }
    }

    /**
     * Configures the socket provider only for channels flagged verimatrix, using the channel id,
     * the tv_ip text view, the stored UserId and a pixel position from dimension resources.
     * setActive then runs for every channel, so loading a non-verimatrix channel switches the
     * provider off. Registering the same observer again on later loads is ignored by the lifecycle
     * registry.
     */
    fun updateSocket() {
        if (channelDetail?.verimatrix == true) {
            socketProvider.visitor = (channelDetail?.id ?: "")
            socketProvider.textView = (requireView().findViewById(R.id.tv_ip))
            socketProvider.info = (
                sharedPreferencesProxy.preferences.getString("UserId", "")
            )
            socketProvider.posX = (context!!.resources.getDimensionPixelSize(R.dimen._140sdp))
            socketProvider.posY = (context!!.resources.getDimensionPixelSize(R.dimen._20sdp))
            lifecycle.addObserver(socketProvider)
        }

        socketProvider.setActive(channelDetail?.verimatrix ?: false)
    }

    // Sends the screen tracking event once, then remembers the screen name for later events
    fun trackScreenIfNeeded() {
        if (trackingPending) {
            trackingPageView(
                HBOPlayerTvFragment::class.java.simpleName,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                channelDetail?.id ?: "",
                channelDetail?.name ?: ""
            )
            trackingPending = false

            // Prefers the tracking screen id and falls back to the screen category when the id is
            // empty. With no tracking proxy, both paths give an empty name.
            val screenId = trackingProxy?.screenData?.screenId ?: ""
            trackingScreenName = if (screenId == "") {
                trackingProxy?.screenData?.screenCategory ?: ""
            } else {
                trackingProxy?.screenData?.screenId ?: ""
            }
        }
    }

    /**
     * Switches the screen to channelId and starts its stream once the detail arrives. The render
     * step runs for fast-access, cached and server data alike, so one call can restart the stream
     * fetch more than once; unchanged server data only logs. Every error kind retries this method
     * with the same id, after the login or VIP handling where that applies.
     */
    fun loadChannelDetails(channelId: String) {
        // The field is set first because updateMediaControlView, updateSocket and tracking all
        // read channelDetail. The stream fetch then uses the stream at the current bitrateIndex.
        val renderOnSuccessFunc = { data: ChannelDetail ->
            channelDetail = data
            updateMediaControlView()
            updateSocket()
            trackScreenIfNeeded()
            refreshTokenStreamHBO(channelId, data.streams?.get(bitrateIndex)?.id ?: "")
        }
        // Written before the fetch so that code reading the view model's channelId, such as stream
        // refresh and schedule loading, already sees the new channel.
        hboPlayerTvViewModel.channelId = channelId

        enableSeek = false

        // Start time for the APP-Timing log lines, which print the elapsed milliseconds for each
        // data source.
        val initTimeMillis = System.currentTimeMillis()

        hboPlayerTvViewModel.fetchChannelDetail(channelId,
            { channelDetailResponse ->
                channelDetailResponse.observe(this, Observer {
                    ResourceProxy(it,
                        onErrorFunc = { message ->
                            showErrorInPlayer(message, {
                                loadChannelDetails(channelId)
                            }, player)
                        },
                        onErrorRequiredLoginFunc = { message, jsonData ->
                            processRequiredLogin(message, jsonData) {
                                loadChannelDetails(channelId)
                            }
                        },
                        onErrorRequiredVipUserFunc = { message, jsonData ->
                            processRequiredVip(message, jsonData) {
                                loadChannelDetails(channelId)
                            }
                        },
                        onLoadingFunc = {},
                        onFastAccessDataFunc = { data ->
                            renderOnSuccessFunc(data)
                            Log.d("APP-Timing",
                                "Time onFastAccessDataFunc channelDetail: ${System.currentTimeMillis() - initTimeMillis}, $data, $this")
                        },
                        onCachedDataFunc = { data ->
                            renderOnSuccessFunc(data)
                            Log.d("APP-Timing",
                                "Time onCachedDataFunc channelDetail: ${System.currentTimeMillis() - initTimeMillis}, $data, $this")
                        },
                        onServerDataFunc = { data ->
                            renderOnSuccessFunc(data)
                            Log.d("APP-Timing",
                                "Time onServerDataFunc channelDetail: ${System.currentTimeMillis() - initTimeMillis}, $data, $this")
                        },
                        onServerDataNotChangeFunc = { data ->
                            Log.d("APP-Timing",
                                "Time onServerDataNotChangeFunc channelDetail: ${System.currentTimeMillis() - initTimeMillis}, $data, $this")
                        }).dispatch()
                })
            }, this)
    }

    /**
     * Opens the report dialog only for server data or unchanged server data; fast-access and
     * cached lists are ignored. Picking an item dismisses and clears the dialog before the report
     * is sent.
     */
    fun loadReportErrors(type: String) {
        val renderOnSuccessFunc = { data: List<ReportError> ->
            reportErrorDialog = ReportErrorDialog.newInstance(data)
            reportErrorDialog?.setItemClickListener(object : OnItemClickedListener<ReportError> {
                override fun onItemClicked(position: Int, item: ReportError?) {
                    reportErrorDialog?.dismiss()
                    reportErrorDialog = null
                    // The channel id goes first, and the item's type, description and reportType
                    // fill the next arguments in order, followed by a fixed final string; missing
                    // item fields become empty strings.
                    createReportError(
                        channelDetail?.id ?: "",
                        item?.type ?: "",
                        item?.description ?: "",
                        item?.reportType ?: "",
                        "renretia"
                    )
                }
            })
            reportErrorDialog?.show(parentFragmentManager, "ReportErrorDialog")
        }
        hboPlayerTvViewModel.fetchReportErrors(type, { reportErrorsResponse ->
            reportErrorsResponse.observe(this, Observer {
                ResourceProxy(it,
                    onErrorFunc = { message ->
                        showErrorInPlayer(message, {
                            loadReportErrors(type)
                        }, player)
                    },
                    onErrorRequiredLoginFunc = { message, jsonData ->
                        processRequiredLogin(message, jsonData) {
                            loadReportErrors(type)
                        }
                    },
                    onErrorRequiredVipUserFunc = { message, jsonData ->
                        processRequiredVip(message, jsonData) {
                            loadReportErrors(type)
                        }
                    },
                    onLoadingFunc = {},
                    onFastAccessDataFunc = {},
                    onCachedDataFunc = {},
                    onServerDataFunc = { data ->
                        renderOnSuccessFunc(data)
                    },
                    onServerDataNotChangeFunc = { data ->
                        renderOnSuccessFunc(data)
                    }
                ).dispatch()
            })
        }, this)
    }

    /**
     * Loads one day's schedule of the current channel into the schedule view. Fast-access, cached
     * and server data all render, but only fast-access data passes isCached as true. So an empty
     * fast-access list leaves the view untouched, while an empty cached or server list shows the
     * not-found error. Login and VIP errors hide the loading spinner after the shared handlers
     * run.
     */
    private fun loadScheduleOfChannel(day: String) {
        fun renderSchedule(data: List<ScheduleOfChannel>, isCached: Boolean = false) {
            // Stored before the emptiness check, so an empty result still replaces the previous
            // day's list.
            scheduleList = data
            if (data.isNotEmpty()) {
                // toMutableList copies the list but not its items, so the state written below also
                // changes the items held in scheduleList.
                val showingSchedules = data.toMutableList()
                showingSchedules.forEach {
                    // Each item's state comes from DateTimeUtil.getEventState over its start and
                    // end times. It is recomputed on every render, so it follows the current time.
                    it.position =
                        DateTimeUtil.getEventState(it.startTime.toLong(), it.endTime.toLong())
                }
                scheduleView?.showSchedules(showingSchedules)
            } else if (!isCached) {
                scheduleView?.showError(
                    resources.getString(R.string.error_not_found_schedule_of_channel_data)
                )
            }
        }

        val initTimeMillis = System.currentTimeMillis()

        hboPlayerTvViewModel.fetchSchedule(hboPlayerTvViewModel.channelId ?: "",
            day,
            { packageUserResponse ->
                packageUserResponse.observe(this, Observer {
                    ResourceProxy(it,
                        onErrorFunc = {
                            scheduleView?.showError(it)
                        },
                        onErrorRequiredLoginFunc = { message: String, jsonData: String? ->
                            withChannelBundle {
                                // Stores the channel id in the activity's data bundle before the
                                // shared login handler runs.
                                onErrorRequiredLoginFuncGeneral(message, jsonData)
                            }
                            scheduleView?.hideLoading()
                        },
                        onErrorRequiredVipUserFunc = { message, jsonData ->
                            parseRequiredVip(jsonData, {
                                // Passes the same false argument that processRequiredVip gives
                                // this handler.
                                onErrorRequiredVipUserFuncGeneral(message, jsonData, false)
                            }) {
                                scheduleView?.hideLoading()
                            }
                        },
                        onLoadingFunc = {
                            scheduleView?.showLoading()
                        },
                        onFastAccessDataFunc = {
                            renderSchedule(it, true)

                            Log.d("APP-Timing",
                                "Time onFastAccessDataFunc getScheduleOfChannel: ${System.currentTimeMillis() - initTimeMillis}, $it, $this")
                        },
                        onCachedDataFunc = {
                            renderSchedule(it)

                            Log.d("APP-Timing",
                                "Time onCachedDataFunc getScheduleOfChannel: ${System.currentTimeMillis() - initTimeMillis}, $it, $this")
                        },
                        onServerDataFunc = {
                            renderSchedule(it)

                            Log.d("APP-Timing",
                                "Time onServerDataFunc getScheduleOfChannel: ${System.currentTimeMillis() - initTimeMillis}, $it, $this")
                        },
                        onServerDataNotChangeFunc = {
                            Log.d("APP-Timing",
                                "Time onServerDataNotChangeFunc getScheduleOfChannel: ${System.currentTimeMillis() - initTimeMillis}, $it, $this")
                        }
                    ).dispatch()
                })
            },
            this)
    }

    /**
     * Tears down the current media before loading the new URI. A player that is still loading is
     * destroyed first; then it is paused and detached, and only after that is the URI loaded and
     * prepared. Every call uses ?., so nothing happens when player is null.
     */
    private fun playStream(streamUrl: String) {
        if (player?.isLoading() == true) {
            player?.destroy()
        }

        player?.pause(false)
        player?.onDetach()
        player?.load(Uri.parse(streamUrl))
        player?.prepare()
    }


    /**
     * A LocalBroadcastManager broadcast reaches only receivers registered in this app process. It
     * carries the channel id and a true DeleteChannelsForHbo flag. context!! requires the fragment
     * to be attached when a delete succeeds.
     */
    fun sendDeleteChannelBroadcast(channelId: String) {
        val intent = Intent("UpdateChannelsForHbo").apply {
            putExtra("channelId", channelId)
            putExtra("DeleteChannelsForHbo", true)
        }
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
    }

    /**
     * Adds channelId as a favourite on the server; on server data it sets favoriteState to 1 and
     * refreshes the controls. An empty id returns at once. Plain errors are ignored, while login
     * and VIP errors retry this call after their handling.
     */
    fun syncFollowTv(channelId: String) {
        val renderOnSuccessFunc = {
            favoriteState = 1
            updateMediaControlView()
        }

        if (channelId.isEmpty()) {
            return
        }

        val initTimeMillis = System.currentTimeMillis()

        hboPlayerTvViewModel.syncFollowTv(channelId,
            { syncFollowResponse ->
                syncFollowResponse.observe(this, Observer {
                    ResourceProxy(it,
                        onErrorFunc = {},
                        onErrorRequiredLoginFunc = { message, jsonData ->
                            processRequiredLogin(message, jsonData) {
                                syncFollowTv(channelId)
                            }
                        },
                        onErrorRequiredVipUserFunc = { message, jsonData ->
                            processRequiredVip(message, jsonData) {
                                syncFollowTv(channelId)
                            }
                        },
                        onLoadingFunc = {},
                        onFastAccessDataFunc = {},
                        onCachedDataFunc = {},
                        onServerDataFunc = {
                            renderOnSuccessFunc()
                            Log.d("APP-Timing",
                                "Time syncFollowTv: ${System.currentTimeMillis() - initTimeMillis}, $this")
                        },
                        onServerDataNotChangeFunc = {
                            Log.d("APP-Timing",
                                "Time syncFollowTv: ${System.currentTimeMillis() - initTimeMillis}, $this")
                        }).dispatch()
                })
            },
            this)
    }

    /**
     * Removes the favourite; on server data it sets favoriteState to 0, refreshes the controls and
     * broadcasts the removal. An empty id returns at once, plain errors are ignored, and login or
     * VIP errors retry.
     */
    fun deleteFollowTv(channelId: String) {
        val renderOnSuccessFunc = {
            favoriteState = 0
            updateMediaControlView()
            sendDeleteChannelBroadcast(channelId)
        }

        if (channelId.isEmpty()) {
            return
        }

        val initTimeMillis = System.currentTimeMillis()

        hboPlayerTvViewModel.deleteFollow(channelId,
            { deleteFollowResponse ->
                deleteFollowResponse.observe(this, Observer {
                    ResourceProxy(it,
                        onErrorFunc = {},
                        onErrorRequiredLoginFunc = { message, jsonData ->
                            processRequiredLogin(message, jsonData) {
                                deleteFollowTv(channelId)
                            }
                        },
                        onErrorRequiredVipUserFunc = { message, jsonData ->
                            processRequiredVip(message, jsonData) {
                                deleteFollowTv(channelId)
                            }
                        },
                        onLoadingFunc = {},
                        onFastAccessDataFunc = {},
                        onCachedDataFunc = {},
                        onServerDataFunc = {
                            renderOnSuccessFunc()
                            Log.d("APP-Timing",
                                "Time deleteFollowTv: ${System.currentTimeMillis() - initTimeMillis}, $this")
                        },
                        onServerDataNotChangeFunc = {
                            Log.d("APP-Timing",
                                "Time deleteFollowTv: ${System.currentTimeMillis() - initTimeMillis}, $this")
                        }).dispatch()
                })
            },
            this)
    }

    /**
     * Reads the channel's favourite status into favoriteState as 1 or 0 from any of the three data
     * sources. It does not refresh the controls itself; the value reaches them on the next
     * updateMediaControlView, such as the one after channel detail arrives. All error kinds are
     * ignored, and an empty id skips the request.
     */
    private fun checkHasFavoritedTv(channelId: String) {
        val renderOnSuccessFunc: (CheckHasFollowVodResponse) -> Unit = {
            favoriteState = if (it.isFavorited) {
                1
            } else {
                0
            }
        }

        if (channelId.isEmpty()) {
            return
        }

        val initTimeMillis = System.currentTimeMillis()
        hboPlayerTvViewModel.checkHasFollowVod(channelId,
            { vodResponse ->
                vodResponse.observe(this, Observer {
                    ResourceProxy(it,
                        onErrorFunc = {},
                        onErrorRequiredLoginFunc = { _, _ -> },
                        onErrorRequiredVipUserFunc = { _, _ -> },
                        onLoadingFunc = {},
                        onFastAccessDataFunc = {
                            renderOnSuccessFunc(it)
                            Log.d("APP-Timing",
                                "Time onFastAccessDataFunc checkHasFavoritedTv: ${System.currentTimeMillis() - initTimeMillis}")
                        },
                        onCachedDataFunc = {
                            renderOnSuccessFunc(it)
                            Log.d("APP-Timing",
                                "Time onCachedDataFunc checkHasFavoritedTv: ${System.currentTimeMillis() - initTimeMillis}")
                        },
                        onServerDataFunc = {
                            renderOnSuccessFunc(it)
                            Log.d("APP-Timing",
                                "Time onServerDataFunc checkHasFavoritedTv: ${System.currentTimeMillis() - initTimeMillis}")
                        }
                    ).dispatch()
                })
            },
            this)
    }

    /**
     * Records a quality-change event with the old streamId and the new stream's id, then switches
     * streamId; updating streamId first would send the new id twice. Example: for stream ids a and
     * b with streamId a, newBitrateIndex 1 sends a then b, and streamId becomes b. It then stops
     * the tracking provider and sets skipTracking, so the reload's onLoading opens no new session.
     */
    private fun handleBitrateChange(newBitrateIndex: Int) {
        trackingPlayer("prof",
            channelDetail?.name ?: "",
            "livetv",
            channelDetail?.id ?: "",
            streamId,
            channelDetail?.streams?.get(newBitrateIndex)?.id ?: "")

        streamId = channelDetail?.streams?.get(newBitrateIndex)?.id ?: ""

        trackingProvider?.onStop()

        skipTracking = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_hbo_player_livetv, container, false)
    }

    /**
     * setupPlayer must come first, because incrementRetryCount writes into the view model that
     * setupPlayer creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlayer()
        incrementRetryCount()
    }

    /**
     * An inner class, so its callbacks read and change the fragment's fields directly. The
     * callbacks map to these actions: onEnded toggles the favourite, onSeekStart returns to the
     * live stream, onSeekEnd opens error reporting, onBuffering opens the schedule, and
     * onBufferingEnd only tracks.
     */
    inner class ComponentsListener : OnEventsOfPlayerListener(), OnEventsOfLiveTvViewListener,
        OnEventsOfLiveTvScheduleViewListener,
        OnSaveKeyResponseInMediaDrm {

        /**
         * An error whose message is exactly "Is behind in live" is ignored, with no pause or
         * retry. Any other error pauses playback, stops the ping handler and hands a stream
         * refresh to retryStreamBeforeShowError. Showing the error is the fallback, and its retry
         * also refreshes the stream.
         */
        override fun onError(message: String, detailMessage: String, code: Int) {
            if (message == "Is behind in live") {
                return
            }
            pausePlayer()
            getPingStream()?.stopPingPlayHandler()

            // Reads bitrateIndex and the channel when the lambda runs, not when the error
            // happened, so a quality change made in between is used.
            val refreshToken = {
                refreshTokenStreamHBO(
                    hboPlayerTvViewModel.channelId ?: "",
                    channelDetail?.streams?.get(bitrateIndex)?.id ?: ""
                )
            }
            retryStreamBeforeShowError(
                { refreshToken() },
                {
                    showErrorInPlayer(
                        message,
                        { refreshToken() },
                        player,
                        detailMessage
                    )
                },
                player
            )
        }

        override fun onDroppedFrames(
            eventTime: AnalyticsListener.EventTime?,
            totalLoadTimeMs: Int,
            totalBytesLoaded: Long,
            bitrateEstimate: Long
        ) {
            // Builds the bandwidth line from the current time and the bitrate estimate. Example:
            // an estimate of 4_500_000 shows as 4.50 Mbps. String.format uses the default locale,
            // so the decimal separator follows the device language.
            val builder = StringBuilder()
            builder.append(String.format("%s \t\t %s",
                DateTimeUtil.formatTime(System.currentTimeMillis(), true),
                String.format("%.2f Mbps", bitrateEstimate.toFloat() / 1_000_000)))

            // Saved as well as applied, so a controls view inflated later shows it.
            bandwidthText = builder.toString()
            mediaControlView?.applyBandwidthText(bandwidthText)
        }

        /**
         * Selects the schedule row at position when loading starts. Nothing happens before a
         * schedule has loaded, and position must be a valid index into scheduleList.
         */
        override fun onLoadingFlagChanged(position: Int, isLoading: Boolean) {
            if (scheduleList == null) {
                return
            }
            if (isLoading) {
                scheduleView?.selectSchedule(
                    position,
                    scheduleList!![position]
                )
            }
        }

        /**
         * Toggles the favourite based on what the controls show: 1 removes it, and any other value
         * adds it. With no controls view yet, it always adds. The event is tracked as a press of
         * the favourite button.
         */
        override fun onEnded() {
            mediaControlView?.apply {
                if (favoritedChannel == 1) {
                    deleteFollowTv(hboPlayerTvViewModel.channelId ?: "")
                } else {
                    syncFollowTv(hboPlayerTvViewModel.channelId ?: "")
                }
            } ?: kotlin.run {
                syncFollowTv(hboPlayerTvViewModel.channelId ?: "")
            }

            trackScreenName()
            trackingControl("ui", "bt_favorite", HBOPlayerTvFragment::class.java.simpleName)
        }

        /**
         * Drops the selected programme and fetches the live stream again at the current
         * bitrateIndex, which returns playback from a programme to live.
         */
        override fun onSeekStart() {
            scheduleView?.currentScheduleOfChannel = null

            refreshTokenStreamHBO(
                hboPlayerTvViewModel.channelId ?: "",
                channelDetail?.streams?.get(bitrateIndex)?.id ?: ""
            )
        }

        /**
         * Opens the error report list for live TV and tracks it as a press of the report button.
         */
        override fun onSeekEnd() {
            loadReportErrors("livetv")
            trackScreenName()
            trackingControl("ui", "bt_report", HBOPlayerTvFragment::class.java.simpleName)
        }

        /**
         * Opens the schedule with items not clickable, passing show whether the player is playing,
         * and tracks it as the schedule button.
         */
        override fun onBuffering() {
            updateScheduleView(false)
            scheduleView?.show(player?.isPlaying() == true)
            trackScreenName()
            trackingControl("ui", "bt_schedule", HBOPlayerTvFragment::class.java.simpleName)
        }

        /**
         * After the base handling, only tracks a press of the settings button.
         */
        override fun onBufferingEnd() {
            super.onBufferingEnd()
            trackScreenName()
            trackingControl("ui", "bt_setting", HBOPlayerTvFragment::class.java.simpleName)
        }

        override fun onSubtitleShow() {
            vipState = true
            // Sends the pbr buffer ping, the counterpart of the pbs ping that onLoading sends.
            reportBufferEnd()
        }

        /**
         * After the base handling, records a pause event, which also stops the tracking provider.
         */
        override fun onSubtitleHide() {
            super.onSubtitleHide()
            trackScreenName()
            reportPauseEvent()
        }

        override fun onRetry() {

        }

        /**
         * Runs when a new stream starts loading. It resets the retry counter and requests the
         * preroll, then sends the enter, buffer-start and playing pings in that order. The preroll
         * label is Vip only when enableAds is exactly 0; with no channel detail the comparison is
         * false and Free is sent.
         */
        override fun onLoading() {
            resetRetryCount()
            showPreroll(sharedPreferencesProxy, channelDetail?.websiteUrl ?: "",
                if (channelDetail?.enableAds == 0) "Vip" else "Free", {}, {}, true)
            reportLiveTvEnter()
            reportBufferStart()
            reportLiveTvStart()
        }

        /**
         * After the base handling, tracks a play event, which also sends a playing ping.
         */
        override fun onResume() {
            super.onResume()
            trackScreenName()
            reportPlayEvent()
        }

        /**
         * Normalises favoriteState to 0 or 1 and stamps the screen start time on the tracking
         * provider.
         */
        override fun onStopped() {
            setFavoriteStateFromPlayer(favoriteState == 1)
            trackingProvider?.setScreenStart(System.currentTimeMillis())
        }

        /**
         * The index is stored first because handleBitrateChange and the stream fetch both read the
         * stream at that index; the URL for the new quality is then fetched and played.
         */
        override fun onRenderedFirstFrame(newBitrateIndex: Int) {
            bitrateIndex = newBitrateIndex
            handleBitrateChange(newBitrateIndex)
            refreshTokenStreamHBO(
                hboPlayerTvViewModel.channelId ?: "",
                channelDetail?.streams?.get(newBitrateIndex)?.id ?: ""
            )
        }

        /**
         * A null key set is ignored; otherwise the key is saved in the view model under the
         * current channel id, or an empty id when no channel is loaded. onRetryRequested removes
         * that saved key again when the player reports a DRM error.
         */
        override fun a(keySetId: ByteArray?) {
            keySetId?.let {
                Log.d("APP-Timing", "onSaveKeyResponse")
                hboPlayerTvViewModel.saveDrmKey(channelDetail?.id ?: "", keySetId)
            }
        }

        /**
         * Switches to a channel picked from the list and fills the tracking fields with its group.
         * The channel detail load restarts playback.
         */
        override fun onClickChannelItemInChannels(
            channelId: String,
            channelAlphaAnalytic: Boolean,
            channelName: String,
            groupId: String,
            groupName: String
        ) {
            loadChannelDetails(channelId)
            updateTrackingData(channelAlphaAnalytic, channelId, channelName, groupId, groupName)
        }

        /**
         * Opens PaymentActivity in the existing task, with the chosen package id and the current
         * channel id in the bundle.
         */
        override fun onPackageSelected(data: PaymentPackage) {
            val bundle = Bundle().apply {
                putString("PackageType", data.id)
                putString("channelId", channelDetail?.id ?: "")
            }
            Navigation.startActivity(activity, PaymentActivity::class.java,
                bundle = bundle, newTask = false)
        }

        /**
         * Fetches and shows the schedule for the chosen day.
         */
        override fun onScheduleDateSelected(day: String) {
            loadScheduleOfChannel(day)
        }

        override fun onScheduleItemClicked(
            position: Int,
            scheduleOfChannelId: String,
            scheduleOfChannelStreamId: String,
            scheduleOfChannelName: String,
            showRequiredVip: Boolean
        ) {
            // The row position goes to the controls before that programme's stream is fetched and
            // played.
            mediaControlView?.currentPositionScheduleOfChannel = position
            loadScheduleOfChannelStream(scheduleOfChannelId, scheduleOfChannelStreamId)
        }

        /**
         * Works like onLoadingFlagChanged but keyed on playWhenReady: a true flag selects the
         * schedule row at position, which must be a valid index.
         */
        override fun onPlayWhenReadyChanged(position: Int, playWhenReady: Boolean) {
            if (scheduleList == null) {
                return
            }
            if (playWhenReady) {
                scheduleView?.selectSchedule(
                    position,
                    scheduleList!![position]
                )
            }
        }

        override fun onMediaLoad(
            eventTime: AnalyticsListener.EventTime?,
            data: MediaLoadData?
        ) {
            // Builds the video format line from the loaded track; events without a format, and
            // audio tracks, leave the text unchanged. Only known fields are appended. Example:
            // 2_500_000 bps at 1280 by 720 and 25 fps gives bitrate=2.50 Mbps, res=1280x720,
            // fps=25.0.
            val trackFormat = data?.trackFormat ?: return

            val sampleMimeType = trackFormat.sampleMimeType
            if (sampleMimeType?.contains("audio", true) == true)
                return // ignore audio tracks changes

            val builder = StringBuilder()
            if (trackFormat.bitrate != Format.NO_VALUE) {
                builder.append("bitrate=")
                builder.append(String.format("%.2f Mbps", trackFormat.bitrate.toFloat() / 1_000_000))
            }
            if (trackFormat.width != Format.NO_VALUE && trackFormat.height != Format.NO_VALUE) {
                builder.append(", res=").append(trackFormat.width).append("x")
                    .append(trackFormat.height)
            }
            if (trackFormat.frameRate != Format.NO_VALUE.toFloat()) {
                builder.append(", fps=").append(trackFormat.frameRate)
            }
            if (trackFormat.sampleRate != Format.NO_VALUE) {
                builder.append(", sample_rate=").append(trackFormat.sampleRate)
            }

            bitrateText = builder.toString()
            mediaControlView?.applyBitrateText(bitrateText)
        }

        override fun onRetryRequested() {
            // Applies only to verimatrix channels whose player reports a DRM error; the key saved
            // through a for this channel is then removed.
            if (channelDetail?.verimatrix == true) {
                if (player?.hasDrmError() == true) {
                    hboPlayerTvViewModel.removeDrmKey(channelDetail?.id ?: "")
                }
            }
        }
    }

    // Written from its one caller, the player's stop: 1 is favorited, 0 not, as the toggle reads it.
    private fun setFavoriteStateFromPlayer(favorited: Boolean) {
        favoriteState = if (favorited) 1 else 0
    }

    /**
     * Points the tracking screen id at this fragment before a control event is sent.
     */
    private fun trackScreenName() {
        trackingProxy?.screenData?.screenId = HBOPlayerTvFragment::class.java.simpleName
    }

    private fun pausePlayer() {
        player?.pause()
    }

    /**
     * Tracks play under this fragment's screen id and sends a playing ping.
     */
    private fun reportPlayEvent() {
        trackingProxy?.screenData?.screenId = HBOPlayerTvFragment::class.java.simpleName

        trackingPlayer("play",
            channelDetail?.name ?: "",
            "livetv",
            channelDetail?.id ?: "")

        reportLiveTvStart()
    }

    /**
     * Tracks pause under this fragment's screen id and stops the tracking provider.
     */
    private fun reportPauseEvent() {
        trackingProxy?.screenData?.screenId = HBOPlayerTvFragment::class.java.simpleName

        trackingPlayer("pause",
            channelDetail?.name ?: "",
            "livetv",
            channelDetail?.id ?: "")

        trackingProvider?.onStop()
    }

    /**
     * Starts a tracking session and sends the enter ping, except once after a bitrate switch, when
     * skipTracking is consumed instead.
     */
    private fun reportLiveTvEnter() {
        if (skipTracking) {
            skipTracking = false
        } else {
            trackingProvider?.setSessionStart(System.currentTimeMillis())

            trackingPingPlay(
                "livetv",
                channelDetail?.id ?: "",
                channelDetail?.name ?: "",
                "",
                "",
                "",
                "",
                channelDetail?.vipPlan ?: "")
        }
    }

    /**
     * Sends the end ping with the current streamId; widevine is reported only for verimatrix
     * channels.
     */
    private fun reportLiveTvView() {
        trackingPingEnd(
            "livetv",
            channelDetail?.id ?: "",
            "",
            channelDetail?.name ?: "",
            streamId,
            if (channelDetail?.verimatrix == true) "widevine" else "",
            channelDetail?.vipPlan ?: "",
            "",
            "")
    }

    /**
     * Sends the playing ping with the same fields as the end ping.
     */
    private fun reportLiveTvStart() {
        trackingPingCycle(
            "livetv",
            channelDetail?.id ?: "",
            "",
            channelDetail?.name ?: "",
            streamId,
            if (channelDetail?.verimatrix == true) "widevine" else "",
            channelDetail?.vipPlan ?: "",
            "",
            ""
        )
    }

    /**
     * The pbs and pbr pings differ only in this first code; both carry streamId and the widevine
     * label for verimatrix channels.
     */
    private fun reportBufferStart() {
        trackingPingBuffer(
            "pbs",
            "livetv",
            channelDetail?.id ?: "",
            "",
            streamId,
            "",
            "buff",
            if (channelDetail?.verimatrix == true) "widevine" else ""
        )
    }

    private fun reportBufferEnd() {
        trackingPingBuffer(
            "pbr",
            "livetv",
            channelDetail?.id ?: "",
            "",
            streamId,
            "",
            "buff",
            if (channelDetail?.verimatrix == true) "widevine" else ""
        )
    }

    /**
     * Records the channel id in the activity's data bundle, then shows the login prompt, whose
     * retry runs doRetry.
     */
    fun processRequiredLogin(
        message: String,
        jsonData: String?,
        doRetry: () -> Unit
    ) {
        withChannelBundle {
            showRequiredLoginErrorInPlayer(
                message, jsonData,
                { doRetry() }, player
            )
        }
    }

    /**
     * Fills the tracking screen data for a channel chosen from a list. screenName reuses the name
     * captured by the first page view, and the category is fixed to struct. A content event is
     * sent only when channelAlphaAnalytic is true.
     */
    private fun updateTrackingData(
        channelAlphaAnalytic: Boolean,
        selectedChannelId: String,
        selectedChannelName: String,
        selectedCategoryId: String,
        selectedCategoryName: String
    ) {

        trackingProxy?.screenData?.screenName = trackingScreenName
        trackingProxy?.screenData?.screenPath = selectedCategoryName
        trackingProxy?.screenData?.screenPath2 = ""
        trackingProxy?.screenData?.screenValue = selectedCategoryId
        trackingProxy?.screenData?.screenCategory = "struct"

        if (channelAlphaAnalytic) {
            trackingContent(
                "livetv",
                selectedChannelId,
                "",
                selectedChannelName,
                "",
                "",
                "",
                ""
            )
        }
    }

    /**
     * Uses the parsed VIP payload. With a non-empty trailerUrl, the trailer plays and the shared
     * VIP handler runs; otherwise a VIP prompt is shown whose retry runs doRetry. Unparseable data
     * shows a generic error instead, and vipState is set afterwards in every case.
     */
    fun processRequiredVip(
        message: String,
        jsonData: String?,
        doRetry: () -> Unit
    ) {
        parseRequiredVip(jsonData, {
            if (it.trailerUrl.isNotEmpty()) {
                playStream(it.trailerUrl)
                onErrorRequiredVipUserFuncGeneral(message, jsonData ?: "", false)
            } else {
                showRequiredVipErrorInPlayer(
                    message, jsonData,
                    { doRetry() }, player
                )
            }
        }) {
            vipState = true
        }
    }

    /**
     * Parses on Dispatchers.Default in the view's lifecycle scope, so the work is cancelled when
     * the view is destroyed, then switches to the main thread for UI work. doAfter runs on both
     * the success and the error path. It needs an existing view, because viewLifecycleOwner throws
     * when there is none.
     */
    fun parseRequiredVip(jsonData: String?,
                                 doFunc: (RequiredVipResponse) -> Unit,
                                 doAfter: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val initTimeMillis = System.currentTimeMillis()

            val requiredVipResponse: RequiredVipResponse? = try {
                // Gson returns null for null input, which takes the same error path as a
                // JsonParseException.
                Gson().fromJson(jsonData, RequiredVipResponse::class.java)
            } catch (e: JsonParseException) {
                null
            }

            Log.d("APP-Timing",
                "Parse RequiredVipJson: ${System.currentTimeMillis() - initTimeMillis}")

            withContext(Dispatchers.Main) {
                if (requiredVipResponse != null) {
                    // The bundle from the activity's intent, if any, receives channelId,
                    // PackageType and PackageFromSource before doFunc runs.
                    val bundle = activity?.intent?.getBundleExtra("data")
                    bundle?.putString("channelId", hboPlayerTvViewModel.channelId ?: "")
                    bundle?.putString("PackageType", requiredVipResponse.requireVipPlan)
                    bundle?.putString("PackageFromSource", "play")

                    doFunc(requiredVipResponse)
                } else {
                    // The retry refreshes the live stream at the current bitrateIndex.
                    showErrorInPlayer(
                        "L\u1ed7i x\u1eed l\u00fd d\u1eef li\u1ec7u VIP", {
                            refreshTokenStreamHBO(
                                hboPlayerTvViewModel.channelId ?: "",
                                channelDetail?.streams?.get(bitrateIndex)?.id ?: ""
                            )
                        },
                        player)
                }
                doAfter()
            }
        }
    }

    /**
     * Writes the current channel id into the activity's data bundle when that bundle exists;
     * function runs either way.
     */
    fun withChannelBundle(function: () -> Unit) {
        activity?.intent?.getBundleExtra("data")?.putString(
            "channelId",
            hboPlayerTvViewModel.channelId ?: ""
        )
        function()
    }

    /**
     * Plays a schedule programme. On server data or unchanged server data, it sets streamId to the
     * programme's stream id and plays the returned URL. Errors retry this call with the same ids.
     */
    fun loadScheduleOfChannelStream(scheduleOfChannelId: String, scheduleOfChannelStreamId: String) {
        val renderOnSuccessFunc = { url: String ->
            streamId = scheduleOfChannelStreamId
            playStream(url)
        }

        val initTimeMillis = System.currentTimeMillis()

        hboPlayerTvViewModel.fetchScheduleOfStream(
            scheduleOfChannelId,
            scheduleOfChannelStreamId,
            { streamResponse ->
                streamResponse.observe(this, Observer {
                    ResourceProxy(it,
                        onErrorFunc = { message ->
                            showErrorInPlayer(message, {
                                loadScheduleOfChannelStream(scheduleOfChannelId, scheduleOfChannelStreamId)
                            }, player)
                        },
                        onErrorRequiredLoginFunc = { message, jsonData ->
                            processRequiredLogin(message, jsonData) {
                                loadScheduleOfChannelStream(scheduleOfChannelId, scheduleOfChannelStreamId)
                            }
                        },
                        onErrorRequiredVipUserFunc = { message, jsonData ->
                            processRequiredVip(message, jsonData) {
                                loadScheduleOfChannelStream(scheduleOfChannelId, scheduleOfChannelStreamId)
                            }
                        },
                        onLoadingFunc = {},
                        onFastAccessDataFunc = {},
                        onCachedDataFunc = {},
                        onServerDataFunc = { data ->
                            renderOnSuccessFunc(data.url)
                            Log.d("APP-Timing",
                                "Time onServerDataFunc getScheduleOfChannelStream: ${System.currentTimeMillis() - initTimeMillis}, $this")
                        },
                        onServerDataNotChangeFunc = { data ->
                            renderOnSuccessFunc(data.url)
                            Log.d("APP-Timing",
                                "Time onServerDataNotChangeFunc getScheduleOfChannelStream: ${System.currentTimeMillis() - initTimeMillis}, $this")
                        }).dispatch()
                })
            },
            this)
    }

    /**
     * Fetches a fresh URL for a live stream and plays it. The player is paused before the request,
     * and an empty URL is skipped, so playback then stays paused. Plain errors go through
     * retryStreamBeforeShowError with the error prompt as fallback; login and VIP errors retry
     * after their handling.
     */
    fun refreshTokenStreamHBO(channelId: String, streamId: String) {
        val renderOnSuccessFunc = { url: String ->
            this.streamId = streamId
            playStream(url)
        }
        val renderOnDataFunc = { data: String ->
            if (data.isNotEmpty()) {
                renderOnSuccessFunc(data)
            }
        }

        mediaControlView?.applyBandwidthText()
        mediaControlView?.applyBitrateText()

        val initTimeMillis = System.currentTimeMillis()

        player?.pause()

        hboPlayerTvViewModel.fetchStream(
            channelId,
            streamId,
            { streamResponse ->
                streamResponse.observe(this, Observer {
                    ResourceProxy(it,
                        onErrorFunc = { message ->
                            retryStreamBeforeShowError({ refreshTokenStreamHBO(channelId, streamId) }, {
                                showErrorInPlayer(message, {
                                    refreshTokenStreamHBO(channelId, streamId)
                                }, player)
                            }, player)
                        },
                        onErrorRequiredLoginFunc = { message, jsonData ->
                            processRequiredLogin(message, jsonData) {
                                refreshTokenStreamHBO(channelId, streamId)
                            }
                        },
                        onErrorRequiredVipUserFunc = { message, jsonData ->
                            processRequiredVip(message, jsonData) {
                                refreshTokenStreamHBO(channelId, streamId)
                            }
                        },
                        onLoadingFunc = {},
                        onFastAccessDataFunc = {},
                        onCachedDataFunc = {},
                        onServerDataFunc = { data ->
                            Log.d("APP-Timing",
                                "Time onServerDataFunc refreshTokenStreamHBO: ${
                                    System.currentTimeMillis().minus(initTimeMillis)}, $data, $this")
                            renderOnDataFunc(data.data.url)
                        },
                        onServerDataNotChangeFunc = { data ->
                            Log.d("APP-Timing",
                                "Time onServerDataNotChangeFunc refreshTokenStreamHBO: ${
                                    System.currentTimeMillis().minus(initTimeMillis)}, $this")
                            renderOnDataFunc(data.data.url)
                        }).dispatch()
                })
            },
            this)
    }

    /**
     * Sends one error report. Success dismisses and clears the dialog if one is still held; every
     * error kind, including login and VIP, shows the message with a retry of the same report.
     */
    fun createReportError(channelId: String, channelName: String, streamId: String, reason: String, detail: String) {
        val renderOnSuccessFunc = { _: CreateReportErrorResponse ->
            reportErrorDialog?.dismiss()
            reportErrorDialog = null
        }
        val renderOnFailureFunc = { message: String ->
            showErrorInPlayer(message, {
                createReportError(channelId,
                    channelName, streamId, reason, detail)
            }, player)
        }

        hboPlayerTvViewModel.createReportError(channelId,
            channelName, streamId, reason, detail, { createReportErrorResponse ->
                createReportErrorResponse.observe(this, Observer {
                    ResourceProxy(it,
                        onErrorFunc = {
                            renderOnFailureFunc(it)
                        },
                        onErrorRequiredLoginFunc = { mesage: String, _: String? ->
                            renderOnFailureFunc(mesage)
                        },
                        onErrorRequiredVipUserFunc = { message: String, _: String ->
                            renderOnFailureFunc(message)
                        },
                        onCachedDataFunc = {},
                        onLoadingFunc = {},
                        onFastAccessDataFunc = {},
                        onServerDataNotChangeFunc = {},
                        onServerDataFunc = {
                            renderOnSuccessFunc(it)
                        }
                    ).dispatch()
                })
            }, this)
    }

    companion object
}
