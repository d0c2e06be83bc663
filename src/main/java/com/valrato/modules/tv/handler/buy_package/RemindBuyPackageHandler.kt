/*
 * Decides when to show a reminder to buy a package and asks a registered UI listener to show or
 * hide it. The bind methods and registerUiEvent supply the request, the player, an external gate
 * and the listener. start checks every gate; on success it shows the UI and records a showing
 * count and time in shared preferences. That count is a daily cap, reset to zero when start runs
 * on a later calendar day than the last showing. The player callback hides the reminder when
 * controls or skip-intro appear, and clearData drops all bindings.
 */
package com.valrato.modules.tv.handler.buy_package

import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.IPlayerView
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import java.util.Calendar

class RemindBuyPackageHandler(
    private val sharedPreferences: SharedPreferences
) : RemindBuyPackage {

    companion object {
        private const val TAG = "RemindBuyPackageHandler"
    }

    private var player: IPlayer? = null
    private var request: Request? = null
    private var remindDialog: ValidToShowRemindDialog? = null
    private var sessionId: String? = null
    private var uiEventListener: OnUiEvent? = null
    /**
     * One lazily created instance, so bindPlayer can detect it on a player and never register it
     * twice.
     */
    private val playerCallbackLazy = lazy { createPlayerControlCallback() }

    private fun getPlayerControlCallback() = playerCallbackLazy.value

    private fun createPlayerControlCallback() = object : PlayerControlCallback {
        // Any controls event, whether showing is true or false, hides the reminder.
        override fun show(showing: Boolean) {
            stop()
        }

        override fun onShowSkipIntro() {
            stop()
        }
    }

    override fun start() {
        // The reset runs before the cap check, so yesterday's showings do not block today's first
        // one.
        resetCountIfNewDay()
        // With no request bound, start does nothing.
        request?.let { request ->
            if (!isValidToShow()) return
            log("start show")
            uiEventListener?.show(request.uiInfo)
            // Count and time are saved only after the listener is asked to show; the saved time
            // drives the next day's reset.
            sharedPreferences.saveNoAdsShowedCount(getShowedCount() + 1)
            sharedPreferences.saveNoAdsShowedTime(System.currentTimeMillis())
        }
    }

    override fun stop() {
        log("stop")
        uiEventListener?.hide()
    }

    override fun clearData() {
        log("clearData")
        request = null
        sessionId = null
        uiEventListener = null
        player = null
        remindDialog = null
    }

    fun bindData(sessionId: String, request: Request) {
        // Once a session is bound, later calls are ignored until clearData. For example,
        // bindData("a", r1) then bindData("b", r2) keeps r1.
        if (this.sessionId == null) {
            log("bindData")
            this.sessionId = sessionId
            this.request = request
        }
    }

    fun resetCountIfNewDay() {
        if (isNewDay(sharedPreferences.noAdsShowedTime())) {
            sharedPreferences.saveNoAdsShowedCount(0)
        }
    }

    //So sánh ngày hôm nay và ngày lưu được
    private fun isNewDay(savedTime: Long): Boolean {
        val saved = Calendar.getInstance().apply {
            timeInMillis = savedTime
        }
        val current = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        // Both calendars are cut to local midnight. Then saved is moved one day on, so it is a new
        // day when today's midnight is at or past the day after the saved one.
        saved.apply {
            //Đặt giờ phút giây về 00
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
        }
        log("savedTime: ${saved.time}")
        current.apply {
            //Đặt giờ phút giây về 00
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
        }
        log("currentTime: ${current.time}")
        // For example, saved at 23:59 on day 1 and now 00:01 on day 2 gives day 2 00:00 for both,
        // so the result is true.
        saved.add(Calendar.DAY_OF_MONTH, 1)
        return current.timeInMillis >= saved.timeInMillis
    }

    fun bindPlayer(player: IPlayer?) {
        // The player is stored even when null; with no player, the three overlay checks pass.
        this.player = player
        player?.let {
            if (!it.playerControlCallback().contains(getPlayerControlCallback())) {
                it.addPlayerControlCallback(getPlayerControlCallback())
            }
        }
    }

    fun bindValidToShowRemindDialog(valid: ValidToShowRemindDialog) {
        remindDialog = valid
    }

    fun registerUiEvent(listener: OnUiEvent) {
        log("registerUiEvent")
        uiEventListener = listener
    }

    private fun isValidToShow(): Boolean {
        val isValidUiInfo = hasValidUiInfo()
        val validToShowRemindDialog = remindDialog?.validToShowRemindDialog()
        val isFrequencyValid = isFrequencyValid()
        val isShowingSituationalWarning = getPlayerView()?.isShowingSituationalWarning()
        val isSkipIntroShowing = getPlayerView()?.isSkipIntroShowing()
        val isAdsLogoShowing = getPlayerView()?.isAdsLogoShowing()
        log(
            "isValidUiInfo: $isValidUiInfo" +
                    " - validToShowRemindDialog: $validToShowRemindDialog" +
                    " - isValidFrequency: $isFrequencyValid" +
                    " - isShowingSituationalWarning: $isShowingSituationalWarning" +
                    " - isSkipIntroShowing: $isSkipIntroShowing" +
                    " - isAdsLogoShowing: $isAdsLogoShowing"
        )
        // Each condition is evaluated again and short-circuits. A null remindDialog fails the
        // check, while a null player view counts as no overlay showing.
        return hasValidUiInfo()
                && remindDialog?.validToShowRemindDialog() == true
                && isFrequencyValid()
                && getPlayerView()?.isShowingSituationalWarning() != true
                && getPlayerView()?.isSkipIntroShowing() != true
                && getPlayerView()?.isAdsLogoShowing() != true
    }

    private fun hasValidUiInfo(): Boolean {
        // True when either the message or the button text is non-empty; with no request, both
        // count as empty, so the result is false.
        return !(request?.uiInfo?.message.isNullOrEmpty() && request?.uiInfo?.buttonText.isNullOrEmpty())
    }

    private fun isFrequencyValid(): Boolean {
        log("configFrequencyToShow: ${getFrequencyLimit()}")
        log("noAdsShowedCount: ${getShowedCount()}")
        // For example, a limit of 3 with 3 showings gives 0, so nothing is shown; a limit of 0 or
        // less never allows a showing.
        return getFrequencyLimit() - getShowedCount() > 0
    }

    private fun getFrequencyLimit() = sharedPreferences.configNoAdsFrequency()
    private fun getShowedCount() = sharedPreferences.noAdsShowedCount()
    private fun getPlayerView(): IPlayerView? {
        // The as? cast yields null when the internal view is not an IPlayerView.
        return player?.internalPlayerView() as? IPlayerView
    }

    private fun log(message: String?) {
        Logger.debug("$TAG ${message.orEmpty()}")
    }

    interface ValidToShowRemindDialog {
        fun validToShowRemindDialog(): Boolean
    }

    data class Request(
        val uiInfo: UiInfo,
    )

    data class UiInfo(
        val image: String,
        val message: String,
        val buttonText: String,
        val deepLink: String,
    )

    interface OnUiEvent {
        fun show(uiInfo: UiInfo)
        fun hide()
    }
}
