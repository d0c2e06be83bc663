/*
 * Stores a downloaded DRM license through the event view model's helper. The license is keyed by
 * asset id when the content event has one, and otherwise by stream and bitrate, on a VOD path for
 * premier events or a live path. Only on the asset-id path is the remaining license duration read
 * and pushed to the UI.
 */
package com.valrato.modules.tv.event

import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.tv.live.view.EventViewModel
import java.util.concurrent.TimeUnit

suspend fun EventPlayerFragment.pushLicenseDuration(
    streamData: EventPlayerFragment.StreamProvider,
    license: ByteArray
) {
    val assetId = contentEvent?.assetId
    // A null event and an empty asset id both take the stream-keyed path.
    if (contentEvent == null || assetId.isNullOrEmpty()) {
        if (isPremierEvent()) {
            eventViewModel.drmHelper.insertDrmKeyVod(
                streamData.id,
                "0",
                streamData.getListBitrate()[findBitrateIndex(streamData.getListBitrate())].id,
                license
            )
        } else {
            eventViewModel.drmHelper.insertDrmKeyLive(
                streamData.id, streamData.getListBitrate().chooseBitratePair().first.lastPathSegment(),
                license
            )
        }
    } else {
        eventViewModel.drmHelper.insertDrmKey(contentEvent?.assetId ?: "", license)

        val remaining = downloadLicenseHandler.getLicenseDurationRemaining(
            IPlayer.Request.Drm(), license
        )
        // The second value of the result is read as milliseconds, so 90000 is sent as "90".
        if (remaining != null) {
            eventViewModel.onUiEvent(
                EventViewModel.UiEvent.PushInformationLicense(
                    contentEvent?.assetId ?: "",
                    TimeUnit.MILLISECONDS.toSeconds(remaining.second).toString()
                )
            )
        }
    }
}
