package com.valrato.modules.tv.ads

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.AppInfor
import com.valrato.modules.tracking.model.Infor
import javax.inject.Inject

/**
 * Sends ad lifecycle events through TrackingProxy. The four methods build the same AppInfor, with
 * featureId "513" and moduleType "Advertisement", and differ only in the action: StartAdv,
 * CompleteAdv, ClickAdv or SkipAdv.
 */
class AdsTrackingProxy @Inject constructor(
    private val trackingProxy: TrackingProxy,
    private val info: Infor
) : IAdsTracking {
    /**
     * Parameter names differ from the AppInfor fields. contentId goes to idFilm, refItemId to
     * refItem, refPlaylistId to refPlaylist, refEpisodeId to refEpisode, adsWapperId to
     * advWrapperId and url to advUrl.
     */
    override fun postEventTrackingStartAds(
        adsId: String,
        url: String,
        episodeId: String,
        contentId: String,
        movieDuration: Double,
        moviePositionTime: Double,
        adsWapperId: String,
        refItemId: String,
        refPlaylistId: String,
        refEpisodeId: String
    ) {
        // Any exception from building or sending the event is swallowed. A tracking failure never
        // reaches the ad playback caller, and the event is simply lost.
        try {
            // Module id and name are read from trackingProxy on every call rather than stored
            // here. The injected info is attached unchanged to every event.
            trackingProxy.sendEvent(
                AppInfor(
                    info = info,
                    featureId = "513",
                    moduleId = trackingProxy.moduleId(),
                    moduleName = trackingProxy.moduleName(),
                    moduleType = "Advertisement",
                    action = "StartAdv",
                    idAdv = adsId,
                    idFilm = contentId,
                    refItem = refItemId,
                    advUrl = url,
                    movieEpisodeId = episodeId,
                    movieDuration = movieDuration,
                    moviePositionTime = moviePositionTime,
                    advWrapperId = adsWapperId,
                    refPlaylist = refPlaylistId,
                    refEpisode = refEpisodeId
                )
            )
        } catch (e: Exception) {
        }
    }

    override fun postEventTrackingCompleteAds(
        adsId: String,
        url: String,
        episodeId: String,
        contentId: String,
        movieDuration: Double,
        moviePositionTime: Double,
        adsWapperId: String,
        refItemId: String,
        refPlaylistId: String,
        refEpisodeId: String
    ) {
        try {
            trackingProxy.sendEvent(
                AppInfor(
                    info = info,
                    featureId = "513",
                    moduleId = trackingProxy.moduleId(),
                    moduleName = trackingProxy.moduleName(),
                    moduleType = "Advertisement",
                    action = "CompleteAdv",
                    idAdv = adsId,
                    idFilm = contentId,
                    refItem = refItemId,
                    advUrl = url,
                    movieEpisodeId = episodeId,
                    movieDuration = movieDuration,
                    moviePositionTime = moviePositionTime,
                    advWrapperId = adsWapperId,
                    refPlaylist = refPlaylistId,
                    refEpisode = refEpisodeId
                )
            )
        } catch (e: Exception) {
        }
    }

    override fun postEventTrackingClickAds(
        adsId: String,
        url: String,
        episodeId: String,
        contentId: String,
        movieDuration: Double,
        moviePositionTime: Double,
        adsWapperId: String,
        refItemId: String,
        refPlaylistId: String,
        refEpisodeId: String
    ) {
        try {
            trackingProxy.sendEvent(
                AppInfor(
                    info = info,
                    featureId = "513",
                    moduleId = trackingProxy.moduleId(),
                    moduleName = trackingProxy.moduleName(),
                    moduleType = "Advertisement",
                    action = "ClickAdv",
                    idAdv = adsId,
                    idFilm = contentId,
                    refItem = refItemId,
                    advUrl = url,
                    movieEpisodeId = episodeId,
                    movieDuration = movieDuration,
                    moviePositionTime = moviePositionTime,
                    advWrapperId = adsWapperId,
                    refPlaylist = refPlaylistId,
                    refEpisode = refEpisodeId
                )
            )
        } catch (e: Exception) {
        }
    }

    override fun postEventTrackingSkipAds(
        adsId: String,
        url: String,
        episodeId: String,
        contentId: String,
        movieDuration: Double,
        moviePositionTime: Double,
        adsWapperId: String,
        refItemId: String,
        refPlaylistId: String,
        refEpisodeId: String
    ) {
        try {
            trackingProxy.sendEvent(
                AppInfor(
                    info = info,
                    featureId = "513",
                    moduleId = trackingProxy.moduleId(),
                    moduleName = trackingProxy.moduleName(),
                    moduleType = "Advertisement",
                    action = "SkipAdv",
                    idAdv = adsId,
                    idFilm = contentId,
                    refItem = refItemId,
                    advUrl = url,
                    movieEpisodeId = episodeId,
                    movieDuration = movieDuration,
                    moviePositionTime = moviePositionTime,
                    advWrapperId = adsWapperId,
                    refPlaylist = refPlaylistId,
                    refEpisode = refEpisodeId
                )
            )
        } catch (e: Exception) {
        }
    }
}
