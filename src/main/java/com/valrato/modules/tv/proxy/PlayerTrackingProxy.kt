package com.valrato.modules.tv.proxy

import com.valrato.modules.domain.model.user.UserPlaybackLive
import com.valrato.modules.player.exo.ExoPlayerProxy
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.AppInfor
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.platform.Platform

/**
 * Proxy used to cache data of event and tracking
 */
open class PlayerTrackingProxy {

    /**
     * Used for all events, Define info for event tracking
     */
    interface BaseInforEvent {
        /**
         * receive information log
         */
        fun trackingInfor(): Infor

        fun platform(): Platform
        fun isFromCast(): Boolean
        fun isPreviewVideo(): Boolean
        fun videoCodecManager(): VideoCodecConfigManager
        fun trackingProxy(): TrackingProxy
    }

    /**
     * Error information
     */
    var errorMessage: String = ""

    /**
     * Stays "" until updateDimensionOfDevice sets it.
     */
    var dimensionOfDevice: String = ""

    /**
     * "1" when the current screen is the landing page, else "0"
     */
    var isLandingPage: String = "0"

    /**
     * Sets the flag to "1" only when it is exactly "0". Any other value is left unchanged.
     */
    fun resetLandingPage() {
        if (isLandingPage == "0") {
            updateIsLandingPage("1")
        }
    }

    /**
     * The data position will cached before post Event, then reset cache and send
     */
    var cachedPosition: String = ""
    /**
     * Takes the position from the proxy only while the cache is empty, then blanks it on the
     * proxy. Later calls keep the first cached value until resetCachePosition runs. If the proxy
     * value is "", the cache stays empty and the next call tries again.
     */
    fun TrackingProxy.updateCachePositionInBlockHome() {
        if (cachedPosition.isEmpty()) {
            cachedPosition = positionItemInBlockData()
            updatePositionItemInBlockData("")
        }
    }

    fun resetCachePosition() {
        cachedPosition = ""
    }

    var cachedIsRecommend = ""
    /**
     * Falls back to "0" while nothing is cached.
     */
    fun cacheIsRecommend(): String {
        return cachedIsRecommend.ifEmpty { "0" }
    }

    /**
     * Uses the same take-once pattern as the position cache: it copies the proxy value into an
     * empty cache and blanks it on the proxy.
     */
    fun TrackingProxy.updateCacheIsRecommendInHome() {
        if (cachedIsRecommend.isEmpty()) {
            cachedIsRecommend = itemIsRecommendInBlockData()
            updateItemIsRecommendInBlockData("")
        }
    }

    fun resetCacheIsRecommend() {
        cachedIsRecommend = ""
    }

    var cachedSubMenuId: String = ""
    /**
     * Unlike the other caches, this one overwrites the cached value each time the proxy has a
     * non-empty sub menu id. With removeOld = false the proxy keeps its value.
     */
    fun TrackingProxy.updateCachedSubMenuId(removeOld: Boolean = true) {
        if (subMenuId().isNotEmpty()) {
            cachedSubMenuId = subMenuId()
            if (removeOld) updateSubMenuId("")
        }
    }

    /**
     * Writes the cached id back even when it is "", which blanks the proxy's sub menu id.
     */
    fun TrackingProxy.reCacheSubMenuId() {
        updateSubMenuId(cachedSubMenuId)
    }

    var cachedScreen: String = ""
    /**
     * Caches the proxy's screen once and blanks it on the proxy until resetCacheScreen empties the
     * cache.
     */
    fun TrackingProxy.updateCachedScreen() {
        if (cachedScreen.isEmpty()) {
            cachedScreen = screen()
            updateScreen("")
        }
    }

    fun resetCacheScreen() {
        cachedScreen = ""
    }

    /**
     * Null until updateCachedBitrateIdFromUser is called. No method in this class resets it.
     */
    var cachedBitrateIdFromUser: String? = null
    fun updateCachedBitrateIdFromUser(value: String) {
        cachedBitrateIdFromUser = value
    }

    private var standbyDevice = false
    fun checkIfStandbyDevice(): Boolean {
        return standbyDevice
    }

    fun updateIsStandbyDevice(state: Boolean) {
        standbyDevice = state
    }

    fun resetStandByDevice() {
        standbyDevice = false
    }

    private var playingTrailerBuyPackage = false
    fun checkIfPlayerTrailerBuyPackage(): Boolean {
        return playingTrailerBuyPackage
    }

    fun updateIsPlayingTrailerBuyPackage(state: Boolean) {
        playingTrailerBuyPackage = state
    }

    fun resetIsPlayingTrailerBuyPackage() {
        playingTrailerBuyPackage = false
    }

    /**
     * Re cache data to the tracking proxy after buying a package or logging in
     */
    fun cacheValueWhenBuyPackageOrLogin(trackingProxy: TrackingProxy) {
        // Restores only non-empty values. The recommend flag is written back only when it is "1",
        // so a cached "0" is not restored. The cached position is never restored here.
        if (cachedSubMenuId.isNotEmpty()) trackingProxy.updateSubMenuId(cachedSubMenuId)
        if (cachedScreen.isNotEmpty()) trackingProxy.updateScreen(cachedScreen)
        if (cachedIsRecommend == "1") trackingProxy.updateItemIsRecommendInBlockData(cachedIsRecommend)
    }

    /**
     * An int that isPreAdv(hasPreAdv) returns as text. Its value 0 forces calculationTimePlayAds
     * to return "0".
     */
    private var isPreAdv = 0
    /**
     * While true, elapsedClickToPlay returns 0, so click-to-play time is not measured during a
     * retry.
     */
    var isPlayerRetry = false
    var isPlayer403AndAutoRetry = false

    fun updateIsPlayerRetry(state: Boolean) {
        isPlayerRetry = state
    }

    fun updateIsPlayer403AndRetry(state: Boolean) {
        isPlayer403AndAutoRetry = state
    }

    fun resetIsRetryPlayer() {
        isPlayerRetry = false
    }

    fun resetIsPlayer403AndRetry() {
        isPlayer403AndAutoRetry = false
    }

    private var sendFirstLoadEvent = false
    fun isSendFirstLoadEvent(): Boolean {
        return sendFirstLoadEvent
    }

    fun updateIsSendFirstLoadEvent(state: Boolean) {
        sendFirstLoadEvent = state
    }

    fun resetIsSendFirstLoadEvent() {
        sendFirstLoadEvent = false
    }

    fun updateErrorMessage(message: String) {
        errorMessage = message
    }

    fun resetErrorMessage() {
        errorMessage = ""
    }

    /**
     * Sets the startedSession field declared further down. startedSession() reads it.
     */
    fun updateStatedSession(state: Boolean) {
        startedSession = state
    }

    fun startedSession(): Boolean {
        return startedSession
    }

    fun updateIsLandingPage(value: String) {
        isLandingPage = value
    }

    fun updateDimensionOfDevice(value: String) {
        dimensionOfDevice = value
    }

    /**
     * Holds -1 when no DRM key result is stored. isGetKeySuccess treats only 0 as success.
     */
    private var drmKeyStatus: Int = -1

    /**
     * Stored as text and reported as it is. Reset puts it back to "0".
     */
    private var changeResolutionManual = "0"
    fun changeResolutionManual(): String {
        return changeResolutionManual
    }

    /**
     * A public field that callers set directly. The value 0 means buffering has not started, and
     * elapsedBuffering then returns 0.
     */
    var timeBeginEventStartBuffering: Long = 0L
    private var startedSession: Boolean = false

    /**
     * Each timestamp below is in epoch milliseconds, and 0 means not started. The update* methods
     * set them and the reset* methods clear them.
     */
    private var bindAndPlayTime: Long = 0

    private var clickToPlayTime: Long = 0

    private var beginGetKeyTime: Long = 0

    private var beginSeekTime: Long = 0

    private var beginPlayAdsTime: Long = 0

    private var finishPlayAdsTime: Long = 0

    /**
     * Callbacks that callers can replace. The defaults call empty companion functions, so nothing
     * happens until they are replaced.
     */
    var startPingHandler: () -> Unit = { emptyStartPing() }
    var stopPingHandler: () -> Unit = { emptyStopPing() }
    var resetPingHandler: () -> Unit = { emptyResetPing() }

    fun updateChangeResolutionManual(value: String) {
        changeResolutionManual = value
    }

    fun updateIsPreAdv(value: Int) {
        isPreAdv = value
    }

    /**
     * Stamps the current time. elapsedClickToPlay and calculationTimePlayAds measure from this
     * value.
     */
    fun updateTimeClickToPlay() {
        clickToPlayTime = System.currentTimeMillis()
    }

    fun updateTimeBindAndPlayPlayer() {
        bindAndPlayTime = System.currentTimeMillis()
    }

    fun updateTimeBeginGetKey() {
        beginGetKeyTime = System.currentTimeMillis()
    }

    fun updateTimeBeginPlayAds() {
        beginPlayAdsTime = System.currentTimeMillis()
    }

    fun updateTimeFinishPlayAds() {
        finishPlayAdsTime = System.currentTimeMillis()
    }

    /**
     * Stores the raw int as the DRM key status. Only 0 counts as success for isGetKeySuccess and
     * timeGetKeyDrmSuccess.
     */
    fun updateGetResultKeyDrm(isSuccess: Int) {
        drmKeyStatus = isSuccess
    }

    fun resetTimeEventStartBuffering() {
        timeBeginEventStartBuffering = 0
    }

    fun resetTimeBindAndPlayPlayer() {
        bindAndPlayTime = 0
    }

    fun resetTimeBeginGetKey() {
        beginGetKeyTime = 0
    }

    fun resetTimeClickToPlay() {
        clickToPlayTime = 0
    }

    fun resetTimeBeginPlayAds() {
        beginPlayAdsTime = 0
    }

    fun resetTimeFinishPlayAds() {
        finishPlayAdsTime = 0
    }

    /**
     * Clears only the two ad timestamps. isPreAdv is kept and needs resetIsPreAdv.
     */
    fun resetTimeCalculatorAds() {
        resetTimeBeginPlayAds()
        resetTimeFinishPlayAds()
    }

    fun resetIsPreAdv() {
        isPreAdv = 0
    }

    fun resetGetDrmKeyStatus() {
        drmKeyStatus = -1
    }

    fun resetChangeResolutionManual() {
        changeResolutionManual = "0"
    }

    fun resetTimeBeginSeek() {
        beginSeekTime = 0
    }

    /**
     * With onPlay true, the session is stamped with the current time. Otherwise it is set to 0. A
     * null infor makes the call do nothing.
     */
    fun resetPlayingSession(infor: Infor?, onPlay: Boolean = false) {
        when (onPlay) {
            true -> infor?.updatePlayingSession(System.currentTimeMillis())
            false -> infor?.updatePlayingSession(0L)
        }
    }

    fun Infor.checkIfPlayingSessionEmpty(): Boolean {
        return playingSessionIsEmpty()
    }

    fun beginActionSeek() {
        beginSeekTime = System.currentTimeMillis()
    }

    /**
     * Turning the screen off clears every QoE timer: buffering, bind, get key, click-to-play, seek
     * and ads.
     */
    fun behaviorIfScreenOff() {
        resetTimeCalculatorQoe()
    }

    fun endActionSeek(
        beginActionPing: () -> Unit = { emptyBeginActionPing() },
        postEvent: () -> Unit = { emptyPostEvent() }
    ) {
        // Does something only if beginActionSeek ran since the last reset. postEvent runs first,
        // while beginSeekTime is still set, so calculationTimeToSeek can still give the elapsed
        // seek time. beginSeekTime is not cleared here.
        if (beginSeekTime > 0) {
            postEvent.invoke()
            // Tính ping
            beginActionPing.invoke()
        }
    }

    /**
     * Time elapsed since buffering started
     */
    fun elapsedBuffering(): Long {
        // Returns 0 when buffering is not started. The result is not clamped, so a clock that went
        // backwards gives a negative value.
        return if (timeBeginEventStartBuffering > 0) System.currentTimeMillis() - timeBeginEventStartBuffering
        else 0
    }

    fun ifTimeBufferValid(): Boolean {
        val time = elapsedBuffering()
        // Valid from 1000 ms inclusive up to 43,200,000 ms (12 h) exclusive. For example, 999 ms
        // or an unset timer (0) is invalid, and 1000 ms is valid.
        return 1000 <= time && time < 43_200_000
    }

    fun elapsedClickToPlay(): Long {
        // Returns 0 when the timer is unset or a retry is active. A negative difference is clamped
        // to 0.
        return if (clickToPlayTime > 0 && isPlayerRetry.not()) {
            val time = System.currentTimeMillis() - clickToPlayTime
            when (time < 0) {
                true -> {
                    0
                }

                else -> time
            }
        } else 0
    }

    fun ifTimeClickToPlayValid(): Boolean {
        val time = elapsedClickToPlay()
        // Because 0 is accepted, an unset or clamped timer still counts as valid. The upper bound
        // 43,200,001 is exclusive, so exactly 12 h passes.
        return 0 <= time && time < 43_200_001
    }

    /**
     * Time elapsed since getting the key began
     */
    fun elapsedGetKey(): Long {
        // Checks != 0 instead of > 0 and does not clamp. A negative result fails
        // ifTimeGetKeyValid.
        return if (beginGetKeyTime != 0L) System.currentTimeMillis() - beginGetKeyTime
        else 0
    }

    fun ifTimeGetKeyValid(): Boolean {
        val time = elapsedGetKey()
        return 0 <= time && time < 43_200_001
    }

    fun isGetKeySuccess(): Boolean {
        return drmKeyStatus == 0
    }

    /**
     * Returns the raw status as text, for example "-1" when no result is stored.
     */
    fun getKeyDrmStatus(): String {
        return "$drmKeyStatus"
    }

    /**
     * Built with a string template, so a null player or a null byte count becomes the text "null".
     * currentByteLoadedValue returns "" in that case.
     */
    fun currentByteLoaded(player: PlayerFacade?): String {
        return "${player?.currentByteLoaded()}"
    }

    fun currentByteLoadedValue(player: IPlayer?): String {
        return player?.currentByteLoaded()?.toString() ?: ""
    }

    /**
     * Returns "0" when the player or its bitrate value is null.
     */
    fun playerBitrate(player: PlayerFacade?): String {
        val type = player?.playerTrackingBitrate()
        return type ?: "0"
    }

    fun playerName(player: PlayerFacade?): String {
        return player?.playerName() ?: ""
    }

    /**
     * When enable is false, it returns "0" without reading the player.
     */
    fun playerBandwidth(player: PlayerFacade?, enable: Boolean): String {
        if (!enable) return "0"
        val type = player?.playerTrackingBandwidth()
        return type ?: "0"
    }

    /**
     * The format is "<urlMode>-<blacklist info>". If the player is null or not an ExoPlayerProxy,
     * the first part is the text "null".
     */
    fun urlModeValue(player: IPlayer?, videoCodecManager: VideoCodecConfigManager): String {
        val proxy = player as? ExoPlayerProxy
        return "${proxy?.urlMode()}-${videoCodecManager.blackListInformation()}"
    }

    /**
     * Uses the same "<urlMode>-<blacklist info>" format, read through the facade. A null player
     * also gives "null" as the first part.
     */
    fun urlModeValue(player: PlayerFacade?, videoCodecManager: VideoCodecConfigManager): String {
        return "${player?.urlMode()}-${videoCodecManager.blackListInformation()}"
    }

    fun drmPartner(player: IPlayer?): String {
        // Gives the name of the DRM type from the ExoPlayerProxy request. Any missing link in that
        // chain, or any other player type, gives "".
        val type = if (player is ExoPlayerProxy) {
            player.request?.drm?.type?.name ?: ""
        } else {
            ""
        }
        return type
    }

    fun drmPartner(player: PlayerFacade?): String {
        return player?.playerTrackingPartner() ?: ""
    }

    fun errUrl(player: PlayerFacade?): String {
        return player?.errUrl() ?: ""
    }

    fun errHeader(player: IPlayer?): String {
        // Returns the response header recorded on the player's tracking at error time, or "" when
        // there is none.
        if (player is ExoPlayerProxy) {
            player.tracking?.responseHeaderWhenError?.let {
                return it
            }
        }
        return ""
    }

    fun errHeader(player: PlayerFacade?): String {
        return player?.errHeader() ?: ""
    }

    /**
     * True only for a non-null request whose start playing time is positive.
     */
    fun startTimeValid(videoLiveRequest: UserPlaybackLive?): Boolean {
        return when (videoLiveRequest == null) {
            true -> false
            else -> videoLiveRequest.startPlayingTime() > 0
        }
    }

    /**
     * Returns "" when the video has no pre-roll. Otherwise it returns the stored value, for
     * example "1" or "0".
     */
    fun isPreAdv(hasPreAdv: Boolean): String {
        // whether video has advertisement
        return if (hasPreAdv) {

            "$isPreAdv"
        } else {
            ""
        }
    }

    fun isLinkDrm(hasLinkDrm: Boolean): String {
        // Check if the video has DRM
        return if (hasLinkDrm) "1" else "0"
    }

    /**
     * Time elapsed since binding and playing the player
     * */
    fun timeBindAndPlayPlayer(isLoggedIn: Boolean): String {
        // Returns "" when logged out and "0" when the bind time is unset or the difference is
        // negative. Otherwise it returns the elapsed ms: bind at 10,000 and now 12,500 gives
        // "2500".
        return when (isLoggedIn) {
            false -> ""
            else -> when (bindAndPlayTime <= 0) {
                true -> "0"
                else -> {
                    val time = System.currentTimeMillis() - bindAndPlayTime
                    when (time < 0) {
                        true -> {
                            "0"
                        }

                        else -> "$time"
                    }
                }
            }
        }
    }

    /**
     *  Time elapsed getting the DRM key, "0" unless getting the key succeeded
     * */
    fun timeGetKeyDrmSuccess(): String {
        // Returns "0" unless the status is 0. The elapsed time is not clamped here, and it is 0 if
        // beginGetKeyTime was reset.
        return when (isGetKeySuccess()) {
            false -> "0"
            else -> "${elapsedGetKey()}"
        }
    }

    /**
     * Time elapsed since buffering started
     * */
    fun timeBuffering(): String {
        // Returns "0" while buffering is not started.
        return "${elapsedBuffering()}"
    }

    /**
     * Time elapsed since the click to play
     * */
    fun timeClickToPlay(isLoggedIn: Boolean): String {
        // Returns "" when logged out. It returns "0" when the timer is unset or a retry is active,
        // because elapsedClickToPlay returns 0 in those cases.
        return when (isLoggedIn) {
            false -> ""
            else -> "${elapsedClickToPlay()}"
        }
    }

    /**
     * Clears every timestamp. It does not touch the DRM status, isPreAdv, flags or cached tracking
     * values.
     */
    fun resetTimeCalculatorQoe() {
        resetTimeEventStartBuffering()
        resetTimeBindAndPlayPlayer()
        resetTimeBeginGetKey()
        resetTimeClickToPlay()
        resetTimeBeginSeek()
        resetTimeCalculatorAds()
    }

    /**
     * Returns "0" when no seek began. The difference is not clamped.
     */
    fun calculationTimeToSeek(): String {
        return when (beginSeekTime == 0L) {
            true -> "0"
            else -> "${System.currentTimeMillis() - beginSeekTime}"
        }
    }

    /**
     * No-op defaults for the ping handlers and for endActionSeek's callbacks.
     */
    companion object {
        private fun emptyPostEvent() {}
        private fun emptyBeginActionPing() {}
        private fun emptyStartPing() {}
        private fun emptyStopPing() {}
        private fun emptyResetPing() {}
    }

    fun postBlockRecommendData(
        trackingProxy: TrackingProxy,
        infor: Infor,
        data: String,
        subMenuIdValue: String,
        blockId: String
    ) {
        // The proxy's module id and name are sent as appId and appName, as in every post* method
        // here.
        val landingPage = trackingProxy.moduleId()
        val landingPageUrl = trackingProxy.moduleName()
        // Reads the cached position, or "0" when it is empty. The cache is not cleared here, so
        // resetCachePosition is still needed.
        val position = cachedPosition.ifEmpty { "0" }

        trackingProxy.sendEvent(
            AppInfor(
                infor = infor,
                logId = "522",
                appId = landingPage,
                appName = landingPageUrl,
                screen = "ListHighlightItem",
                event = "LoadHighlightItem",
                itemId = blockId,
                itemName = data,
                url = position,
                subMenuId = subMenuIdValue
            )
        )
    }

    /**
     * Log 541 for the shop icon. The movie id goes in itemName and the episode id goes in
     * episodeID.
     */
    fun postEventIconShoppertainmentOnClick(
        trackingProxy: TrackingProxy,
        infor: Infor,
        episodeID: String,
        movieId: String
    ) {
        val landingPage = trackingProxy.moduleId()
        val landingPageUrl = trackingProxy.moduleName()
        trackingProxy.sendEvent(
            AppInfor(
                infor = infor,
                logId = "541",
                appId = landingPage,
                appName = landingPageUrl,
                screen = "ButtonShop",
                event = "Click",
                itemName = movieId,
                episodeID = episodeID,
            )
        )
    }

    /**
     * Same log id and event as the icon click. It differs by the ButtonProduct screen and the
     * product id in itemId.
     */
    fun postEventShoppertainmentOnClick(
        trackingProxy: TrackingProxy, infor: Infor,
        productId: String,
        episodeID: String,
        movieId: String
    ) {
        val landingPage = trackingProxy.moduleId()
        val landingPageUrl = trackingProxy.moduleName()
        trackingProxy.sendEvent(
            AppInfor(
                infor = infor,
                logId = "541",
                appId = landingPage,
                appName = landingPageUrl,
                screen = "ButtonProduct",
                event = "Click",
                itemId = productId,
                itemName = movieId,
                episodeID = episodeID,
            )
        )
    }

    /**
     * Log 540 with event ShowProduct. The three Shoppertainment show events share this log id and
     * screen.
     */
    fun postEventShowShoppertainmentContent(
        trackingProxy: TrackingProxy,
        infor: Infor,
        productId: String,
        episodeID: String,
        movieId: String
    ) {
        val landingPage = trackingProxy.moduleId()
        val landingPageUrl = trackingProxy.moduleName()
        trackingProxy.sendEvent(
            AppInfor(
                infor = infor,
                logId = "540",
                appId = landingPage,
                appName = landingPageUrl,
                screen = "Shoppertainment",
                event = "ShowProduct",
                itemId = productId,
                itemName = movieId,
                episodeID = episodeID,
            )
        )
    }

    /**
     * Uses the fixed itemId "ConnectAnnouncement" because no product is involved.
     */
    fun postEventShowShoppertainmentGuide(
        trackingProxy: TrackingProxy,
        infor: Infor,
        episodeID: String,
        movieId: String
    ) {
        val landingPage = trackingProxy.moduleId()
        val landingPageUrl = trackingProxy.moduleName()
        trackingProxy.sendEvent(
            AppInfor(
                infor = infor,
                logId = "540",
                appId = landingPage,
                appName = landingPageUrl,
                screen = "Shoppertainment",
                event = "ShowAnnouncement",
                itemId = "ConnectAnnouncement",
                itemName = movieId,
                episodeID = episodeID,
            )
        )
    }

    /**
     * Log 540 ShowShopIcon sends no itemId.
     */
    fun postEventShowShoppertainmentShowIconShop(
        trackingProxy: TrackingProxy,
        infor: Infor,
        episodeID: String,
        movieId: String
    ) {
        val landingPage = trackingProxy.moduleId()
        val landingPageUrl = trackingProxy.moduleName()
        trackingProxy.sendEvent(
            AppInfor(
                infor = infor,
                logId = "540",
                appId = landingPage,
                appName = landingPageUrl,
                screen = "Shoppertainment",
                event = "ShowShopIcon",
                itemName = movieId,
                episodeID = episodeID,
            )
        )
    }

    fun postEventPingPlayCcu(
        trackingProxy: TrackingProxy,
        infor: Infor,
        actionType: CommonInfor.PingStreamActionType,
        message: String,
        isFingerPrint: Boolean,
        type: String
    ) {
        // The log id, the event and the appId all come from the action type. The appId is derived
        // from the proxy's module id.
        val logId = actionType.logId()
        val appId = actionType.appId(trackingProxy.moduleId())
        // appName carries "FingerPrint" or "DIAL". itemId is "fingerprint" in the first case and
        // the given type otherwise.
        val payment = if (isFingerPrint) {
            "FingerPrint"
        } else {
            "DIAL"
        }
        val page = "Announcement"
        val section = actionType.event()
        val id = if (isFingerPrint) {
            "fingerprint"
        } else {
            type
        }
        trackingProxy.sendEvent(
            CommonInfor(
                infor = infor,
                logId = logId,
                appId = appId,
                appName = payment,
                screen = page,
                event = section,
                itemId = id,
                itemName = message
            )
        )
    }

    /**
     * The classify number is sent as text in itemId under log 1000.
     */
    fun postEventShowClassifyContent(
        trackingProxy: TrackingProxy,
        infor: Infor,
        classifyNumber: Int,
        data: String
    ) {
        val landingPage = trackingProxy.moduleId()
        val landingPageUrl = trackingProxy.moduleName()
        trackingProxy.sendEvent(
            AppInfor(
                infor = infor,
                logId = "1000",
                appId = landingPage,
                appName = landingPageUrl,
                screen = "ClassifyContent",
                event = "ShowClassifyContent",
                itemId = classifyNumber.toString(),
                itemName = data
            )
        )
    }

    /**
     * Log 32 carries the given url field instead of an item name.
     */
    fun postEventShowSnackBarContent(
        trackingProxy: TrackingProxy,
        infor: Infor,
        itemId: String,
        url: String,
    ) {
        val landingPage = trackingProxy.moduleId()
        val landingPageUrl = trackingProxy.moduleName()
        trackingProxy.sendEvent(
            AppInfor(
                infor = infor,
                logId = "32",
                appId = landingPage,
                appName = landingPageUrl,
                screen = "Guiding",
                event = "ShowTutorial",
                itemId = itemId,
                url = url
            )
        )
    }

    /**
     * The margin is sent as text in itemId. Show and hide share log 1001 and differ only in event.
     */
    fun postEventShowSituationalWarning(
        trackingProxy: TrackingProxy,
        infor: Infor,
        marginStartEnd: Long,
        data: String
    ) {
        val landingPage = trackingProxy.moduleId()
        val landingPageUrl = trackingProxy.moduleName()
        trackingProxy.sendEvent(
            AppInfor(
                infor = infor,
                logId = "1001",
                appId = landingPage,
                appName = landingPageUrl,
                screen = "SituationalWarning",
                event = "ShowSituationalWarning",
                itemId = marginStartEnd.toString(),
                itemName = data
            )
        )
    }

    fun postEventHideSituationalWarning(
        trackingProxy: TrackingProxy,
        infor: Infor,
        marginStartEnd: Long,
        data: String
    ) {
        val landingPage = trackingProxy.moduleId()
        val landingPageUrl = trackingProxy.moduleName()
        trackingProxy.sendEvent(
            AppInfor(
                infor = infor,
                logId = "1001",
                appId = landingPage,
                appName = landingPageUrl,
                screen = "SituationalWarning",
                event = "HideSituationalWarning",
                itemId = marginStartEnd.toString(),
                itemName = data
            )
        )
    }

    fun calculationTimePlayAds(hasLinkAdsTotal: Boolean): String {
        // Duration of the pre-roll advertisement
        return when (hasLinkAdsTotal) {
            false -> "0"
            else -> {
                // Returns "0" when either ad timestamp is unset or isPreAdv is 0.
                when (beginPlayAdsTime == 0L || finishPlayAdsTime == 0L || isPreAdv == 0) {
                    true -> "0"
                    else -> when {
                        finishPlayAdsTime < beginPlayAdsTime -> "0"
                        else -> {
                            // The ad duration must be 1 to 43,199,999 ms. For example, finish
                            // equal to begin gives 0, which is rejected.
                            when (finishPlayAdsTime - beginPlayAdsTime in 1..43_199_999) {
                                false -> "0"
                                else -> {
                                    val time = finishPlayAdsTime - beginPlayAdsTime
                                    // For example, begin 1000 and finish 6000 give a duration of
                                    // 5000. With click-to-play at 8000 ms the result is "5000". If
                                    // click-to-play is 0 (unset or retry), 5000 >= 0 and the
                                    // result is "0".
                                    when (time >= elapsedClickToPlay()) {
                                        // Ads time not shorter than click to play time
                                        true -> "0"
                                        else -> "$time"
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the URL recorded on the ExoPlayerProxy tracking at error time, or "" for other
     * players or when there is none.
     */
    fun urlError(player: IPlayer?): String {
        if (player is ExoPlayerProxy) {
            player.tracking?.urlError?.let { url ->
                return url
            }
        }
        return ""
    }

}
