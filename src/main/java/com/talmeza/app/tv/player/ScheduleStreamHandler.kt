/*
 * Plays a loaded schedule item. With a non-empty URL it stops ads, records play and session start
 * times, hides the schedule view and reloads the player with the new URL. With an empty URL it
 * shows a not-found error whose retry refreshes the token.
 */
package com.talmeza.app.tv.player

import android.net.Uri
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse

internal class ScheduleStreamHandler(
    val fragment: PlayerTvFragment,
    val channelId: String,
    val streamId: String
) : (ScheduleOfStreamResponse.Data) -> Unit {

    fun onScheduleLoaded(data: ScheduleOfStreamResponse.Data) {
        fragment.scheduleView?.hideLoading()
        if (data.url.isNotEmpty()) {
            fragment.stopAds()
            fragment.scheduleView?.playFromScheduleItem = true
            fragment.trackingProvider?.setPlayTime(System.currentTimeMillis())
            fragment.trackingProvider?.setSessionStart(System.currentTimeMillis())
            fragment.scheduleView?.hide()
            // Seek permission follows the loaded data on every successful load.
            fragment.enableSeek = data.enableSeek
            if (fragment.player?.eventsListener != fragment.eventsListener) {
                fragment.player?.eventsListener = fragment.eventsListener
            }
            // A ready player is destroyed first; isReady is then cleared and the player detached
            // before the new URI is loaded and prepared, in that order.
            if (fragment.player?.isReady == true) {
                fragment.player?.destroy()
            }
            fragment.player?.isReady = false
            fragment.player?.onDetach()
            fragment.player?.load(Uri.parse(data.url))
            fragment.player?.prepare()
        } else {
            fragment.onErrorFuncGeneral(
                fragment.getString(R.string.error_not_found_data),
                ReloadStreamAction(this)
            )
        }
    }

    override fun invoke(p1: ScheduleOfStreamResponse.Data) {
        onScheduleLoaded(p1)
    }
}
