/*
 * Turns live-event playback callbacks into tracking log records. The hosting screen first
 * registers a RefreshInforEvent through updateRefreshInforEvent. The behaviorFor… hooks,
 * resumeTracking and stopTracking then compare the playback id with the event detail id to decide
 * whether a start, first frame or ping is due, and they route into postPlayerEvent.
 * postPlayerEvent checks shouldTrackEvent, updates session state, builds an IptvInfor from the
 * get… helpers and sends it, in some cases only after a timing check passes. It then clears
 * per-type state through resetStateOnEvent. Camera, sport-interactive and enter-detail state is
 * cached in fields between calls.
 */
package com.valrato.modules.tv.event.tracking

import com.valrato.modules.domain.model.event.ContentEvent
import com.valrato.modules.domain.model.user.UserPlaybackLive
import com.valrato.modules.domain.model.user.UserProfile
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tracking.model.AppInfor
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tracking.model.IptvInfor
import com.valrato.modules.tracking.model.PlaybackInfor
import com.valrato.modules.tv.createIssueId
import com.valrato.modules.tv.event.EventPlayerFragment
import com.valrato.modules.tv.live.view.EventViewModel
import com.valrato.modules.tv.proxy.PlayerTrackingProxy
import com.valrato.modules.util.fplay.platform.Box
import java.util.concurrent.TimeUnit

/**
 * Timers, flags and cached values such as cachedScreen, errorMessage, isLandingPage and
 * cachedSubMenuId are inherited from PlayerTrackingProxy, and this class reads and resets them
 * around each event.
 */
class EventTrackingProxy : PlayerTrackingProxy() {

    /**
     * Supplies the player, playback, profile and event detail that every record is built from. It
     * is null until updateRefreshInforEvent runs, and most methods return without doing anything
     * while it is null.
     */
    private var refreshInforEvent : RefreshInforEvent? = null

    /**
     * When set, stopTracking keeps the current playing session instead of resetting it, then
     * clears this flag, so it applies to a single stop.
     */
    private var keepPlayingSessionFlag : Boolean = false

    /**
     * Stops sendTrackingEnterDetailEvent from sending more than once. Only
     * resetIsSendLogEnterDetail clears it, and that is also called on PLAYBACK_END_EVENT.
     */
    private var enterDetailSent : Boolean = false

    /**
     * If this equals "ChangeLiveshow", SPORT_INTERACTIVE records use the change-liveshow name and
     * detail. Any other value is still reported as that event's screen.
     */
    private var sportInteractiveMenuSelected : String = ""
    /**
     * Reported as the item name of SPORT_INTERACTIVE records only while the selected menu is
     * "ChangeLiveshow".
     */
    private var sportInteractiveNextEvent : String = ""

    /**
     * Reported as both screen and item name of camera-switch records. It is set by
     * behaviorForSelectOtherCam.
     */
    private var camTitle : String = ""
    /**
     * The camera the user asked for. behaviorForGetStreamPlay and behaviorForPlayerReady compare
     * it with the playing camId to detect a switch whose first frame is still pending.
     */
    private var camId : String = ""

    /**
     * Stays true until the first frame of the initial stream. After that, first-frame records on a
     * multi-camera event are named "MultiCamLoad" instead of "Initial".
     */
    private var multicamInitialStream : Boolean = true

    /**
     * Each call is made again whenever a record is built, so records reflect the host's current
     * state. trackingProxy, trackingInfor, isPreviewVideo, isFromCast, platform and
     * videoCodecManager come from the BaseInforEvent supertype.
     */
    interface RefreshInforEvent : PlayerTrackingProxy.BaseInforEvent {
        fun userPlayback() : UserPlaybackLive?
        fun userProfile() : UserProfile?
        fun player() : PlayerFacade?
        fun streamProvider() : EventPlayerFragment.StreamProvider?
        fun viewModel() : EventViewModel
        fun tvLiveDetail() : ContentEvent?
    }

    /**
     * Replaces any earlier provider. Tracking calls made before this do nothing.
     */
    fun updateRefreshInforEvent(refreshInforEvent : RefreshInforEvent) {
        this.refreshInforEvent = refreshInforEvent
    }
    /**
     * Returns false when no provider is registered or the detail is null, not only when the event
     * lacks multiple cameras.
     */
    fun isMultiCam() : Boolean {
        return refreshInforEvent?.tvLiveDetail()?.hasMultiCam == true
    }

    fun updateMulticamInitialStream(value : Boolean) {
        multicamInitialStream = value
    }
    fun updateKeepPlayingSession(value : Boolean) {
        keepPlayingSessionFlag = value
    }

    private fun keepPlayingSession() : Boolean {
        return keepPlayingSessionFlag
    }

    /**
     * Passes the current trackingInfor, which is null while no provider is registered, to the
     * inherited overload.
     */
    private fun resetPlayingSession(immediately : Boolean = false) {
        resetPlayingSession(refreshInforEvent?.trackingInfor(), immediately)
    }

    /**
     * Clears the QoE timers and the retry, DRM-key, standby, manual-resolution and first-load
     * flags, so the next link load is measured from scratch. This runs when the user switches
     * camera.
     */
    private fun resetWhenGetLinkToPlay() {
        resetTimeCalculatorQoe()
        resetIsRetryPlayer()
        resetGetDrmKeyStatus()
        resetStandByDevice()
        resetChangeResolutionManual()
        resetIsSendFirstLoadEvent()
    }

    /**
     * Both timers start when the URL is prepared. behaviorForPlayerReady resets the key timer, and
     * the first frame resets the bind-and-play timer.
     */
    private fun updateTimePlayerPrepare() {
        updateTimeBeginGetKey()
        updateTimeBindAndPlayPlayer()
    }

    /**
     * Runs at the end of postPlayerEvent, after the record is built. The sent record therefore
     * still carries the timers and flags cleared here; for example, a first-frame record reports
     * click-to-play time before resetTimeClickToPlay runs.
     */
    fun resetStateOnEvent(value : IptvInfor.Type) {
        when (value) {
            IptvInfor.Type.PLAYBACK_EVENT_FIRST_FRAME -> {
                resetTimeBindAndPlayPlayer()
                resetTimeClickToPlay()
                // After this, later first-frame records on a multi-camera event are named
                // "MultiCamLoad".
                if (multicamInitialStream) updateMulticamInitialStream(false)
                resetIsPlayer403AndRetry()
            }
            IptvInfor.Type.PLAYBACK_EVENT_SELECT_VIEW_IN_MULTI_CAM,
            IptvInfor.Type.CHANGE_AUDIO -> {
                resetLandingPage()
            }
            IptvInfor.Type.END_BUFFERING -> {
                resetTimeEventStartBuffering()
            }
            IptvInfor.Type.ERROR,
            IptvInfor.Type.ERROR_DEBUG -> {
                resetErrorMessage()
            }
            // Clearing the started flag lets the next PLAYBACK_START_EVENT pass shouldTrackEvent.
            // Clearing the enter-detail flag lets that log be sent again for the next detail.
            IptvInfor.Type.PLAYBACK_END_EVENT -> {
                updateStatedSession(false)
                resetChangeResolutionManual()
                resetTimeCalculatorQoe()
                resetIsSendLogEnterDetail()
                resetCachePosition()
                resetIsSendFirstLoadEvent()
                resetCacheIsRecommend()
                resetIsPlayer403AndRetry()
            }
            IptvInfor.Type.GET_DRM_KEY -> {
                resetGetDrmKeyStatus()
            }
            IptvInfor.Type.CHANGE_RESOLUTION -> {
                resetChangeResolutionManual()
            }
            else -> {}
        }
    }

    /**
     * Returns the inherited key status for GET_DRM_KEY. For every other type it returns "Preview"
     * or "None" depending on whether the provider reports a preview video.
     */
    fun getDrmOrPreviewStatus(event : RefreshInforEvent, value : IptvInfor.Type) : String {
        return when (value) {
            IptvInfor.Type.GET_DRM_KEY -> getKeyDrmStatus()
            else -> {
                if (event.isPreviewVideo()) {
                    "Preview"
                }
                else {
                    "None"
                }
            }
        }
    }

    /**
     * For end and ping, returns whole seconds since startPlayingTime, truncated. For example, a
     * start at 1,000,000 ms and a current time of 1,095,500 ms give "95". postPlayerEvent uses
     * this value for both realTimePlaying and duration.
     */
    fun getElapsedTime(event : RefreshInforEvent, value : IptvInfor.Type) : String {
        return when (value) {
            IptvInfor.Type.PLAYBACK_END_EVENT,
            IptvInfor.Type.PING -> {
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - (event.userPlayback()?.startPlayingTime() ?: 0L)).toString()
            }
            IptvInfor.Type.GET_DRM_KEY -> {
                timeGetKeyDrmSuccess()
            }
            else -> ""
        }
    }

    /**
     * Maps each type to the event name in the record. Types not listed give "".
     */
    fun getEventName(event : RefreshInforEvent, value : IptvInfor.Type) : String {
        return when (value) {
            IptvInfor.Type.PLAYBACK_START_EVENT -> "StartLiveShow"
            IptvInfor.Type.PLAYBACK_EVENT_FIRST_FRAME -> {
                // A retry takes priority. Otherwise a multi-camera event after its initial stream
                // gives "MultiCamLoad", and everything else gives "Initial".
                if (isPlayerRetry) "Retry" else if (event.tvLiveDetail()?.hasMultiCam == true && !multicamInitialStream) "MultiCamLoad" else "Initial"
            }
            IptvInfor.Type.PLAYBACK_EVENT_FIRST_LOAD -> "FirstLoad"
            IptvInfor.Type.PLAYBACK_EVENT_SELECT_VIEW_IN_MULTI_CAM -> {
                // The name depends on the layout the stream provider reports at the moment of the
                // switch.
                if (event.streamProvider()?.isMultiview() == true) "ChangeScreenMultiView" else "ChangeScreenFullView"
            }
            IptvInfor.Type.CHANGE_AUDIO -> "ChangeAudio"
            IptvInfor.Type.END_BUFFERING -> "EndBuffering"
            IptvInfor.Type.ERROR,
            IptvInfor.Type.ERROR_DEBUG -> "PlaybackError"
            IptvInfor.Type.PLAYBACK_END_EVENT -> "StopLiveShow"
            IptvInfor.Type.GET_DRM_KEY -> if (isGetKeySuccess()) "GetDRMKeySuccessfully" else "GetDRMKeyFailed"
            IptvInfor.Type.CHANGE_RESOLUTION -> "ChangeResolution"
            // Ping records made while casting get a separate name.
            IptvInfor.Type.PING -> if (event.isFromCast()) "PingCasting" else "Ping"
            IptvInfor.Type.START_BUFFERING -> "StartBuffering"
            // Uses the same "ChangeLiveshow" test as getEventDetail, so the event name and the
            // item name stay consistent.
            IptvInfor.Type.SPORT_INTERACTIVE -> if (sportInteractiveMenuSelected == "ChangeLiveshow") "ChangeLiveshow" else "AccessFunction"
            IptvInfor.Type.SHOW_BACKDROP_EVENT -> "ShowBackdrop"
            IptvInfor.Type.CHANGE_BITRATE -> "ChangeVideoQuality"
            IptvInfor.Type.CHANGE_SUBTITLES -> "ChangeSubtitles"
            IptvInfor.Type.PLAYBACK_EVENT_ATTEMP -> "PlayAttemp"
            else -> ""
        }
    }

    /**
     * Chooses the item name of the record. Unlisted types fall back to the event title, or "" when
     * there is no detail.
     */
    fun getEventDetail(event : RefreshInforEvent, value : IptvInfor.Type) : String {
        return when (value) {
            IptvInfor.Type.PLAYBACK_EVENT_SELECT_VIEW_IN_MULTI_CAM -> camTitle
            IptvInfor.Type.CHANGE_AUDIO -> event.userProfile()?.trackData() ?: ""
            IptvInfor.Type.SPORT_INTERACTIVE -> if (sportInteractiveMenuSelected == "ChangeLiveshow") sportInteractiveNextEvent else event.tvLiveDetail()?.title ?: ""
            IptvInfor.Type.CHANGE_BITRATE -> event.userProfile()?.getBitrateId() ?: ""
            else -> event.tvLiveDetail()?.title ?: ""
        }
    }

    /**
     * The first frame is posted before the ping, so the ping is built after the first frame's
     * resetStateOnEvent has cleared the click-to-play timer.
     */
    fun postFirstFrameAndPing() {
       postPlayerEvent(IptvInfor.Type.PLAYBACK_EVENT_FIRST_FRAME)
        postPlayerEvent(IptvInfor.Type.PING)
    }

    /**
     * isLandingPage is reported only for these four types. Camera-select and audio-change records
     * clear it afterwards through resetStateOnEvent.
     */
    fun getLandingPageForType(value: IptvInfor.Type) : String {
        return if (value in listOf(
                IptvInfor.Type.PLAYBACK_EVENT_SELECT_VIEW_IN_MULTI_CAM,
                IptvInfor.Type.CHANGE_AUDIO,
                IptvInfor.Type.CHANGE_BITRATE,
                IptvInfor.Type.CHANGE_SUBTITLES
            )
        ) {
            isLandingPage
        }
        else {
            ""
        }
    }

    /**
     * The order of checks matters. Start-like types, ping, the fixed names and errors are decided
     * before the "Notification" test, so a cached "Notification" screen overrides only buffering,
     * camera, sport, backdrop and unlisted types. For example, START_BUFFERING with cachedScreen
     * "Notification" reports "Notification", not "Buffering".
     */
    fun getScreenForEvent(event : RefreshInforEvent, value: IptvInfor.Type) : String {
        return when {
            value in listOf(
                IptvInfor.Type.PLAYBACK_START_EVENT,
                IptvInfor.Type.PLAYBACK_END_EVENT,
                IptvInfor.Type.PLAYBACK_EVENT_FIRST_FRAME,
                IptvInfor.Type.PLAYBACK_EVENT_ATTEMP,
                IptvInfor.Type.PLAYBACK_EVENT_FIRST_LOAD
            ) -> {
                // Casting overrides the cached screen for every session-boundary type.
                if (event.isFromCast()) "Casting" else cachedScreen
            }
            value == IptvInfor.Type.PING -> {
                when {
                    // Preview is checked first, so a preview of a premiere reports
                    // "PingPreviewShow".
                    event.isPreviewVideo() -> {
                        "PingPreviewShow"
                    }
                    event.tvLiveDetail()?.isPremier == true -> {
                        "PingPremiere"
                    }
                    else -> {
                        "PingLiveshow"
                    }
                }
            }
            value == IptvInfor.Type.CHANGE_AUDIO -> {
                "ChangeAudio"
            }
            value == IptvInfor.Type.CHANGE_RESOLUTION -> {
                "ChangeResolution"
            }
            value == IptvInfor.Type.CHANGE_BITRATE -> {
                "ChangeVideoQuality"
            }
            value == IptvInfor.Type.GET_DRM_KEY -> {
                "GetDRMKey"
            }
            // Error records report the formatted message that behaviorForError stored through
            // updateErrorMessage as their screen. resetStateOnEvent clears it after sending.
            value == IptvInfor.Type.ERROR -> {
                errorMessage
            }
            value == IptvInfor.Type.ERROR_DEBUG -> {
                errorMessage
            }
            // Any cached screen other than "Notification" is ignored for the remaining types.
            cachedScreen == "Notification" -> {
                cachedScreen
            }
            else -> {
                when (value) {
                    IptvInfor.Type.START_BUFFERING,
                    IptvInfor.Type.END_BUFFERING -> {
                        "Buffering"
                    }
                    IptvInfor.Type.PLAYBACK_EVENT_SELECT_VIEW_IN_MULTI_CAM -> {
                        camTitle
                    }
                    IptvInfor.Type.SPORT_INTERACTIVE -> {
                        sportInteractiveMenuSelected
                    }
                    IptvInfor.Type.SHOW_BACKDROP_EVENT -> {
                        "Backdrop"
                    }
                    else -> ""
                }
            }
        }
    }

    /**
     * Stores the requested camera without posting anything. behaviorForPlayerReady later copies
     * this value into userPlayback when the first frame is due.
     */
    fun setCamId(value: String) {
        camId = value
    }
    fun getCamId() : String {
        return camId
    }

    fun setCamTitle(value: String) {
        camTitle = value
    }

    /**
     * The buffer timer starts only after playback has a start time. behaviorForGetStreamPlay
     * zeroes that time for a new single-camera stream, so loading before the first frame is not
     * timed as buffering. A null userPlayback does not equal 0L, so the timer still starts in that
     * case.
     */
    fun beginEventStartBuffering() {
        val event = refreshInforEvent ?: return
        if (event.userPlayback()?.startPlayingTime() == 0L) {
            return
        }
        timeBeginEventStartBuffering = System.currentTimeMillis()
    }

    /**
     * Leaves errorMessage as it is and tags the record with an issue id. The Box check is passed
     * to createIssueId.
     */
    fun behaviorForDebugError() {
        val event = refreshInforEvent ?: return
        postPlayerEvent(IptvInfor.Type.ERROR_DEBUG, createIssueId(event.platform() is Box))
    }

    /**
     * Builds the error text, stores it for the record's screen field, then posts the record.
     */
    fun behaviorForError(errCode: Int, errSubCode: Int, configMessage: String, isDebug: Boolean = false) {
        val event = refreshInforEvent ?: return
        var errorCode = "$errCode"
        // The sub-code is appended unless it equals -672023. For example, (2001, 5) gives "2001-5"
        // and (2001, -672023) gives "2001".
        if (errSubCode != -672023) {
            errorCode = "$errCode-$errSubCode"
        }
        val errorDesc = "$configMessage (Mã lỗi $errorCode)"
        updateErrorMessage(errorDesc)
        postPlayerEvent(if (isDebug) IptvInfor.Type.ERROR_DEBUG else IptvInfor.Type.ERROR, createIssueId(event.platform() is Box))
    }

    /**
     * Only codes 6000 to 6006 inclusive record key result 1 and post GET_DRM_KEY. Other codes do
     * nothing, and even the posted record is sent only if ifTimeGetKeyValid passes.
     */
    fun behaviorForErrorGetKeyDrmFail(errCode: Int) {
        when (errCode) {
            in 6000..6006 -> {
                updateGetResultKeyDrm(1)
                postPlayerEvent(IptvInfor.Type.GET_DRM_KEY)
            }
        }
    }

    /**
     * A new stream is detected when the playback id differs from the detail id, because
     * behaviorForPlayerReady copies the id over. Until that happens, repeated calls post start
     * again, and shouldTrackEvent drops the duplicates while the session is started.
     */
    fun behaviorForGetStreamPlay() {
        val event = refreshInforEvent ?: return
        if (isMultiCam()) {
            if (event.userPlayback()?.id() != event.tvLiveDetail()?.id ?: "") {
                updateTimeClickToPlay()
                postPlayerEvent(IptvInfor.Type.PLAYBACK_START_EVENT)
            }
            // A camera switch within the same event restarts the click-to-play timer but posts no
            // new start.
            if (getCamId() != event.userPlayback()?.camId()) {
                updateTimeClickToPlay()
            }
        }
        else {
            if (event.userPlayback()?.id() != event.tvLiveDetail()?.id ?: "") {
                // Zeroing the start time keeps beginEventStartBuffering from timing the initial
                // load and marks playback as not yet started.
                event.userPlayback()?.updateStartPlayingTime(0)
                resetIsPlayingTrailerBuyPackage()
                updateTimeClickToPlay()
                postPlayerEvent(IptvInfor.Type.PLAYBACK_START_EVENT)
            }
        }
    }

    /**
     * The buffer and key timers are reset before the provider check, so they are cleared even with
     * no provider. The first frame and ping are posted only when the id or camera actually
     * changes, which makes repeated ready callbacks harmless.
     */
    fun behaviorForPlayerReady() {
        resetTimeEventStartBuffering()
        resetTimeBeginGetKey()
        val event = refreshInforEvent ?: return
        if (isMultiCam()) {
            if ((event.userPlayback()?.id() != event.tvLiveDetail()?.id ?: "")) {
                // Recording the id and start time here ends the "new stream" state that
                // behaviorForGetStreamPlay and behaviorForPrepareUrl test for.
                event.userPlayback()?.updateId(event.tvLiveDetail()?.id ?: "")
                event.userPlayback()?.updateStartPlayingTime(System.currentTimeMillis())
                // On multi-camera events, the ping handler starts only when the event changes, not
                // on a camera switch.
                startPingHandler.invoke()
            }
            if (getCamId() != event.userPlayback()?.camId()) {
                event.userPlayback()?.updateCamId(getCamId())
                // After an automatic retry caused by a 403, a new playing session begins before
                // the first frame is posted, and the 403 flag is cleared.
                if (isPlayer403AndAutoRetry) {
                    resetPlayingSession(true)
                    resetIsPlayer403AndRetry()
                }
                postFirstFrameAndPing()
            }
        }
        else {
            if (event.userPlayback()?.id() != event.tvLiveDetail()?.id ?: "") {
                event.userPlayback()?.updateId(event.tvLiveDetail()?.id ?: "")
                event.userPlayback()?.updateStartPlayingTime(System.currentTimeMillis())
                if (isPlayer403AndAutoRetry) {
                    resetPlayingSession(true)
                    resetIsPlayer403AndRetry()
                }
                postFirstFrameAndPing()
            }
            // For single-camera events the ping handler is invoked on every ready callback, inside
            // or outside a stream change.
            startPingHandler.invoke()
        }
    }

    /**
     * The prepare timers start before the provider check. First load is posted once per stream
     * while the ids still differ. resetWhenGetLinkToPlay or PLAYBACK_END_EVENT allows it again.
     */
    fun behaviorForPrepareUrl() {
        updateTimePlayerPrepare()
        val event = refreshInforEvent ?: return
        if (event.userPlayback()?.id() != event.tvLiveDetail()?.id ?: "") {
            if (!isSendFirstLoadEvent()) {
                postPlayerEvent(IptvInfor.Type.PLAYBACK_EVENT_FIRST_LOAD)
                updateIsSendFirstLoadEvent(true)
            }
        }
    }

    /**
     * Selecting the camera that is already playing is ignored. Otherwise the measurements are
     * reset, the camera is stored and the select record is posted; behaviorForPlayerReady later
     * posts the first frame.
     */
    fun behaviorForSelectOtherCam(idCam: String, titleCam: String) {
        val event = refreshInforEvent ?: return
        if (idCam == event.userPlayback()?.camId()) {
            return
        }
        resetWhenGetLinkToPlay()
        setCamTitle(titleCam)
        setCamId(idCam)
        postPlayerEvent(IptvInfor.Type.PLAYBACK_EVENT_SELECT_VIEW_IN_MULTI_CAM)
    }

    /**
     * Buffering is reported as a START and END pair, posted back to back, only after playback has
     * started and when ifTimeBufferValid passes. START reports "0" and END reports
     * timeBuffering(). The timer is reset in every case.
     */
    fun endEventStartBuffering() {
        val event = refreshInforEvent
        val startPlayingTime = event?.userPlayback()?.startPlayingTime() ?: 0L
        if (startPlayingTime > 0L) {
            if (ifTimeBufferValid()) {
                postPlayerEvent(IptvInfor.Type.START_BUFFERING)
                postPlayerEvent(IptvInfor.Type.END_BUFFERING)
            }
        }
        resetTimeEventStartBuffering()
    }

    /**
     * Runs before the record is built, so a playing session exists when trackingInfor is read.
     */
    fun updateSessionForEvent(event : RefreshInforEvent, eventType : IptvInfor.Type) {
        when (eventType) {
            // Marks the session started whether or not a new session id is needed, so a second
            // start is dropped by shouldTrackEvent.
            IptvInfor.Type.PLAYBACK_START_EVENT -> {
                updateStatedSession(true)
                if (event.trackingInfor().playingSessionIsEmpty()) {
                    resetPlayingSession(true)
                }
            }
            // First load or first frame opens a session only when none exists, and marks it
            // started at the same time.
            IptvInfor.Type.PLAYBACK_EVENT_FIRST_LOAD,
            IptvInfor.Type.PLAYBACK_EVENT_FIRST_FRAME -> {
                if (event.trackingInfor().playingSessionIsEmpty()) {
                    updateStatedSession(true)
                    resetPlayingSession(true)
                }
            }
            else -> {}
        }
    }

    /**
     * Sends a highlight-item log immediately. It does not pass through shouldTrackEvent or any
     * player state.
     */
    fun postDataNextEvent(data: String, subMenuIdValue: String, blockId: String) {
        val event = refreshInforEvent ?: return
        event.trackingProxy().sendEvent(
            AppInfor(
                logId = "522",
                appId = event.trackingProxy().moduleId(),
                appName = event.trackingProxy().moduleName(),
                screen = "ListHighlightItem",
                event = "LoadHighlightItem",
                itemId =  blockId,
                itemName = data,
                subMenuId = subMenuIdValue,
                idRelated = event.viewModel().getRelatedId(),
                infor = event.trackingInfor()
            )
        )
    }

    /**
     * Needs the event detail. itemName falls back to the title when empty, and an empty price
     * becomes "0".
     */
    fun postEventShowBackDrop(screenValue: String, eventValue: String, durationValue: String = "", itemName: String = "") {
        val event = refreshInforEvent ?: return
        val tvLiveDetail = event.tvLiveDetail() ?: return
        val infor = PlaybackInfor(
            logId = "177",
            appId = event.trackingProxy().moduleId(),
            appName = event.trackingProxy().moduleName(),
            screen = screenValue,
            event = eventValue,
            duration = durationValue,
            itemId = tvLiveDetail.id,
            itemName = if (itemName.isEmpty()) tvLiveDetail.title else itemName,
            startTime = tvLiveDetail.startTime.toString(),
            refItemId = tvLiveDetail.refId,
            playerName = playerName(event.player()),
            status = getDrmOrPreviewStatus(event, IptvInfor.Type.SHOW_BACKDROP_EVENT),
            businessPlan = tvLiveDetail.payment.requireVipPlan,
            price = tvLiveDetail.payment.requireVipPrice.ifEmpty { "0" },
            subMenuId = cachedSubMenuId,
            idRelated = event.viewModel().getRelatedId(),
            infor = event.trackingInfor()
        )
        // infor is never null here, so the send always happens once the provider and detail are
        // present.
        infor.let {
            event.trackingProxy().sendEvent(
                it
            )
        }
    }

    /**
     * Order: gate, update the session, build the record, send it if conditions allow, then reset
     * per-type state. value is used only as the issue id.
     */
    fun postPlayerEvent(type: IptvInfor.Type, value: String? = null) {
        // The gate is checked before the provider, so trailer and session rules apply even when no
        // provider is registered.
        if (!shouldTrackEvent(type)) {
            return
        }
        val event = refreshInforEvent ?: return
        // Must come before IptvInfor is built, because the record reads trackingInfor, which may
        // have just been given a new session.
        updateSessionForEvent(event, type)
        // The clickToPlayTime and initPlayerTime arguments pass true only for
        // PLAYBACK_EVENT_FIRST_FRAME. The values computed here are read before resetStateOnEvent
        // clears those timers.
        val infor = IptvInfor(
            appId = event.trackingProxy().moduleId(),
            appName = event.trackingProxy().moduleName(),
            screen = getScreenForEvent(event,type),
            event = getEventName(event, type),
            playerName = playerName(event.player()),
            itemId = getStreamOrContentId(event),
            itemName = getEventDetail(event, type),
            realTimePlaying = getElapsedTime(event, type),
            isLandingPage = getLandingPageForType(type),
            errorCode = getErrorCode(event, type),
            errorMessage = getErrorDescription(event, type),
            videoQuality = if (type == IptvInfor.Type.CHANGE_BITRATE) cachedBitrateIdFromUser ?: "" else event.userProfile()?.getBitrateId() ?: "",
            businessPlan = event.tvLiveDetail()?.payment?.requireVipPlan ?: "",
            bitrate = playerBitrate(event.player()),
            bandwidth = playerBandwidth(event.player(), type != IptvInfor.Type.PLAYBACK_START_EVENT),
            bufferLength = getBufferingTime(type),
            subMenuId = cachedSubMenuId,
            startTime = event.tvLiveDetail()?.startTime.toString(),
            // Data log
            streamProfile = event.userPlayback()?.dataLogProfileStream() ?: "",
            streamAudioProfile = event.userPlayback()?.dataLogAudioProfileStream() ?: "",
            resolution = event.userPlayback()?.videoSizeChange() ?: "",
            audio = event.userPlayback()?.trackAudio() ?: "",
            subtitle = event.userPlayback()?.trackSubtitle() ?: "",
            drmPartner = drmPartner(event.player()),
            errorUrl = errUrl(event.player()),
            errorHeader = errHeader(event.player()),
            isLinkDRM = isLinkDrm(event.streamProvider()?.isDrm() == true),
            refItemId = event.tvLiveDetail()?.refId ?: "",
            endTimeEvent = event.tvLiveDetail()?.endTime?.toString() ?: "",
            eventType = event.viewModel().getTypeEvent(),
            streamBandwidth = event.userPlayback()?.videoStreamBandwidth() ?: "0",
            streamBandwidthAudio = event.userPlayback()?.audioStreamBandwidth() ?: "0",
            dimension = dimensionOfDevice,
            urlMode = urlModeValue(event.player(), event.videoCodecManager()),
            idRelated = event.viewModel().getRelatedId(),
            totalByteLoaded = if (type == IptvInfor.Type.PING) currentByteLoaded(event.player()) else "",
            price = (event.tvLiveDetail()?.payment?.requireVipPrice ?: "").ifEmpty { "0" },
            // DRM STATUS
            status = getDrmOrPreviewStatus(event, type),
            duration = getElapsedTime(event, type),
            clickToPlayTime = timeClickToPlay(
                type == IptvInfor.Type.PLAYBACK_EVENT_FIRST_FRAME
            ).toString(),
            initPlayerTime = timeBindAndPlayPlayer(
                type == IptvInfor.Type.PLAYBACK_EVENT_FIRST_FRAME
            ).toString(),
            appSource = event.tvLiveDetail()?.appId ?: "",
            infor = event.trackingInfor(),
            issueId = value ?: "",
            position = cachedPosition,
            isRecommend = cacheIsRecommend()
        )
        // GET_DRM_KEY requires valid key timing, the PLAY_FIRST_FRAME types require valid
        // click-to-play timing, and end and ping require a valid start time.
        // PLAYBACK_EVENT_FIRST_FRAME and every other type fall to the last branch and are always
        // sent.
        when (type) {
            // GET DRM KEY
            IptvInfor.Type.GET_DRM_KEY -> {
                if (ifTimeGetKeyValid()) {
                    event.trackingProxy().sendEvent(infor)
                }
            }
            // PLAY FIRST FRAME
            IptvInfor.Type.PLAY_FIRST_FRAME, IptvInfor.Type.PLAY_FIRST_FRAME_PREVIEW -> {
                if (ifTimeClickToPlayValid()) {
                    event.trackingProxy().sendEvent(infor)
                }
            }
            // PLAYBACK END, PING
            IptvInfor.Type.PLAYBACK_END_EVENT,
            IptvInfor.Type.PING -> {
                if (
                    startTimeValid(event.userPlayback())
                ) {
                    event.trackingProxy().sendEvent(infor)
                }
            }
            else -> {
                event.trackingProxy().sendEvent(infor)
            }
        }
        // Runs even when a timing check blocked the send, so the state for that type is cleared
        // either way.
        resetStateOnEvent(type)
    }

    /**
     * Logs whether an announcement message was received. Only the event id from the detail is
     * taken from playback context.
     */
    fun postReceiveMessageFireStore(message: String, isReceive: Boolean, errorMessage: String = "") {
        val event = refreshInforEvent ?: return
        event.trackingProxy().sendEvent(
            CommonInfor(
                appId = event.trackingProxy().moduleId(),
                appName = event.trackingProxy().moduleName(),
                logId = "26",
                screen = "Announcement",
                event = if (isReceive) "ReceivedSuccessfully" else "ReceivedFailed",
                itemId = event.tvLiveDetail()?.id ?: "",
                itemName = message,
                errorMessage = errorMessage,
                infor = event.trackingInfor()
            )
        )
    }

    /**
     * START is always "0" because START and END are posted as a pair; END carries the measured
     * buffer time.
     */
    fun getBufferingTime(eventType: IptvInfor.Type): String {
        return when (eventType) {
            IptvInfor.Type.START_BUFFERING -> "0"
            IptvInfor.Type.END_BUFFERING -> timeBuffering()
            else -> ""
        }
    }

    /**
     * Error types always carry the playback error code. GET_DRM_KEY carries it only when the key
     * fetch failed, and every other type gets "".
     */
    fun getErrorCode(event : RefreshInforEvent, eventType: IptvInfor.Type): String {
        return when (eventType) {
            IptvInfor.Type.ERROR, IptvInfor.Type.ERROR_DEBUG -> {
                event.userPlayback()?.errorCode() ?: ""
            }
            IptvInfor.Type.GET_DRM_KEY -> if (!isGetKeySuccess()) event.userPlayback()?.errorCode() ?: "" else ""
            else -> ""
        }
    }

    /**
     * Follows the same rule as getErrorCode. Backdrop records also carry the playback error
     * message.
     */
    fun getErrorDescription(event : RefreshInforEvent, eventType: IptvInfor.Type): String {
        return when (eventType) {
            IptvInfor.Type.ERROR,
            IptvInfor.Type.ERROR_DEBUG,
            IptvInfor.Type.SHOW_BACKDROP_EVENT -> event.userPlayback()?.errorMessage() ?: ""
            IptvInfor.Type.GET_DRM_KEY -> if (!isGetKeySuccess()) event.userPlayback()?.errorMessage() ?: "" else ""
            else -> ""
        }
    }

    fun getEventTypeCode(event : RefreshInforEvent): String {
        // A view model type of "eventtv" gives "3", otherwise a premiere gives "4", and everything
        // else gives "2". The first match wins.
        return if (event.viewModel().getTypeEvent() == "eventtv") "3" else if (event.tvLiveDetail()?.isPremier == true) "4" else "2"
    }

    /**
     * Keeps the screen for later records and blanks the tracking proxy's screen. updateProxyScreen
     * puts the cached value back.
     */
    fun updateCacheScreen(value: String) {
        cachedScreen = value
        refreshInforEvent?.trackingProxy()?.updateScreen("")
    }

    fun updateCacheSportInteractiveMenuSelected(value: String) {
        sportInteractiveMenuSelected = value
    }

    fun updateCacheSportInteractiveNextEvent(value: String) {
        sportInteractiveNextEvent = value
    }

    fun updateProxyScreen() {
        refreshInforEvent?.trackingProxy()?.updateScreen(cachedScreen)
    }

    /**
     * A trailer playing during package purchase suppresses every type. A start is dropped while a
     * session is already started, and an end is dropped when none is. For example, start, start,
     * end, end sends only the first start and the first end.
     */
    fun shouldTrackEvent(value: IptvInfor.Type): Boolean {
        if (checkIfPlayerTrailerBuyPackage()) return false
        if (value == IptvInfor.Type.PLAYBACK_START_EVENT && startedSession()) return false
        return !(value == IptvInfor.Type.PLAYBACK_END_EVENT && !startedSession())
    }

    /**
     * On multi-camera events the stream provider id is preferred, so records identify the camera
     * stream. Otherwise the detail id is used, and "" when neither exists.
     */
    fun getStreamOrContentId(event : RefreshInforEvent): String {
        if (event.tvLiveDetail()?.hasMultiCam == true) {
            event.streamProvider()?.let {
                return it.id
            }
        }
        event.tvLiveDetail()?.id?.let {
            return it
        }
        return ""
    }

    fun resetIsSendLogEnterDetail() {
        enterDetailSent = false
    }

    /**
     * After standby, the stream logic is rerun only if playback still differs from the detail.
     * stopTracking clears the id, which makes that true.
     */
    fun resumeTracking() {
        val event = refreshInforEvent ?: return
        if (checkIfStandbyDevice()) {
            if (event.userPlayback()?.id() != event.tvLiveDetail()?.id ?: "") {
                updateIsStandbyDevice(false)
                resetPlayingSession(true)
                behaviorForGetStreamPlay()
            }
        }
    }

    /**
     * Sent once per detail while enterDetailSent is false. A new playing session is started before
     * the send, so the log opens that session.
     */
    fun sendTrackingEnterDetailEvent(
        eventValue: String,
        screenValue: String,
        isRecommend: String
    ) {
        if (enterDetailSent) return
        resetPlayingSession(true)
        val event = refreshInforEvent
        if (event != null) {
            event.tvLiveDetail()?.let {
                event.trackingProxy().sendEvent(
                    PlaybackInfor(
                        logId = "170",
                        appId = event.trackingProxy().moduleId(),
                        appName = event.trackingProxy().moduleName(),
                        screen = screenValue,
                        event = eventValue,
                        itemId = it.id,
                        itemName = it.title,
                        startTime = it.startTime.toString(),
                        refItemId = it.refId,
                        playerName = playerName(event.player()),
                        status = getDrmOrPreviewStatus(event, IptvInfor.Type.ENTER),
                        subMenuId = cachedSubMenuId,
                        businessPlan = event.tvLiveDetail()?.payment?.requireVipPlan ?: "",
                        price = it.payment.requireVipPrice.ifEmpty { "0" },
                        idRelated = event.viewModel().getRelatedId(),
                        isRecommend = isRecommend,
                        blockPosition = event.trackingProxy().positionItemInBlockData(),
                        infor = event.trackingInfor()
                    )
                )
            }
        }
        // Set even when no provider or detail was present, so a later call in the same state sends
        // nothing.
        enterDetailSent = true
    }

    /**
     * Logs adding or removing a reminder for the event. itemId is always "0".
     */
    fun sendTrackingReminder(value: Boolean) {
        val event = refreshInforEvent ?: return
        event.tvLiveDetail()?.let {
            event.trackingProxy().sendEvent(
                PlaybackInfor(
                    logId = "174",
                    appId = event.trackingProxy().moduleId(),
                    appName = event.trackingProxy().moduleName(),
                    screen = if (value) "AddAlarm" else "RemoveAlarm",
                    event = if (value) "AddAlarm" else "RemoveAlarm",
                    itemId = "0",
                    itemName = it.title,
                    startTime = it.startTime.toString(),
                    refItemId = it.refId,
                    playerName = playerName(event.player()),
                    status = getDrmOrPreviewStatus(event, IptvInfor.Type.ENTER),
                    subMenuId = cachedSubMenuId,
                    price = it.payment.requireVipPrice.ifEmpty { "0" },
                    idRelated = event.viewModel().getRelatedId(),
                    infor = event.trackingInfor()
                )
            )
        }
    }

    /**
     * The ping is posted before the end so it still carries elapsed time. The end is sent only if
     * a session was started.
     */
    fun stopTracking() {
        postPlayerEvent(IptvInfor.Type.PING)
        postPlayerEvent(IptvInfor.Type.PLAYBACK_END_EVENT)
        resetPingHandler.invoke()
        // The keep-session flag is one-shot: it restores the proxy screen and keeps the session.
        // Otherwise a new session is begun.
        if (keepPlayingSession()) {
            updateKeepPlayingSession(false)
            updateProxyScreen()
        }
        else {
            resetPlayingSession()
        }
        // Clearing the playback and camera ids makes the next start or ready callback treat the
        // same event and camera as new.
        refreshInforEvent?.userPlayback()?.apply {
            updateId("")
            updateCamId("")
        }
    }
}
