/*
 * Fetches the stream to validate it, calling the live-channel or VOD endpoint according to
 * request.screenType. A success goes to checkKPlusStream. An error restarts kPlusHandler with
 * true. Any other Result is only logged.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.domain.model.Result
import com.valrato.modules.util.fplay.log.Logger

suspend fun PlayerHandler.validateStreamCoroutine() {
    val result = when (request.screenType) {
        PlayerHandler.ScreenType.Live -> {
            drmApi.getTvChannelStream(
                request.streamId,
                request.autoProfile,
                request.isFullHd,
                request.blockType
            )
        }

        // Only the VOD call passes episodeId, and only the live call passes isFullHd.
        PlayerHandler.ScreenType.Vod -> {
            drmApi.getVodStream(
                request.streamId,
                request.episodeId,
                request.autoProfile,
                request.blockType
            )
        }
    }
    Logger.debug("KplusHandler -> ValidateStream(${request.screenType}) -> Result: [${result}]")
    when (result) {
        is Result.Success -> checkKPlusStream(kPlusHandler, result.data)
        is Result.Error -> kPlusHandler.start(true)
        else -> {}
    }
}
