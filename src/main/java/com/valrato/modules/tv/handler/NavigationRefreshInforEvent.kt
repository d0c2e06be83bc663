/*
 * Adapts a NavigationFragment to UserProfileTrackingProxy.RefreshInforEvent by returning the
 * fragment's shared preferences, tracking info and tracking proxy. Each call reads the fragment
 * property again, so the results follow the fragment's current values.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.util.fplay.SharedPreferences

class NavigationRefreshInforEvent(
    private val fragment: NavigationFragment
) : UserProfileTrackingProxy.RefreshInforEvent {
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
