/*
 * Forwards a sender id from the cast connection to the Chromecast service handler, but only while
 * pairing is done through Google Cast; in other pairing modes the id is dropped.
 */
package com.valrato.modules.tv.live

import com.valrato.modules.tv.handler.CastConnectHandler

internal class SyncCastRequestSenderInfo(
    private val handler: CastConnectHandler,
    private val fragment: LiveTvFragment
) : CastConnectHandler.SyncSenderInformation {
    override fun syncSenderId(senderId: String) {
        if (handler.isPairingByGoogleCast) {
            fragment.chromeCastServiceHandler.updateSenderId(senderId)
        }
    }
}
