/*
 * Keeps a map from episode id to watched time, filled from an episode list or from single saves.
 * The update functions then copy those times back onto detail-model or player-control episode
 * lists, so both show the same progress. Registered as a lifecycle observer, it clears the map on
 * destroy. In PLAYLIST mode every save and update returns false and changes no episode. True means
 * a non-null input was processed.
 */
package com.valrato.modules.tv.vod

import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.player.util.PlayerControlView

/**
 * Handles logic tracking and saving of TimeWatched for specific vod or episodes in a playlist
 */
class VodWatchingHandler(
    val watchingType: WatchingType,
    val vodId: String
) : DefaultLifecycleObserver {
    interface WatchingType {
        object VOD : WatchingType
        object PLAYLIST : WatchingType
    }

    /**
     * Keys are episode ids and values are watched times as given. The save functions write it and
     * the update functions read it.
     */
    val timeWatchEpisodes: ArrayMap<String, String> = ArrayMap<String, String>()

    private fun isPlaylist() = watchingType == WatchingType.PLAYLIST

    // region clear all -----------------------------------------------------------------------------------------------
    fun clearTimeWatchEpisodes() {
        timeWatchEpisodes.clear()
    }

    /**
     * Empties the map when the observed owner is destroyed, so stored times do not outlive it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clearTimeWatchEpisodes()
    }

    // endregion

    // region save functions ------------------------------------------------------------------------------------------
    fun saveTimeWatchEpisode(
        episodeId: String,
        vodId: String,
        timeWatched: String?
    ): Boolean {
        // A null timeWatched returns false and leaves any existing entry as it is. For example,
        // ("e1", _, "120") stores e1→"120" and returns true.
        if (isPlaylist()) return false
        val key = if (isPlaylist()) vodId else episodeId
        timeWatched?.let {
            timeWatchEpisodes[key] = timeWatched
            return true
        }

        return false
    }

    fun saveTimeWatchEpisodes(listEpisodes: List<VodDetail.Episode>?): Boolean {
        // The map is cleared before the playlist check, so previous entries are gone even in
        // PLAYLIST mode or when the list is null.
        clearTimeWatchEpisodes()
        if (isPlaylist()) return false
        listEpisodes?.let {
            for (episode in it) {
                // If the same id appears twice, the later episode's time overwrites the earlier
                // one.
                timeWatchEpisodes[if (isPlaylist()) episode.vodId else episode.id] =
                    episode.timeWatched
            }
            return true
        }
        return false
    }

    // endregion

    // region update time watch functions -----------------------------------------------------------------------------
    fun updateTimeWatchEpisodes(listEpisodes: List<VodDetail.Episode>?): Boolean {
        if (isPlaylist()) return false
        listEpisodes?.let {
            for (episode in it) {
                // Ids with no stored time get "0". For example, episode e2 missing from the map
                // ends with timeWatched "0", replacing whatever value it had.
                episode.timeWatched =
                    timeWatchEpisodes.getOrDefault(if (isPlaylist()) episode.vodId else episode.id, "0")
            }
            return true
        }
        return false
    }

    /**
     * Mirrors updateTimeWatchEpisodes for player-control episodes, so both lists hold the same
     * time for the same id.
     */
    fun updateTimeWatchEpisodesPlayerControl(listEpisodes: List<PlayerControlView.Data.Episode>?): Boolean {
        if (isPlaylist()) return false
        listEpisodes?.let {
            for (episode in it) {
                episode.timeWatched =
                    timeWatchEpisodes.getOrDefault(if (isPlaylist()) episode.vodId else episode.id, "0")
            }
            return true
        }
        return false
    }
    // endregion
}
