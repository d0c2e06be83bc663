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
        PlayerTvFragment.scheduleView(fragment)?.hideLoading()
        // An empty url counts as no playable data, so the error path offers a reload instead.
        if (data.url.isNotEmpty()) {
            PlayerFragment.resetPlayer(fragment)
            PlayerTvFragment.scheduleView(fragment)?.setPlayFromScheduleItem(true)
            PlayerTvFragment.trackingProvider(fragment)?.playTime = System.currentTimeMillis()
            PlayerTvFragment.trackingProvider(fragment)?.sessionStart = System.currentTimeMillis()
            PlayerTvFragment.scheduleView(fragment)?.hide()
            PlayerTvFragment.setEnableSeek(fragment, data.enableSeek)
            // The listener is set only when it differs, so the same one is not registered again.
            if (PlayerTvFragment.player(fragment)?.eventsListener != PlayerTvFragment.eventsListener(
                    fragment
                )
            ) {
                PlayerTvFragment.player(fragment)
                    ?.setEventsListener(PlayerTvFragment.eventsListener(fragment))
            }
            // Only a ready player is destroyed. The ready flag is then cleared for every player
            // before the new url is loaded and prepared.
            if (PlayerTvFragment.player(fragment)?.isReady == true) {
                PlayerTvFragment.player(fragment)?.destroy()
            }
            PlayerTvFragment.player(fragment)?.isReady = false
            PlayerTvFragment.player(fragment)?.onDetach()
            PlayerTvFragment.player(fragment)?.load(Uri.parse(data.url))
            PlayerTvFragment.player(fragment)?.prepare()
        } else {
            PlayerTvFragment.errorFunction(fragment)(
                fragment.getString(R.string.error_not_found_data),
                ReloadStreamAction(this)
            )
        }
    }

    override fun invoke(p1: ScheduleOfStreamResponse.Data) {
        onScheduleLoaded(p1)
    }
}
