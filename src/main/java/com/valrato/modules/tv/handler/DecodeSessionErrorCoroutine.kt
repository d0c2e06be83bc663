/*
 * Calls stopAllServices, then shows the decode-session error tagged 1000 plus the stream's
 * operatorId, and returns false.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.tv.R

fun PlayerHandler.decodeSessionErrorCoroutine(): Boolean {
    stopAllServices()
    showError2(
        context.getString(R.string.text_hbo_error_decode_session) + " (Mã lỗi 1000.${stream.operatorId})",
        errorCodeHBO(1000)
    )
    return false
}
