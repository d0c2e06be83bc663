/*
 * Handles a loaded stream schedule: a non-empty URL hides the schedule view, applies the seek flag
 * and reloads the player with that URL; an empty URL shows a not-found error whose retry reloads
 * the same channel stream.
 */
package com.talmeza.app.tv.hbo

import android.net.Uri
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse

class ScheduleStreamLoadedHandler(private val fragment: HBOPlayerTvFragment, private val channelId: String, private val streamId: String) : Function1<ScheduleOfStreamResponse.Data, Unit> {
    override fun invoke(data: ScheduleOfStreamResponse.Data) {
        onScheduleLoaded(data)
    }

    fun onScheduleLoaded(data: ScheduleOfStreamResponse.Data) {
        if (data.url.isNotEmpty()) {
            fragment.scheduleView?.hide()
            fragment.enableSeek = data.enableSeek
            // The identity check sets the listener only when it is not already the fragment's
            // components listener.
            if (fragment.player?.eventsListener !== fragment.componentsListener) {
                fragment.player?.eventsListener = fragment.componentsListener
            }
            // The player is destroyed only if ready, then isReady is cleared and it is detached,
            // before the new Uri is loaded and prepared.
            if (fragment.player?.isReady == true) fragment.player?.destroy()
            fragment.player?.isReady = false
            fragment.player?.onDetach()

            fragment.player?.load(Uri.parse(data.url))
            fragment.player?.prepare()
        } else {
            fragment.onErrorFuncGeneral(fragment.getString(R.string.error_not_found_data), ScheduleStreamNotFoundRetry(fragment, channelId, streamId))
        }
    }
}
