/*
 * Sends one ping-play request through drmApi and acts on the Result it returns. A login-required
 * user error tears playback down, navigates to login and tracks the failure. A success with code
 * 400, 406 or 451 shows a KPlus error. Any other success restarts the V2 ping loop with the
 * response and applies its server actions. Every other Result restarts pinging with no response.
 * The matrix-IP helpers below decide whether pingV2Handler advances its show-matrix-IP counter or
 * resets it, and both callbacks end in request.processShowMatrixIp.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.util.PingStreamV2
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tv.handler.drm.PingV2Handler
import com.valrato.modules.util.fplay.log.Logger

suspend fun PlayerHandler.pingPlayCoroutine2(
    streamId: String,
    episodeId: String,
    deviceTokenParam: String,
    token: String,
    operatorId: String,
    isDivaPlay: Boolean
) {
    val result = drmApi.pingPlay(
        streamId,
        episodeId,
        deviceTokenParam,
        token,
        operatorId,
        isDivaPlay
    )
    Logger.debug("PingV2Handler -> PingPlay -> Result: [${result}]")
    when (result) {
        is Result.UserError.RequiredLogin -> {
            stopAllServices()
            unsubscribeMqtt()
            onEvents?.navigateToRequireLogin(result.message, request.streamId)
            // The tracked error code is the fixed string "401", not a value read from the result.
            onEvents?.sendTrackingPingPlayCcu(
                CommonInfor.PingStreamActionType.PING_STREAM_RECEIVER_ACTION,
                result.message, false, "401"
            )
        }

        is Result.Success -> {
            val pingStreamV2 = result.data
            when (pingStreamV2.code) {
                // For example, code 406 stops services, shows the message under "KPlus_406",
                // tracks "406" and does not restart pinging.
                400, 406, 451 -> {
                    stopAllServices()
                    showError2(pingStreamV2.message, code = "KPlus_${pingStreamV2.code}")
                    onEvents?.sendTrackingPingPlayCcu(
                        CommonInfor.PingStreamActionType.PING_STREAM_RECEIVER_ACTION,
                        pingStreamV2.message, false, "${pingStreamV2.code}"
                    )
                }

                else -> {
                    // Only code 200 stores this response as the latest and updates the matrix-IP
                    // timer. Other codes outside 400/406/451 still restart the ping below.
                    if (pingStreamV2.code == 200) {
                        pingV2Handler.updateLastedPingStreamResponse(pingStreamV2) { hasMatrix ->
                            updateMatrixIpTimer(hasMatrix)
                        }
                    }
                    startPingV2(pingV2Handler, false, PingV2Handler.Type.Play, pingStreamV2)
                    // Each action is tracked once, with the boolean true only for SHOW_IP. Types
                    // other than SHOW_IP and RELOAD_STREAM are tracked but trigger nothing.
                    pingStreamV2.data.actions.forEach { action: PingStreamV2.Action ->
                        if (action.type == "SHOW_IP") {
                            request.processShowIp(action.duration, action.x, action.y)
                        } else if (action.type == "RELOAD_STREAM") {
                            request.processReloadStream()
                        }
                        onEvents?.sendTrackingPingPlayCcu(
                            CommonInfor.PingStreamActionType.PING_STREAM_RECEIVER_ACTION,
                            "", action.type == "SHOW_IP", action.type
                        )
                    }
                }
            }
        }

        else -> {
            // Failures and unhandled results restart pinging with null and advance the counter
            // toward the timeout callback.
            startPingV2(pingV2Handler, false, PingV2Handler.Type.Play, null)
            pingV2Handler.increaseTimeToShowMatrixIp { processShowMatrixIpTimeout() }
        }
    }
}

/**
 * True advances the counter toward processShowMatrixIp. False resets it.
 */
fun PlayerHandler.updateMatrixIpTimer(allowToShowIp: Boolean) {
    if (allowToShowIp) {
        pingV2Handler.increaseTimeToShowMatrixIp { processShowMatrixIp() }
    } else {
        pingV2Handler.resetTimeToShowMatrixIp()
    }
}

fun PlayerHandler.processShowMatrixIp() {
    request.processShowMatrixIp()
}

/**
 * Same call as processShowMatrixIp; only the caller differs.
 */
fun PlayerHandler.processShowMatrixIpTimeout() {
    request.processShowMatrixIp()
}
