package com.valrato.modules.tv.live

import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.CastConnectHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.model.pairing.Sender

class StatusEventListener(
    private val handler: CastConnectHandler,
    private val fragment: LiveTvFragment
) : PairingServiceHandler.OnEventsListener.Status {
    override fun onConnected(sender: Sender) {
    }

    override fun onDisconnected(sender: Sender?) {
        // When handler.isFromCast holds, a sender disconnect pops back past the live TV
        // destination, and inclusive true removes that destination too.
        if (handler.isFromCast) {
            fragment.findNavController().popBackStack(R.id.liveTvFragment, true)
        }
    }
}
