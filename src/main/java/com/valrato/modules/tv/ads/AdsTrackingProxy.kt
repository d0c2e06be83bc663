/*
 * Turns ad playback events into tracking records and hands them to TrackingProxy.sendEvent. Each
 * method fills the AppInfor from its arguments plus the injected Infor and the proxy's moduleId
 * and moduleName, which are read again on every call. Any Exception from building or sending the
 * record is caught and dropped. Callers therefore get no signal of a failed send, and an Exception
 * in tracking never reaches the ad code that called it.
 */
package com.valrato.modules.tv.ads

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.AppInfor
import com.valrato.modules.tracking.model.Infor
import javax.inject.Inject

/**
 * Sends ad lifecycle events through TrackingProxy. The four methods build the same AppInfor, with
 * logId "513" and screen "Advertisement", and differ only in the event: StartAdv,
 * CompleteAdv, ClickAdv or SkipAdv.
 */
class AdsTrackingProxy @Inject constructor(
    private val trackingProxy: TrackingProxy,
    private val info: Infor
) : IAdsTracking {
    /**
     * Parameter names differ from the AppInfor fields. adsId goes to itemId, contentId to itemName,
     * adsWapperId to wrapperId and the movie duration and position to duration and realTimePlaying.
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
        // The try also covers the moduleId and moduleName calls. Only Exception is caught, so an
        // Error still propagates.
        try {
            // For example, adsId "a1" and contentId "c9" give itemId "a1", itemName "c9" and event
            // "StartAdv". url, episodeId and the three ref ids keep their meaning under the fields
            // url, episodeID, refItemId, refPlaylistId and refEpisodeId.
            trackingProxy.sendEvent(
                AppInfor(
                    infor = info,
                    logId = "513",
                    appId = trackingProxy.moduleId(),
                    appName = trackingProxy.moduleName(),
                    screen = "Advertisement",
                    event = "StartAdv",
                    itemId = adsId,
                    itemName = contentId,
                    refItemId = refItemId,
                    url = url,
                    episodeID = episodeId,
                    duration = movieDuration,
                    realTimePlaying = moviePositionTime,
                    wrapperId = adsWapperId,
                    refPlaylistId = refPlaylistId,
                    refEpisodeId = refEpisodeId
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Takes the same arguments and uses the same field mapping as the start event; only the event
     * name differs.
     */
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
        // Failures are swallowed here as in the start event, so a lost completion record leaves no
        // trace.
        try {
            trackingProxy.sendEvent(
                AppInfor(
                    infor = info,
                    logId = "513",
                    appId = trackingProxy.moduleId(),
                    appName = trackingProxy.moduleName(),
                    screen = "Advertisement",
                    event = "CompleteAdv",
                    itemId = adsId,
                    itemName = contentId,
                    refItemId = refItemId,
                    url = url,
                    episodeID = episodeId,
                    duration = movieDuration,
                    realTimePlaying = moviePositionTime,
                    wrapperId = adsWapperId,
                    refPlaylistId = refPlaylistId,
                    refEpisodeId = refEpisodeId
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The movie duration and position pass into duration and realTimePlaying unchanged as doubles,
     * with no rounding or conversion.
     */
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
            // The event value "ClickAdv" is the only thing that separates this record from the
            // other three.
            trackingProxy.sendEvent(
                AppInfor(
                    infor = info,
                    logId = "513",
                    appId = trackingProxy.moduleId(),
                    appName = trackingProxy.moduleName(),
                    screen = "Advertisement",
                    event = "ClickAdv",
                    itemId = adsId,
                    itemName = contentId,
                    refItemId = refItemId,
                    url = url,
                    episodeID = episodeId,
                    duration = movieDuration,
                    realTimePlaying = moviePositionTime,
                    wrapperId = adsWapperId,
                    refPlaylistId = refPlaylistId,
                    refEpisodeId = refEpisodeId
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Skip events carry the same payload. A skipped ad is told apart from a completed one only by
     * the event "SkipAdv" instead of "CompleteAdv".
     */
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
        // An exception thrown by sendEvent is dropped without any logging.
        try {
            trackingProxy.sendEvent(
                AppInfor(
                    infor = info,
                    logId = "513",
                    appId = trackingProxy.moduleId(),
                    appName = trackingProxy.moduleName(),
                    screen = "Advertisement",
                    event = "SkipAdv",
                    itemId = adsId,
                    itemName = contentId,
                    refItemId = refItemId,
                    url = url,
                    episodeID = episodeId,
                    duration = movieDuration,
                    realTimePlaying = moviePositionTime,
                    wrapperId = adsWapperId,
                    refPlaylistId = refPlaylistId,
                    refEpisodeId = refEpisodeId
                )
            )
        } catch (e: Exception) {
        }
    }
}
