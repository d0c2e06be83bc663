package com.valrato.modules.tv.handler

import com.valrato.modules.domain.model.Result
import com.valrato.modules.util.fplay.log.Logger

suspend fun PlayerHandler.validateStreamCoroutine() {
    // Live requests a channel stream with isFullHd; Vod requests a content stream with episodeId.
    val result = when (request.screenType) {
        PlayerHandler.ScreenType.Live -> {
            drmApi.getTvChannelStream(
                channelId = request.streamId,
                autoProfile = request.autoProfile,
                isFullHd = request.isFullHd,
                blockType = request.blockType
            )
        }

        PlayerHandler.ScreenType.Vod -> {
            drmApi.getVodStream(
                contentId = request.streamId,
                episodeId = request.episodeId,
                autoProfile = request.autoProfile,
                blockType = request.blockType
            )
        }
    }
    Logger.debug("KplusHandler -> ValidateStream(${request.screenType}) -> Result: [${result}]")
    // An error restarts kplusHandler with true. Results that are neither Success nor Error are
    // dropped without a retry.
    when (result) {
        is Result.Success -> startStream(kplusHandler, result.data)
        is Result.Error -> kplusHandler.start(true)
        else -> {}
    }
}
