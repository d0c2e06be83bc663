/*
 * Status listener that, when a sender disconnects and the handler reports isFromCast, pops the
 * back stack up to and including the VOD detail destination.
 */
package com.valrato.modules.tv.vod

import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.CastConnectHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.model.pairing.Sender

class SyncsMediaManagerToPlayerLifecycleOnStatusEventListener1(
    private val handler: CastConnectHandler,
    private val fragment: VodDetailFragment,
) : PairingServiceHandler.OnEventsListener.Status {

    /**
     * A connection needs no action here.
     */
    override fun onConnected(sender: Sender) {
    }

    override fun onDisconnected(sender: Sender?) {
        // A disconnect not flagged as from cast leaves the screen open.
        if (handler.isFromCast) {
            fragment.findNavController().popBackStack(R.id.vodDetailFragment, true)
        }
    }

}
