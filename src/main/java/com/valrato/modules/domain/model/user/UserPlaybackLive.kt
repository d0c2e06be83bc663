/*
 * Holds the mutable state of one live playback session: identifiers, stream URL and key, timing
 * values, error details, track and bandwidth strings, and flags. Every field is private, changes
 * only through its update method and is read through a getter named after it. Pause time needs
 * calls in order: updateStartPauseTime when a pause begins, then calculatePauseTime when it ends,
 * which adds the elapsed seconds to pauseTime. updateKey keeps one earlier key in cachedKey.
 */
package com.valrato.modules.domain.model.user

import java.util.concurrent.TimeUnit

/**
 * Because this is a data class, equals, hashCode, toString and copy all use the current values of
 * every constructor field, so any update call changes the object's equality and hash.
 */
data class UserPlaybackLive(
    private var id: String = "",
    private var cachedKey: String = "",
    private var key: String = "",
    private var startPlayingTime: Long = 0L,
    private var timeInChannelList: Long = 0L,
    private var timeInTimeShiftList: Long = 0L,
    private var url: String = "",
    private var errorCode: String = "",
    private var errorMessage: String = "",
    private var timeBeginBuffering: Long = 0L,
    private var trackData: String = "",
    private var videoStreamBandwidth: String = "",
    private var audioStreamBandwidth: String = "",
    private var trackAudio: String = "",
    private var trackSubtitle: String = "",
    private var isPlayTimeShift: Boolean = false,
    private var isLinkDrm: Boolean = false,
    private var keepPlayingSessionTracking: Boolean = false,
    private var dataLogProfileStream: String = "",
    private var dataLogAudioProfileStream: String = "",
    private var videoSizeChange: String = "",
    private var camId: String = "",
    private var contentId: String = "",
    private var startPauseTime: Long = 0L,
    private var pauseTime: Long = 0L
) {
    /**
     * Adds the whole seconds between startPauseTime and now to pauseTime. For example, a start of
     * 10_000 ms and a current time of 12_750 ms give 2_750 ms, which toSeconds truncates to 2. A
     * startPauseTime of zero means no pause is open, and then nothing is added.
     */
    fun calculatePauseTime() {
        if (startPauseTime > 0L) {
            // startPauseTime must come from the same millisecond clock as
            // System.currentTimeMillis, or the difference is meaningless.
            pauseTime += TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis().minus(startPauseTime))
            // Clearing the start means a second call without a new updateStartPauseTime adds
            // nothing, so one pause is never counted twice.
            startPauseTime = 0L
        }
    }

    fun id(): String = id

    fun cachedKey(): String = cachedKey

    fun key(): String = key

    fun startPlayingTime(): Long = startPlayingTime

    fun timeInChannelList(): Long = timeInChannelList

    fun timeInTimeShiftList(): Long = timeInTimeShiftList

    fun url(): String = url

    fun errorCode(): String = errorCode

    fun errorMessage(): String = errorMessage

    fun timeBeginBuffering(): Long = timeBeginBuffering

    fun trackData(): String = trackData

    fun videoStreamBandwidth(): String = videoStreamBandwidth

    fun audioStreamBandwidth(): String = audioStreamBandwidth

    fun trackAudio(): String = trackAudio

    fun trackSubtitle(): String = trackSubtitle

    fun isPlayTimeShift(): Boolean = isPlayTimeShift

    fun isLinkDrm(): Boolean = isLinkDrm

    /**
     * The getter name differs from the field it reads, keepPlayingSessionTracking.
     */
    fun keepPlayingSession(): Boolean = keepPlayingSessionTracking

    fun dataLogProfileStream(): String = dataLogProfileStream

    fun dataLogAudioProfileStream(): String = dataLogAudioProfileStream

    fun videoSizeChange(): String = videoSizeChange

    fun camId(): String = camId

    fun contentId(): String = contentId

    fun startPauseTime(): Long = startPauseTime

    fun pauseTime(): Long = pauseTime

    fun updateId(id: String) {
        this.id = id
    }

    // Keeps the previous key in cachedKey before replacing it
    fun updateKey(key: String) {
        // This must run before the assignment below. Updating with "a" and then "b" leaves
        // cachedKey "a" and key "b", but in the opposite order both would hold "b".
        cachedKey = this.key
        this.key = key
    }

    fun updateStartPlayingTime(startPlayingTime: Long) {
        this.startPlayingTime = startPlayingTime
    }

    fun updateTimeInChannelList(timeInChannelList: Long) {
        this.timeInChannelList = timeInChannelList
    }

    fun updateTimeInTimeShiftList(timeInTimeShiftList: Long) {
        this.timeInTimeShiftList = timeInTimeShiftList
    }

    fun updateUrl(url: String) {
        this.url = url
    }

    fun updateErrorCode(code: String) {
        errorCode = code
    }

    fun updateErrorMessage(message: String) {
        errorMessage = message
    }

    fun updateTimeBeginBuffering(timeBeginBuffering: Long) {
        this.timeBeginBuffering = timeBeginBuffering
    }

    fun updateTrackData(value: String) {
        trackData = value
    }

    fun updateVideoStreamBandwidth(value: String) {
        videoStreamBandwidth = value
    }

    fun updateAudioStreamBandwidth(value: String) {
        audioStreamBandwidth = value
    }

    fun updateTrackAudio(value: String) {
        trackAudio = value
    }

    fun updateTrackSubTitle(value: String) {
        trackSubtitle = value
    }

    fun updateIsPlayTimeShift(isPlayTimeShift: Boolean) {
        this.isPlayTimeShift = isPlayTimeShift
    }

    fun updateLinkDrm(isLinkDrm: Boolean) {
        this.isLinkDrm = isLinkDrm
    }

    fun updateKeepPlayingSessionTrackingValue(keepPlayingSessionTracking: Boolean) {
        this.keepPlayingSessionTracking = keepPlayingSessionTracking
    }

    fun updateDataLogProfileStream(value: String) {
        dataLogProfileStream = value
    }

    fun updateDataLogAudioProfileStream(value: String) {
        dataLogAudioProfileStream = value
    }

    fun updateVideoSizeChange(value: String) {
        videoSizeChange = value
    }

    fun updateCamId(value: String) {
        camId = value
    }

    fun updateContentId(contentId: String) {
        this.contentId = contentId
    }

    /**
     * A non-zero millisecond timestamp opens a pause for calculatePauseTime, and zero marks no
     * open pause.
     */
    fun updateStartPauseTime(startPauseTime: Long) {
        this.startPauseTime = startPauseTime
    }

    /**
     * This replaces the accumulated total instead of adding to it, so passing 0 resets the count.
     */
    fun updatePauseTime(pauseTime: Long) {
        this.pauseTime = pauseTime
    }
}
