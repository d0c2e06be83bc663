package com.valrato.modules.tv.handler

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.util.PingHbo
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PlayerHandler() {
    class DrmCallback() {

        private suspend fun runPlayTrailer(mPlayerHandler: PlayerHandler, trailerUrl: String) {
            delay(200)
            withContext(Dispatchers.Main) {
                // An empty URL leaves the player untouched: no switch and no prepare.
                if (trailerUrl.isEmpty()) return@withContext

                mPlayerHandler.onEvents?.let {
                    // The switch to ExoPlayer happens before prepare, so the trailer request goes
                    // to that player.
                    it.switchPlayer(PlayerFacade.PlayerType.ExoPlayer)
                    it.playTrailerPackage()
                }
                mPlayerHandler.iPlayer.prepare(
                    IPlayer.Request(
                        url = IPlayer.Request.Url(url = trailerUrl)
                    )
                )
            }
        }

        private suspend fun runPingEnd(mPlayerHandler: PlayerHandler, tokenParam: String, pingPlay: Boolean, isPahmi: Boolean) {
            val result = mPlayerHandler.drmApi.pingEndHbo(
                token = tokenParam
            )
            Logger.debug("HboHandler -> PingEnd -> Result: [$result, $pingPlay, $isPahmi, $tokenParam]")
            sendPingHboResult(result, tokenParam, isPahmi)
            // Cleared only after the result is reported, so the wait in runPingPlay also covers
            // the reporting.
            mPlayerHandler.hboHandler.updateIsProcessingPingEnd(false)
        }

        private suspend fun runPingEndSecond(mPlayerHandler: PlayerHandler, tokenParam: String, pingPlay: Boolean, isPahmi: Boolean) {
            val result = mPlayerHandler.drmApi.pingEndHbo(
                token = tokenParam
            )
            Logger.debug("HboHandler -> PingEnd -> Result: [$result, $pingPlay, $isPahmi, $tokenParam]")
            sendPingHboResult(result, tokenParam, isPahmi)
            mPlayerHandler.hboHandler.updateIsProcessingPingEnd(false)
        }

        private suspend fun runPingPause(mPlayerHandler: PlayerHandler, tokenParam: String, sidParam: String, eidParam: String, isPahmi: Boolean) {
            val result = mPlayerHandler.drmApi.pingPause(
                token = tokenParam,
                sid = sidParam,
                eid = eidParam
            )
            Logger.debug("PingHandler -> PingPause -> Result: [$result, $isPahmi]")
        }

        private suspend fun runPingPauseSecond(mPlayerHandler: PlayerHandler, tokenParam: String, sidParam: String, eidParam: String, isPahmi: Boolean) {
            val result = mPlayerHandler.drmApi.pingPause(
                token = tokenParam,
                sid = sidParam,
                eid = eidParam
            )
            Logger.debug("PingHandler -> PingPause -> Result: [$result, $isPahmi]")
        }

        private suspend fun runPingPlay(mPlayerHandler: PlayerHandler, tokenParam: String, tokenIid: String, movieId: String) {
            val tokenPrevious = mPlayerHandler.onEvents?.mskyTokenPing ?: ""
            Logger.debug("HboHandler -> PingPlay -> TokenPreviousSession: [$tokenPrevious], Token: [$tokenParam]")

            // A stored previous-session token is ended first and then cleared, so the same session
            // is not ended again on the next play.
            if (tokenPrevious.isNotEmpty()) {
                pingEnd(tokenPrevious, pingPlay = true, isPahmi = false)
                mPlayerHandler.onEvents?.saveMskyTokenPing("")
            }
            var accumulateTime = 0L
            Logger.debug("HboHandler -> PingPlay -> isProcessingPingEnd: ${mPlayerHandler.hboHandler.isProcessingPingEnd}")
            // Wait for a pending ping end, for at most 3 seconds
            while (mPlayerHandler.hboHandler.isProcessingPingEnd) {
                accumulateTime += 500
                Logger.debug("HboHandler -> PingPlay -> isProcessingPingEnd: ${mPlayerHandler.hboHandler.isProcessingPingEnd}, $accumulateTime")
                delay(500)
                // Polls every 500 ms and gives up after the sixth wait (3000 ms), then sends the
                // ping play even if the ping end is still in progress.
                if (accumulateTime >= 3000) break
            }

            // With an empty token the play is pinged by movie id and tokenIid. Otherwise it is
            // pinged by the token alone.
            val result = if (tokenParam.isEmpty()) mPlayerHandler.drmApi.pingPlayHbo(
                phimId = movieId,
                tokenIid = tokenIid
            ) else mPlayerHandler.drmApi.pingPlayHboByToken(
                token = tokenParam
            )
            Logger.debug("HboHandler -> PingPlay -> Result: [$result]")
            // Only a success is passed on to handleHboCheck. Other results are only logged.
            if (result is Result.Success)
                mPlayerHandler.handleHboCheck(mPlayerHandler.hboHandler, result.data as PingHbo)
        }
    }
}
