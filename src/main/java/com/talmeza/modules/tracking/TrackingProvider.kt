/*
 * Keeps one tracker for the whole process and turns app events into calls on PingProxy,
 * LayoutProxy and ClickProxy, adding its own timing data such as play time and elapsed
 * milliseconds. It observes a lifecycle: ON_CREATE clears the timing state and ON_STOP cancels the
 * repeating ping. scheduleDelayedPing puts a runnable on a Handler that sends a "pg" cycle ping
 * every intervalMillis until onStop or trackPage cancels it. Callers supply timing through the
 * setters and updateCurrentSecondFunc, and trackPage and sendPingBuffer clear parts of it after
 * sending, so those values must be set again before the next send.
 */
package com.talmeza.modules.tracking

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.talmeza.modules.tracking.data.BaseCommonData
import com.talmeza.modules.tracking.data.BaseScreenData
import com.talmeza.modules.tracking.proxy.ClickProxy
import com.talmeza.modules.tracking.proxy.LayoutProxy
import com.talmeza.modules.tracking.proxy.PingProxy
import com.talmeza.modules.tracking.util.ConfigUtil

class TrackingProvider(applicationContext: Context) : LifecycleObserver {

    companion object {
        @SuppressLint
        @Volatile
        private var instance: TrackingProvider? = null

        fun getOrCreate(applicationContext: Context): TrackingProvider {
            return instance ?: synchronized(this) {
                instance ?: TrackingProvider(applicationContext)
                    .also { instance = it }
            }
        }
    }

    /**
     * Start times are epoch milliseconds set by callers, and 0 means unset; elapsed values
     * computed against 0 equal the full current time.
     */
    private var sessionStart: Long = 0L
    private var screenStart: Long = 0L
    private var handler: Handler? = null
    private var sendTask: Runnable? = null
    private var context: Context = applicationContext

    /**
     * One minute between repeating pings; getIntervalMinutes turns it into whole minutes, so 60000
     * / 60000 gives "1".
     */
    private var intervalMillis = 1000 * 60L
    private var playTime = 0.toLong()
    /**
     * Supplies the current second sent with every "pg" ping. resetValues sets it back to a
     * function returning 0, so callers must assign it again after onCreate or trackPage.
     */
    var updateCurrentSecondFunc: () -> Long = {0}

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        resetValues()
        Log.d("LOG_TRACKING: ", "============================ON-CREATE===========================")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Stops the repeating ping while stopped but keeps play time and start times.
        cancelSend()
        Log.d("LOG_TRACKING: ", "=============================ON-STOP============================")
    }

    private fun getSessionElapsed(): Long {
        return System.currentTimeMillis() - sessionStart
    }

    private fun getScreenElapsed(): Long {
        return System.currentTimeMillis() - screenStart
    }

    /**
     * Integer division truncates, so 90000 ms would also give "1".
     */
    private fun getIntervalMinutes(): String {
        return (intervalMillis / (1000 * 60)).toString()
    }

    private fun getPlayTime(): String {
        return playTime.toString()
    }

    private fun resetValues() {
        playTime = 0L
        sessionStart = 0L
        screenStart = 0L
        updateCurrentSecondFunc = {0}
    }

    private fun cancelSend() {
        // Removing callbacks before nulling the field drops any pending post of the current
        // runnable; the next scheduleDelayedPing builds a new one.
        handler?.removeCallbacks(sendTask)
        sendTask = null
    }

    fun setSessionStart(sessionStart: Long) {
        this.sessionStart = sessionStart
    }

    fun setScreenStart(screenStart: Long) {
        this.screenStart = screenStart
    }

    fun setPlayTime(playTime: Long) {
        this.playTime = playTime
    }

    /**
     * Sends a "play" ping with the fixed value "1" and the stored play time; unlike trackPage, it
     * leaves the timers and the repeating ping alone.
     */
    fun trackPlay(category: String, value: String, label: String, property: String, playerName: String, playFrom: String, vodLenght: String, episodeName: String, type: String, baseScreenData: BaseScreenData, baseCommonData: BaseCommonData) {
        PingProxy
            .getOrCreate(context)
            .trackPingPlay("play", category, label, property, value, "1", playerName, vodLenght, playFrom,
                getPlayTime(), episodeName, type, baseCommonData, baseScreenData)
    }

    fun trackPage(category: String, value: String, label: String, property: String, subTitle: String = "", audio: String = "", profile: String = "", broadcastType: String = "",
                  drmType: String = "", playerName: String = "", episodeName: String = "", type: String = "", commonData: BaseCommonData?, data: BaseScreenData?) {
        // Each page ping writes a fresh timestamp and event id into the caller's commonData object
        // itself; nothing is set when it is null.
        commonData?.datetime = ConfigUtil.getCurrentDateTime()
        commonData?.eventId = ConfigUtil.generateUuid()

        PingProxy
            .getOrCreate(context)
            .trackPingCycle("pg", category, label, value, property, subTitle, audio, profile, broadcastType, drmType,
                playerName, "0", getPlayTime(), episodeName, type, updateCurrentSecondFunc().toString(), commonData, data)

        // After this last page ping, sent with interval "0", the repeating ping stops. Play time,
        // start times and the second supplier are cleared, so the next screen starts from zero.
        cancelSend()
        resetValues()

    }

    fun sendPingBuffer(action: String, category: String, interuptType: String, value: String, label: String, subTitle: String = "", audio: String = "", profile: String = "",
                       broadcastType: String = "", drmType: String = "", playerName: String = "", commonData: BaseCommonData?, data: BaseScreenData?) {
        // "pbs" reports the time since the session start, every other action the time since the screen start
        var pingValue = when (action) {
            "pbs" -> getSessionElapsed()
            else -> getScreenElapsed()
        }

        PingProxy
            .getOrCreate(context)
            .trackPingBuffer(action, category, interuptType, label, value, pingValue.toString(), subTitle, audio,
                profile, broadcastType, drmType, playerName, getPlayTime(), commonData, data)

        // Both start times are cleared after every buffer ping, whatever the action, so the next
        // one needs fresh setSessionStart or setScreenStart calls.
        sessionStart = 0L
        screenStart = 0L
    }

    fun trackView(label: String, t1: String, t2: String, t3: String, t4: String, t5: String, t6: String,
                  utmSource: String, utmMedium: String, utmCampaign: String, itemId: String, itemName: String,
                  episodeName: String, commonData: BaseCommonData?, data: BaseScreenData?) {
        LayoutProxy.getOrCreate(context)
                .trackPageView("view", "scr", label, t1, t2, t3, t4, t5, t6, utmSource, utmMedium, utmCampaign,
                        itemId, itemName, episodeName, commonData, data)
    }

    fun scheduleDelayedPing(category: String, value: String, label: String, property: String, subTitle: String = "", audio: String = "", profile: String = "", broadcastType: String = "",
                            drmType: String = "", playerName: String = "", episodeName: String = "", type: String = "", commonData: BaseCommonData?, data: BaseScreenData?) {
        // The Handler is created on the first call and bound to the calling thread's Looper. On
        // later calls any pending runnable is removed first, so repeated calls do not stack up
        // runnables.
        if(handler == null) {
            handler = Handler()
        }
        else {
            handler?.removeCallbacks(sendTask)
            sendTask = null
        }

        if(sendTask == null) {
            // The runnable captures this call's arguments, so changing category or labels takes a
            // new scheduleDelayedPing call. It rewrites commonData's timestamp and event id on
            // every run.
            sendTask = object : Runnable {
                override fun run(){

                    commonData?.datetime = ConfigUtil.getCurrentDateTime()
                    commonData?.eventId = ConfigUtil.generateUuid()

                    PingProxy.getOrCreate(context)
                        .trackPingCycle("pg", category, label, value, property, subTitle, audio, profile,
                            broadcastType, drmType, playerName, getIntervalMinutes(), getPlayTime(), episodeName,
                            type, updateCurrentSecondFunc().toString(), commonData, data)

                    // Reposting itself keeps the cycle going: with the one-minute interval, pings
                    // go out 1, 2 and 3 minutes after scheduling, and so on, until cancelSend
                    // removes it.
                    handler?.postDelayed(sendTask, intervalMillis)

                }
            }
        }

        // The first ping waits a full interval instead of going out at once.
        handler?.postDelayed(sendTask, intervalMillis)
    }

    fun trackError(category: String, label: String, property: String, screenId: String, ctType: String, ctName: String, playEpisode: String,
                   playerName: String, subTitle: String, audio: String, profile: String, broadcastType: String, drmType: String,
                   commonData: BaseCommonData?, data: BaseScreenData?) {
        PingProxy.getOrCreate(context)
            .trackError("error", category, label, property, screenId, ctType, ctName, playEpisode, getPlayTime(),
                playerName, subTitle, audio, profile, broadcastType, drmType, commonData, data)
    }

    fun trackLinkClick(category: String, label: String, value: String, contentName: String, episodeName: String,
                       linkType: String, linkId: String, linkName: String, data: BaseScreenData?, commonData: BaseCommonData?) {
        // Link clicks and control clicks both go to ClickProxy under "click" but through different
        // methods; this signature takes data before commonData.
        ClickProxy.getOrCreate(context)
            .trackClickContent("click", category, label, value, contentName, episodeName, linkType, linkId, linkName,
                data, commonData)
    }

    fun trackClick(category: String, label: String, screenId: String, commonData: BaseCommonData?, data: BaseScreenData?) {
        ClickProxy.getOrCreate(context)
                .trackClickControl("click", category, label, screenId, commonData, data)
    }

    fun trackScreenClick(category: String, label: String, voiceSearch: String, searchFrom: String, commonData: BaseCommonData?, data: BaseScreenData?) {
        // Sent with the "search" action.
        ClickProxy.getOrCreate(context)
                .trackSearch("search", category, label, voiceSearch, searchFrom, commonData, data)
    }

    fun trackPlayerClick(label: String, contentName: String, contentType: String, contentId: String, fromValue: String,
                         toValue: String, playerName: String, commonData: BaseCommonData?, data: BaseScreenData?) {
        // Player clicks go to LayoutProxy rather than ClickProxy, with "player" as the second
        // argument and the stored play time.
        LayoutProxy.getOrCreate(context)
                .trackPlayer("click", "player", label, contentType, contentName, contentId, getPlayTime(), fromValue,
                        toValue, playerName, commonData, data)
    }

}
