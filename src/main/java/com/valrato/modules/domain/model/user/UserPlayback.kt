/*
 * Holds mutable playback-tracking state for one episode: timestamps, pause accounting, durations,
 * error details and stream or profile strings, each field read by a getter and replaced by an
 * update method. Pause time builds up in two steps: updateStartPauseTime records a start value,
 * then calculatePauseTime adds the elapsed seconds to pauseTime and clears that start. For the sum
 * to be meaningful, the start must be in milliseconds on the same clock as
 * System.currentTimeMillis.
 */
package com.valrato.modules.domain.model.user

import java.util.concurrent.TimeUnit

/**
 * As a data class, equals, hashCode and copy use all sixteen constructor properties even though
 * they are private. A copy keeps its own vars, so later updates to it leave the original
 * unchanged. The defaults are zeros and empty strings, so a default instance has no pause in
 * progress.
 */
data class UserPlayback(
    private var episodeId: String = "",
    private var startTime: Long = 0,
    private var starTimeInFromPlayer: Long = 0,
    private var startPauseTime: Long = 0,
    private var pauseTime: Long = 0,
    private var timeToSendLatestLog: Long = 0,
    private var errorCode: String = "",
    private var errorMessage: String = "",
    private var totalDuration: Long = 0,
    private var currentDuration: Long = 0,
    private var videoStreamBandwidth: String = "",
    private var audioStreamBandwidth: String = "",
    private var dataLogProfileStream: String = "",
    private var dataLogAudioProfileStream: String = "",
    private var previewStatus: String = "",
    private var videoSizeChange: String = ""
) {
    fun audioStreamBandwidth(): String = audioStreamBandwidth

    // Adds the seconds elapsed since the pause started to the total pause time
    fun calculatePauseTime() {
        // A zero or negative start means no pause is open, so the method adds nothing and one
        // pause is never counted twice.
        if (startPauseTime > 0) {
            // Elapsed milliseconds are truncated to whole seconds before adding: a 2,900 ms pause
            // adds 2. This leaves pauseTime in seconds while startPauseTime stays in milliseconds.
            pauseTime += TimeUnit.MILLISECONDS.toSeconds(
                System.currentTimeMillis() - startPauseTime
            )
            // Clearing the start closes the pause, so repeated calls do nothing until
            // updateStartPauseTime sets a new start.
            startPauseTime = 0
        }
    }

    fun currentDuration(): Long = currentDuration

    fun dataLogAudioProfileStream(): String = dataLogAudioProfileStream

    fun dataLogProfileStream(): String = dataLogProfileStream

    fun episodeId(): String = episodeId

    fun errorCode(): String = errorCode

    fun errorMessage(): String = errorMessage

    fun pauseTime(): Long = pauseTime

    fun previewStatus(): String = previewStatus

    fun startPauseTime(): Long = startPauseTime

    fun startTime(): Long = startTime

    fun startTimeFromPlayer(): Long = starTimeInFromPlayer

    fun timeToSendLatestLog(): Long = timeToSendLatestLog

    fun totalDuration(): Long = totalDuration

    fun updateAudioStreamBandwidth(value: String) {
        audioStreamBandwidth = value
    }

    fun updateCurrentDuration(currentDuration: Long) {
        this.currentDuration = currentDuration
    }

    fun updateDataLogAudioProfileStream(value: String) {
        dataLogAudioProfileStream = value
    }

    fun updateDataLogProfileStream(value: String) {
        dataLogProfileStream = value
    }

    fun updateEpisodeId(id: String) {
        episodeId = id
    }

    fun updateErrorCode(code: String) {
        errorCode = code
    }

    fun updateErrorMessage(message: String) {
        errorMessage = message
    }

    /**
     * Overwrites the accumulated total instead of adding to it, so calling this after
     * calculatePauseTime discards what was summed.
     */
    fun updatePauseTime(pauseTime: Long) {
        this.pauseTime = pauseTime
    }

    fun updatePreviewStatus(value: String) {
        previewStatus = value
    }

    fun updateStarTime(startTime: Long) {
        this.startTime = startTime
    }

    fun updateStarTimeInFromPlayer(starTimeInFromPlayer: Long) {
        this.starTimeInFromPlayer = starTimeInFromPlayer
    }

    fun updateStartPauseTime(startPauseTime: Long) {
        this.startPauseTime = startPauseTime
    }

    fun updateTimeToSendLatestLog(timeToSendLatestLog: Long) {
        this.timeToSendLatestLog = timeToSendLatestLog
    }

    fun updateTotalDuration(totalDuration: Long) {
        this.totalDuration = totalDuration
    }

    fun updateVideoSizeChange(value: String) {
        videoSizeChange = value
    }

    fun updateVideoStreamBandwidth(value: String) {
        videoStreamBandwidth = value
    }

    fun videoSizeChange(): String = videoSizeChange

    fun videoStreamBandwidth(): String = videoStreamBandwidth
}
