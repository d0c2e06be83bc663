/*
 * Passes a sender id to the Chromecast service handler only while the handler reports pairing
 * through Google Cast, and otherwise drops it.
 */
package com.valrato.modules.tv.event

import com.valrato.modules.tv.handler.CastConnectHandler

class SyncCastRequestSenderInformation(
    val handler: CastConnectHandler,
    val fragment: EventPlayerFragment
) :
    CastConnectHandler.SyncSenderInformation {
    override fun syncSenderId(senderId: String) {
        if (handler.isPairingByGoogleCast) {
            fragment.chromeCastServiceHandler.updateSenderId(senderId)
        }
    }
}
