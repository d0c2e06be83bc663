/*
 * Adapts a BlockFragment to EventTriggerTrackingProxy.RefreshInforEvent. Each getter reads the
 * fragment's current shared preferences, tracking Infor or tracking proxy on every call, so
 * nothing is cached here.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.features.event_trigger.EventTriggerTrackingProxy
import com.valrato.modules.util.fplay.SharedPreferences

class BlockFragmentRefreshInforEvent(private val fragment: BlockFragment) : EventTriggerTrackingProxy.RefreshInforEvent {
    override fun sharedPreferences(): SharedPreferences {
        return fragment.sharedPreferences
    }

    override fun trackingInfor(): Infor {
        return fragment.trackingInfor
    }

    override fun trackingProxy(): TrackingProxy {
        return fragment.trackingProxy
    }
}
