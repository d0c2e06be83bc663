/*
 * Fetches a list of timed logo placements for the playing content and shows each one in a
 * LogoInStreamContainer when playback reaches its start time. requestLogoInstream stores the
 * request parameters, and requestDelivery observes the network LiveData; a successful body is
 * filtered, sorted and handed to Util for media preparation. Player callbacks toggle
 * isPlayerPlaying and cancel or reschedule a main-looper start runnable, while a second runnable
 * hides the logo after its duration and then picks the next entry. Without a container set through
 * setLogoInstreamContainer, the request reports a player size of 0 and nothing is drawn.
 */
package com.pelrovik.ads.logo_instream

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.pelrovik.ads.logo_instream.model.AdsParams
import com.pelrovik.ads.logo_instream.model.PlatformType
import com.pelrovik.ads.logo_instream.model.response.TimeStamp
import com.pelrovik.ads.logo_instream.network.ApiResponse
import com.pelrovik.ads.logo_instream.network.RetrofitProxy
import com.pelrovik.ads.logo_instream.network.TrackingProxy
import com.pelrovik.ads.logo_instream.ui.LogoInStreamContainer
import com.pelrovik.ads.logo_instream.utils.Constants
import com.pelrovik.ads.logo_instream.utils.DataTest
import com.pelrovik.ads.logo_instream.utils.LoggerUtil
import com.pelrovik.ads.logo_instream.utils.Util
import com.pelrovik.ads.logo_instream.utils.callback.OnContainerSizeChangedListener
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * Each instance keeps its own schedule state. The context supplies resources, the ads tag and the
 * network proxies, and the platform string selects platformType once in init.
 */
class LogoInStreamController(private val applicationContext: Context, private val platform: String) :
    ContentPlayerActionListener, ContentPlayerListener {

    /**
     * The owner is used both to observe the response LiveData and to remove those observers; while
     * it is null, requestDelivery sends nothing.
     */
    private var lifeCycleOwner: LifecycleOwner? = null
    private var logoInStreamContainer: LogoInStreamContainer? = null
    lateinit var platformType: PlatformType
    var logoInStreamListener: LogoInStreamListener? = null
    var interactiveButtonCallback: LogoControlCallBack? = null
    private var adsParams: AdsParams? = null
    /**
     * This stream is replaced on every delivery, after the previous observers are removed, so only
     * the newest response updates the list.
     */
    private var liveDataAdsResponse: LiveData<ApiResponse<ArrayList<TimeStamp>>>? = null
    /**
     * This flag gates automatic rescheduling: processListMedias, stopCurrentTimeStamp and
     * onContentEndBuffering call startLogoInstream only while it is true.
     */
    private var isPlayerPlaying: Boolean = false
    /**
     * Holds valid timestamps sorted by start second. Each entry is removed once it has been shown,
     * and null means nothing is loaded or the list was cleared.
     */
    private var currentListTimeStamp: ArrayList<TimeStamp>? = null
    /**
     * Set by startLogoInstream; the start runnable reads this field when it runs, not when it is
     * posted.
     */
    private var currentChosenTimeStamp: TimeStamp? = null
    var playerContentCallback: PlayerContentCallback? = null
    /**
     * Seeded from the context in init and later changed only to portrait or landscape by
     * configLogoInstreamChangeOrientation.
     */
    private var configOrientation: Int = Configuration.ORIENTATION_PORTRAIT
    var scaleAdsViewListener: ScaleAdsViewListener? = null

    /**
     * Both handlers use the main looper, so start and stop runs happen on the same thread as the
     * LiveData observer, and removeCallbacks can cancel a pending run before it starts.
     */
    private val handlerStartLogoInstream: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val runnableStartLogoInstream: Runnable by lazy { Runnable { startCurrentTimeStamp(currentChosenTimeStamp) } }
    private val handlerStopLogoInstream: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val runnableStopLogoInstream: Runnable by lazy { Runnable { stopCurrentTimeStamp() } }

    init {
        configOrientation = applicationContext.resources.configuration.orientation
        // Substrings are tested in order and the first match wins, so specific names come before
        // their prefixes: "androidtvboxsei21" maps to BOX2021SEI because it is checked before
        // "androidtvboxsei", and both are checked before the plain "androidtvbox" that yields
        // BOX2019.
        platformType = when {
            platform.lowercase(Locale.getDefault()).contains("sdmcbox") -> {
                PlatformType.BOX2018
            }
            platform.lowercase(Locale.getDefault()).contains("androidtvboxsdmc") -> {
                PlatformType.BOX2020SDMC
            }
            platform.lowercase(Locale.getDefault()).contains("androidtvboxsei21") -> {
                PlatformType.BOX2021SEI
            }
            platform.lowercase(Locale.getDefault()).contains("boxott") -> {
                PlatformType.BOX2021SEI
            }
            platform.lowercase(Locale.getDefault()).contains("androidtvboxsei") -> {
                PlatformType.BOX2020SEI
            }
            platform.lowercase(Locale.getDefault()).contains("androidtvbox") -> {
                PlatformType.BOX2019
            }
            else -> {
                // Any platform string that matches none of the substrings falls back to SMARTTV.
                PlatformType.SMARTTV
            }
        }
    }

    /**
     * Parses the bundled JSON from DataTest on the main looper and feeds it through the same
     * success path as a network response, bypassing requestDelivery.
     */
    private fun fakeRequestDelivery() {
        Handler(Looper.getMainLooper()).post {
            val type = object : TypeToken<ArrayList<TimeStamp>>() {}.type
            val response = Util.jsonToObject<ArrayList<TimeStamp>>(DataTest.INSTANCE.jsonBodyTwoTimeStamp, type)
            onRequestLogoInStreamSuccess(response)
        }
    }

    private fun initTestParams(): AdsParams {
        return AdsParams()
    }

    /**
     * A failed response drops the list, so later startLogoInstream calls return without scheduling
     * until a successful response arrives.
     */
    private fun onRequestLogoInStreamError() {
        currentListTimeStamp = null
    }

    private fun onRequestLogoInStreamSuccess(responseBody: ArrayList<TimeStamp>?) {
        // A null body clears the list in the same way as an error and triggers no media
        // processing.
        if (responseBody == null) {
            currentListTimeStamp = null
        } else {
            // Converts seconds to millis and keeps only timestamps with a positive start and duration
            val validList = ArrayList(responseBody.filter {
                // The filter lambda also mutates each TimeStamp, so rejected entries get their
                // millisecond fields too; a start of 5 seconds becomes 5000, and a missing value
                // becomes -1.
                it.timeStampInMillis =
                    if (it.timeStampInSecond != null) (it.timeStampInSecond!! * 1000).toLong() else -1L
                it.durationInMillis =
                    if (it.durationInSecond != null) (it.durationInSecond!! * 1000).toLong() else -1L
                // Elvis binds tighter than >, so a missing value becomes -1 and the entry is
                // dropped; an entry at 5 s lasting 3 s passes.
                it.durationInSecond ?: -1 > 0 && it.timeStampInSecond ?: -1 > 0
            }.sortedBy { it.timeStampInSecond })
            currentListTimeStamp = validList
            LoggerUtil.v(LoggerUtil.DEFAULT_TAG, "onRequestLogoInStreamSuccess: $currentListTimeStamp", true)
            // Medias are prepared before any schedule is made; processListMedias then schedules
            // from the current position if the player is playing.
            processListMedias(true)
        }
    }

    /**
     * For each timestamp, only medias with a positive size ratio and value that still lack a
     * dimension, a full-screen dimension or a bitmap go to Util, together with the container and
     * orientation; safeProcess is forwarded unchanged.
     */
    private fun processListMedias(safeProcess: Boolean = true) {
        currentListTimeStamp?.forEach {
            // Only medias with valid metadata that are not fully prepared yet are processed
            Util.processListMedias(applicationContext, it.listMedias?.filter { media ->
                with(Util) {
                    isGreaterThan(media.initialInfo?.size?.ratio, 0f) && isGreaterThan(media.initialInfo?.size?.value, 0)
                            && (media.mediaWidth <= 0 || media.mediaHeight <= 0 || media.mediaBitmap == null || media.mediaWidthFullScreen <= 0 || media.mediaHeightFullScreen <= 0)
                }
            }, safeProcess, logoInStreamContainer, configOrientation)
        }
        // The player's reported position is used here; a null position becomes -1, which
        // startLogoInstream rejects.
        if (isPlayerPlaying) {
            playerContentCallback?.let { startLogoInstream(it.getVideoCurrentPosition() ?: -1L) }
        }
    }

    /**
     * The request runs on a later main-looper message, after the caller's current work has
     * finished.
     */
    private fun requestDelivery() {
        Handler(Looper.getMainLooper()).post {
            val adsTag = Util.buildAdsTag(applicationContext, adsParams)
            LoggerUtil.d(LoggerUtil.DEFAULT_TAG, "requestDelivery: $adsTag")
            // An empty tag or a missing owner sends nothing and leaves the previous list and
            // observers in place.
            if (adsTag.isNotEmpty() && lifeCycleOwner != null) {
                liveDataAdsResponse?.removeObservers(lifeCycleOwner!!)
                liveDataAdsResponse =
                    RetrofitProxy.getInstance(applicationContext).retrofitService?.getAdsInfo(adsTag)
                liveDataAdsResponse?.observe(lifeCycleOwner!!) {
                    // Null emissions are ignored; a non-successful response clears the list.
                    if (it != null) {
                        LoggerUtil.d("tamlog", "liveDataAdsResponse: $it", true)
                        if (it.isSuccessful) {
                            onRequestLogoInStreamSuccess(it.body)
                        } else {
                            onRequestLogoInStreamError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs from the start runnable: it validates the entry, wires the click handlers, shows the
     * logo, removes the entry from the list and schedules its stop.
     */
    private fun startCurrentTimeStamp(currentTimeStamp: TimeStamp?) {
        if (currentTimeStamp == null) {
            LoggerUtil.v(
                LoggerUtil.DEFAULT_TAG,
                "startTimeStamp at ${currentTimeStamp?.timeStampInSecond} error because timestamp not defined"
            )
            return
        }
        // Each media must already have a bitmap; otherwise error code 20 goes to the entry's error
        // tracking. This early return, like the ones before and after it, leaves the entry in the
        // list and schedules no stop.
        if (currentTimeStamp.listMedias?.firstOrNull { it.mediaBitmap == null } != null) {
            LoggerUtil.e(
                LoggerUtil.DEFAULT_TAG,
                "startTimeStamp at ${currentTimeStamp.timeStampInSecond} error because media not downloaded complete "
            )
            TrackingProxy.trackingError(
                RetrofitProxy.getInstance(applicationContext),
                currentTimeStamp.listTracking?.error,
                20
            )
            return
        }
        // A media without an animation list, or with any animation outside the defined list, is rejected
        if (currentTimeStamp.listMedias?.firstOrNull { media ->
                media.listAnimationResponses?.any { it?.type == null || !Constants.INSTANCE.getANIMATION_LIST_DEFINED().contains(it.type) } != false
            } != null) {
            LoggerUtil.e(
                LoggerUtil.DEFAULT_TAG,
                "startTimeStamp at ${currentTimeStamp.timeStampInSecond} error because have animation not defined"
            )
            // Code 30 marks animation failures, as 20 marks missing bitmaps; a null media list
            // passes both checks.
            TrackingProxy.trackingError(
                RetrofitProxy.getInstance(applicationContext),
                currentTimeStamp.listTracking?.error,
                30
            )
            return
        }
        LoggerUtil.i(LoggerUtil.DEFAULT_TAG, "startTimeStamp at ${currentTimeStamp.timeStampInSecond} success")
        // The handler captures this entry: an interactive value wins and is sent as its string,
        // otherwise the landing page is sent with false. With neither set, a click only logs.
        logoInStreamContainer?.onLogoMediaClickCallback = android.view.View.OnClickListener {
            LoggerUtil.e(
                LoggerUtil.DEFAULT_TAG,
                "onClick $it, logoInStreamListener $logoInStreamListener",
                true
            )
            if (currentTimeStamp.iteractive != null) {
                currentTimeStamp.iteractive?.let {
                    logoInStreamListener?.onLogoClickedInteractive(it.toString())
                }
            } else {
                currentTimeStamp.landingPage?.let { logoInStreamListener?.onLogoClicked(it, false) }
            }
        }
        logoInStreamContainer?.onInteractiveButtonCallback = interactiveButtonCallback
        logoInStreamContainer?.startLogoAtTimeStamp(currentTimeStamp)
        // Both show events can fire for one entry when it has an interactive value and at least
        // one media.
        if (currentTimeStamp.iteractive != null) {
            logoInStreamListener?.onLogoShow(LogoInStreamType.INTERACTIVE)
        }
        if (currentTimeStamp.listMedias != null && currentTimeStamp.listMedias!!.isNotEmpty()) {
            logoInStreamListener?.onLogoShow(LogoInStreamType.MEDIA)
        }
        // Button focus follows the scale listener's current answer through setScaleViewStatus.
        scaleAdsViewListener?.let { setScaleViewStatus(it.onScaleAdsViewShowChange()) }

        // Removing the shown entry keeps startLogoInstream from picking it again when the stop
        // runnable chains to the next one, even if its window still covers the position.
        currentListTimeStamp?.remove(currentTimeStamp)
        handlerStopLogoInstream.removeCallbacks(runnableStopLogoInstream)
        // Any earlier pending stop is cancelled, so one stop is pending at a time and it fires
        // durationInMillis after this logo starts.
        handlerStopLogoInstream.postDelayed(runnableStopLogoInstream, currentTimeStamp.durationInMillis)
    }

    /**
     * The stop runnable calls this with safeProcess true, so it chains to the next entry at the
     * current position; end, error and explicit stop pass false. onLogoHide fires only when the
     * chosen entry is interactive.
     */
    private fun stopCurrentTimeStamp(safeProcess: Boolean = true) {
        logoInStreamContainer?.onLogoMediaClickCallback = null
        if (currentChosenTimeStamp?.iteractive != null) {
            logoInStreamListener?.onLogoHide()
        }
        logoInStreamContainer?.stop()
        if (safeProcess && isPlayerPlaying) {
            playerContentCallback?.let { startLogoInstream(it.getVideoCurrentPosition() ?: -1L) }
        }
    }

    /**
     * Pausing cancels only the pending start; a logo already showing keeps its pending stop.
     */
    override fun onActionPause(position: Long?) {
        LoggerUtil.d(LoggerUtil.DEFAULT_TAG, "onPause $position")
        isPlayerPlaying = false
        handlerStartLogoInstream.removeCallbacks(runnableStartLogoInstream)

    }

    override fun onActionResume(position: Long?) {
        LoggerUtil.d(LoggerUtil.DEFAULT_TAG, "onResume $position")
        isPlayerPlaying = true
        startLogoInstream(position ?: -1L)
    }

    /**
     * A seek cancels the pending start without rescheduling; a new schedule comes from a later
     * resume, end of buffering or direct startLogoInstream call.
     */
    override fun onActionSeek(position: Long?) {
        LoggerUtil.d(LoggerUtil.DEFAULT_TAG, "onSeek $position")
        handlerStartLogoInstream.removeCallbacks(runnableStartLogoInstream)

    }

    /**
     * Ending content hides the logo without chaining to the next entry; the loaded list is kept.
     */
    override fun onContentEnd() {
        LoggerUtil.d(LoggerUtil.DEFAULT_TAG, "onContentEnd")
        isPlayerPlaying = false
        handlerStartLogoInstream.removeCallbacks(runnableStartLogoInstream)
        stopCurrentTimeStamp(false)
    }

    override fun onContentEndBuffering(position: Long?) {
        LoggerUtil.v(LoggerUtil.DEFAULT_TAG, "onContentEndBuffering $position")
        if (isPlayerPlaying) {
            startLogoInstream(position ?: -1L)
        }
    }

    /**
     * An error stops the logo in the same way as onContentEnd and keeps the list.
     */
    override fun onContentError(errorCode: String?, description: String?, extraCode: Int) {
        LoggerUtil.e(LoggerUtil.DEFAULT_TAG, "onContentError $errorCode - $description - $extraCode")
        isPlayerPlaying = false
        handlerStartLogoInstream.removeCallbacks(runnableStartLogoInstream)
        stopCurrentTimeStamp(false)
    }

    override fun onContentPrepareToStop() {
        LoggerUtil.w(LoggerUtil.DEFAULT_TAG, "onContentPrepareToStop")
    }

    /**
     * This marks the player as playing without scheduling; a schedule starts with the next resume,
     * end of buffering or processed list.
     */
    override fun onContentPrepared(position: Long?) {
        LoggerUtil.d(LoggerUtil.DEFAULT_TAG, "onContentPrepared $position")
        isPlayerPlaying = true

    }

    /**
     * The pending start is cancelled while buffering, and onContentEndBuffering reschedules from
     * the new position.
     */
    override fun onContentStartBuffering(position: Long?) {
        LoggerUtil.i(LoggerUtil.DEFAULT_TAG, "onContentStartBuffering $position")
        handlerStartLogoInstream.removeCallbacks(runnableStartLogoInstream)
    }

    /**
     * Stores the playing flag and the owner, then builds AdsParams; player width and height come
     * from the container and are 0 when none is set. The delivery itself happens on a later
     * main-looper message.
     */
    fun requestLogoInstream(
        lifeCycleOwner: LifecycleOwner,
        uuid: String,
        webUrl: String,
        loginStatus: Boolean,
        userType: String,
        versionApp: String,
        userId: String,
        macAddress: String,
        deviceTypeName: String,
        isPlayerPlaying: Boolean = false,
        pageId: String,
        profileId: String,
        profileType: String,
        categoriesId: String,
        contentId: String
    ) {
        Log.e(LoggerUtil.DEFAULT_TAG, "Logo InStream")
        this.isPlayerPlaying = isPlayerPlaying
        this.lifeCycleOwner = lifeCycleOwner
        adsParams = AdsParams(
            uuid = uuid,
            playerWidth = logoInStreamContainer?.width ?: 0,
            playerHeight = logoInStreamContainer?.height ?: 0,
            screenWidth = applicationContext.resources.displayMetrics.widthPixels,
            screenHeight = applicationContext.resources.displayMetrics.heightPixels,
            webUrl = webUrl,
            isUseData = loginStatus,
            userType = userType,
            appVersion = versionApp,
            userId = userId,
            platform = this.platform,
            platformType = platformType,
            macAddress = macAddress,
            deviceTypeName = deviceTypeName,
            pageId = pageId,
            profileId = profileId,
            profileType = profileType,
            categoriesId = categoriesId,
            contentId = contentId
        )
        requestDelivery()
    }

    /**
     * The size listener re-prepares medias with safeProcess false whenever the container reports a
     * positive size, and that call also reschedules if the player is playing.
     */
    fun setLogoInStreamContainer(logoInStreamContainer: LogoInStreamContainer?) {
        this.logoInStreamContainer = logoInStreamContainer
        logoInStreamContainer?.configOrientation = configOrientation
        logoInStreamContainer?.onContainerSizeChangedListener = object : OnContainerSizeChangedListener {
            override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
                LoggerUtil.e(
                    LoggerUtil.DEFAULT_TAG,
                    "Controller onContainerSizeChangedListener new: ($w-$h) old: ($oldW-$oldH)", true
                )
                if (w > 0 && h > 0) {
                    processListMedias(false)
                }
            }
        }
    }

    /**
     * True clears the container's button focus; false restores it through updateButtonFocus.
     */
    fun setScaleViewStatus(status: Boolean) {
        Log.d("FADS_Logo", "LogoInStreamController:setScaleViewStatus: $status")
        if (status) {
            logoInStreamContainer?.clearButtonFocus()
        } else {
            logoInStreamContainer?.updateButtonFocus()
        }

    }

    /**
     * Cancels any pending start, then picks at most one entry. With entries at 5000 ms lasting
     * 3000 and at 20000 ms, position 6000 starts the first at once, while 9000 skips the first
     * (9000 − 5000 > 3000) and schedules the second in 11000 ms.
     */
    fun startLogoInstream(position: Long) {
        LoggerUtil.d(LoggerUtil.DEFAULT_TAG, "startLogoInstream call at position: $position")
        handlerStartLogoInstream.removeCallbacks(runnableStartLogoInstream)
        if (position < 0) {
            LoggerUtil.w(LoggerUtil.DEFAULT_TAG, "startLogoInstream call when contentPosition < 0: $position")
            return
        } else if (currentListTimeStamp != null) {
            // While a logo is showing, nothing is scheduled; the stop runnable's chained call
            // picks the next entry.
            if (logoInStreamContainer?.isShowing() == true) {
                LoggerUtil.w(
                    LoggerUtil.DEFAULT_TAG,
                    "startLogoInstream call at $position when other logo at timeStamp ${currentChosenTimeStamp?.timeStampInSecond} are showing"
                )
                return
            }
            currentChosenTimeStamp = null
            currentListTimeStamp?.forEachIndexed { index, timeStampInfo ->
                if (position < timeStampInfo.timeStampInMillis) {
                    LoggerUtil.i(
                        LoggerUtil.DEFAULT_TAG,
                        "startLogoInstream chose timeStamp at index-$index timeStamp-${timeStampInfo.timeStampInSecond} \n"
                    )
                    LoggerUtil.i(
                        LoggerUtil.DEFAULT_TAG,
                        "startLogoInstream chose timeStamp at index-$index timeStamp-${timeStampInfo.timeStampInSecond} \ntimeStampInfo: $timeStampInfo",
                        true
                    )
                    val startInMillisecond = timeStampInfo.timeStampInMillis - position
                    currentChosenTimeStamp = timeStampInfo
                    handlerStartLogoInstream.postDelayed(runnableStartLogoInstream, startInMillisecond)
                    return
                } else {
                    // An entry is skipped only when the position is past its end. A position equal
                    // to its start, or exactly at its end, still starts it at once.
                    if (position > timeStampInfo.timeStampInMillis && position - timeStampInfo.timeStampInMillis > timeStampInfo.durationInMillis) {
                        LoggerUtil.e(
                            LoggerUtil.DEFAULT_TAG,
                            "ignore timestamp at index-$index timestamp-${timeStampInfo.timeStampInSecond} because it already pass"
                        )
                    } else {
                        currentChosenTimeStamp = timeStampInfo
                        LoggerUtil.v(
                            LoggerUtil.DEFAULT_TAG,
                            "startLogoInstream at index-$index timestamp-${timeStampInfo.timeStampInSecond} because it still in offset"
                        )
                        handlerStartLogoInstream.post(runnableStartLogoInstream)
                        return
                    }
                }
            }
        } else if (currentListTimeStamp == null) {
            LoggerUtil.w(
                LoggerUtil.DEFAULT_TAG,
                "startLogoInstream call when currentListTimeStamp == null: $position"
            )
            return
        }
    }

    /**
     * Stops without chaining, cancels the pending start, drops the list and the chosen entry and
     * stops observing. The pending stop runnable is kept; if it fires later, its chained call
     * returns because the list is null.
     */
    fun stopLogoInstream() {
        stopCurrentTimeStamp(false)
        handlerStartLogoInstream.removeCallbacks(runnableStartLogoInstream)
        currentListTimeStamp = null
        currentChosenTimeStamp = null
        if (lifeCycleOwner != null) {
            liveDataAdsResponse?.removeObservers(lifeCycleOwner!!)
        }
    }

    fun clickCurrentLogo() {
        logoInStreamContainer?.clickCurrentLogo()
    }

    fun isLogoShow(): Boolean {
        return logoInStreamContainer?.isShowing() ?: false
    }

    /**
     * Only portrait and landscape are handled. Medias are re-prepared and the container is
     * updated, then stopLogoInstream clears the list, so logos appear again only after a new
     * requestLogoInstream.
     */
    fun configLogoInstreamChangeOrientation(configuration: Configuration) {
        when (configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_PORTRAIT -> {
                configOrientation = configuration.orientation
                processListMedias()
                logoInStreamContainer?.configLogoInstreamChangeOrientation(configuration)
                stopLogoInstream()
            }
        }
    }

    /**
     * Cancels both runnables and the observers and drops the container and owner, while the list
     * is kept. requestDelivery then sends nothing until requestLogoInstream supplies an owner
     * again.
     */
    fun destroyLogoInstream() {
        handlerStartLogoInstream.removeCallbacks(runnableStartLogoInstream)
        handlerStopLogoInstream.removeCallbacks(runnableStopLogoInstream)
        lifeCycleOwner?.let { liveDataAdsResponse?.removeObservers(it) }
        logoInStreamContainer = null
        lifeCycleOwner = null
    }

}
