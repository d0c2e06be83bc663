/*
 * Holds one user's playback settings and resume state as a mutable data class whose constructor
 * properties are all private vars. Callers read each value through a getter function and change it
 * through a matching update function that overwrites the field in place, with no validation or
 * cross-field checks. Because it is a data class, equals, hashCode, copy and toString cover every
 * constructor property, so any update also changes equality and the hash.
 */
package com.valrato.modules.domain.model.user

/**
 * Defaults describe an empty profile: blank ids and tracks, indexes and start position at zero,
 * autoplay on, and isLasted and totalEpisode held as the string "0" rather than a number.
 */
data class UserProfile(
    private var bitrateId: String = "",
    private var bitrateIndex: Int = 0,
    private var episodeId: String = "",
    private var episodeIndex: Int = 0,
    private var startPosition: Long = 0L,
    private var forceUsingStartPosition: Boolean = false,
    private var hasUserHistory: Boolean = false,
    private var autoPlayTrailerAndMovie: Boolean = true,
    private var isLasted: String = "0",
    private var totalEpisode: String = "0",
    private var trackData: String = "",
    private var trackAudio: String = "",
    private var trackSubtitle: String = "",
    private var trackingEpisodeId: String = "",
    private var endTimeEventFromFireStore: String = "",
) {
    fun autoPlayTrailerAndMovie(): Boolean = autoPlayTrailerAndMovie

    fun endTimeEventFromFireStore(): String = endTimeEventFromFireStore

    fun getBitrateId(): String = bitrateId

    fun getBitrateIndex(): Int = bitrateIndex

    fun getEpisodeId(): String = episodeId

    fun getEpisodeIndex(): Int = episodeIndex

    fun getStartPosition(): Long = startPosition

    fun hasUserHistory(): Boolean = hasUserHistory

    /**
     * Nothing in this class ties this flag to startPosition, so callers must set the two
     * separately.
     */
    fun isForceUsingStartPosition(): Boolean = forceUsingStartPosition

    fun isLasted(): String = isLasted

    fun totalEpisode(): String = totalEpisode

    fun trackAudio(): String = trackAudio

    fun trackData(): String = trackData

    fun trackSubtitle(): String = trackSubtitle

    fun trackingEpisodeId(): String = trackingEpisodeId

    fun updateAutoPlayTrailerAndMovie(autoPlayTrailerAndMovie: Boolean) {
        this.autoPlayTrailerAndMovie = autoPlayTrailerAndMovie
    }

    fun updateBitrateId(id: String) {
        bitrateId = id
    }

    fun updateBitrateIndex(bitrateIndex: Int) {
        this.bitrateIndex = bitrateIndex
    }

    fun updateEndTimeEventFromFireStore(value: String) {
        endTimeEventFromFireStore = value
    }

    fun updateEpisodeId(id: String) {
        episodeId = id
    }

    fun updateEpisodeIndex(episodeIndex: Int) {
        this.episodeIndex = episodeIndex
    }

    fun updateForceUsingStartPosition(forceUsingStartPosition: Boolean) {
        this.forceUsingStartPosition = forceUsingStartPosition
    }

    fun updateHasUserHistory(hasUserHistory: Boolean) {
        this.hasUserHistory = hasUserHistory
    }

    fun updateIsLasted(value: String) {
        isLasted = value
    }

    /**
     * Any Long is stored as given, negatives included, since no range is checked here.
     */
    fun updateStartPosition(startPosition: Long) {
        this.startPosition = startPosition
    }

    fun updateTotalEpisode(value: String) {
        totalEpisode = value
    }

    fun updateTrackAudio(value: String) {
        trackAudio = value
    }

    fun updateTrackData(value: String) {
        trackData = value
    }

    /**
     * Writes trackSubtitle even though the method name spells it SubTitle.
     */
    fun updateTrackSubTitle(value: String) {
        trackSubtitle = value
    }

    fun updateTrackingEpisodeId(value: String) {
        trackingEpisodeId = value
    }
}
