/*
 * Applies a multi-cam camera selection once a delay completes. On success it rebuilds the
 * fragment's stream provider from the chosen camera's data, records the camera switch with event
 * tracking, and then refreshes the multi-cam view.
 */
package com.valrato.modules.tv.event

import com.valrato.modules.domain.model.event.ContentEvent
import com.valrato.modules.tv.handler.IDelayHandler

class MultiCamSelectCallback(
    private val data: ContentEvent.MultiCamStreamData,
    private val playerFragment: EventPlayerFragment
) : IDelayHandler.Callback {

    override fun onSuccess() {
        // Switch only when a different camera is selected
        if (playerFragment.pendingStreamProvider?.id != data.id) {
            // isMultiCam is fixed to true here, and every other argument comes from the selected
            // camera's data.
            playerFragment.createStreamProvider(
                title = data.title,
                isVerimatrix = data.isVerimatrix,
                sourceProvider = data.sourceProvider,
                isMultiCam = true,
                defaultBitrate = data.bitratesDefault,
                multiCam = data.multicast,
                id = data.id,
                drmType = data.drmType,
                isLowLatencyStream = data.lowLatency,
                bitrates = data.bitrates,
                autoProfile = data.autoProfile
            )

            playerFragment.eventTrackingProxy.let { proxy ->
                proxy.updateIsLandingPage("1")
                proxy.behaviorForSelectOtherCam(data.id, data.title)
            }

            // The view refresh runs only after the new stream provider has been created.
            playerFragment.refreshMultiCamView()
        }
    }

}
