/*
 * Refreshes the HBO token through drmApi. On success with code 200 and a non-empty token, it
 * stores the token in hboHandler, saves it via onEvents and calls start. Any other PingHbo calls
 * stopAllServices and shows error 426. A non-success Result is only logged.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.util.PingHbo
import com.valrato.modules.tv.R
import com.valrato.modules.util.fplay.log.Logger

suspend fun PlayerHandler.refreshHboTokenCoroutine(token: String, deviceToken: String) {
    val result = drmApi.refreshToken(token, deviceToken)
    Logger.debug("HboHandler -> Refresh Token -> Result: [${result}]")
    if (result is Result.Success) {
        hboHandler.apply {
            when (val pingHbo = result.data) {
                is PingHbo -> {
                    if (pingHbo.code == 200 && pingHbo.token.isNotEmpty()) {
                        update(pingHbo.token)
                        // The token is read back from hboHandler after update, so the saved value
                        // is the one the handler now holds.
                        onEvents?.saveMskyTokenPing(hboHandler.token())
                        start()
                    } else {
                        stopAllServices()
                        showError2(
                        context.getString(R.string.text_hbo_error_refresh_token) + " (Mã lỗi 426.$token)",
                        errorCodeHBO(426)
                        )
                    }
                }
            }
        }
    }
}
