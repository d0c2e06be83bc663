/*
 * Forwards a synced sender id to the Chromecast service handler only when pairing is by Google
 * Cast; a null or false flag drops it.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.tv.handler.CastConnectHandler

class SyncSenderIdCallback(private val handler: CastConnectHandler, private val fragment: VodDetailFragment) : CastConnectHandler.SyncSenderInformation {
    override fun syncSenderId(senderId: String) {
        if (handler.isPairingByGoogleCast == true)
            fragment.chromeCastServiceHandler.updateSenderId(senderId)
    }
}
