/*
 * Converts a pairing-code response into the domain PairingCode, replacing each missing field with
 * an empty or zero default.
 */
package com.valrato.modules.domain.model.pairing

import com.valrato.modules.data.model.remote.pairing.PairingCodeResponse

fun PairingCodeResponse.toPairingCode(): PairingCode {
    // A null or non-numeric result becomes 0.
    val res = result?.toIntOrNull() ?: 0
    val pairingCode = code ?: ""
    val qrCode = qrcodeBase64 ?: ""
    val message = msg ?: ""
    val socketUrl = wssUrl ?: ""
    val pairingTip = tip?.run {
        PairingCode.Tip(
            title ?: "",
            thumb ?: "",
            body?.map { body ->
                PairingCode.Tip.Body(body?.content ?: "", body?.icon ?: "")
            } ?: emptyList()
        )
    } ?: PairingCode.Tip("", "", emptyList())
    // Only the exact string "1" marks speaker pairing; null, "0" or "true" give false.
    val isSpeakerPairing = speakerPairing == "1"
    return PairingCode(res, pairingCode, qrCode, message, socketUrl, pairingTip, isSpeakerPairing)
}
