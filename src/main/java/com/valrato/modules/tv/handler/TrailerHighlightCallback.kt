/*
 * When the highlight delay fires, starts a trailer for an item whose trailer is enabled. Live TV
 * and VOD both detach the shared player view first. Live TV then shows an autoplay status and
 * requests a stream through the view model, while VOD hands the item to the fragment's trailer
 * posting. Other types do nothing.
 */
package com.valrato.modules.tv.handler

import android.view.ViewGroup
import com.valrato.modules.domain.model.general.Item

class TrailerHighlightCallback(
    private val item: Item,
    private val fragment: BlockFragment
) : IDelayHandler.Callback {
    override fun onSuccess() {
        if (item.enableTrailer) {
            // Detaching matters because a view that still has a parent cannot be added to another
            // one; the as? cast skips removal when it has no ViewGroup parent.
            when (item.type) {
                "livetv" -> {
                    (fragment.playerView.parent as? ViewGroup)?.removeView(
                        fragment.playerView
                    )
                    fragment.showAutoplayStatusWithDelay()
                    // The request copies playback settings from the item. Its id fills both id and
                    // contentId, and autoProfile fills both idBitrate and autoProfile.
                    fragment.viewModel.onUiEvent(
                        BlockViewModel.UiEvent.GetLiveTvStream(
                            id = item.id,
                            idTrailer = "fpt-play",
                            idBitrate = item.autoProfile,
                            isFullHd = fragment.sharedPreferences.hasSupportFullHd().toInt(),
                            dataType = "",
                            isComingBlock = false,
                            streamConfig = BlockViewModel.StreamConfig(
                                lowLatency = item.lowLatency,
                                autoProfile = item.autoProfile,
                                isVerimatrix = item.isVerimatrix,
                                sourceProvider = item.sourceProvider,
                                resolutionMaxWidth = item.resolution.maxWidth,
                                resolutionMaxHeight = item.resolution.maxHeight,
                                overlayLogo = item.overlayLogo,
                                contentId = item.id,
                                multicast = item.multicast,
                                drmType = item.drmType,
                            )
                        )
                    )
                }

                "vod" -> {
                    (fragment.playerView.parent as? ViewGroup)?.removeView(
                        fragment.playerView
                    )
                    fragment.postTrailerHighlight(item, false)
                }

                else -> {
                }
            }
        }
    }
}
