package com.valrato.modules.tv.vod.proxy

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.AppInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.proxy.PlayerTrackingProxy

/**
 * The VOD detail screen's tracking proxy: the player's events, plus the action that led to the
 * current episode (a number typed on the remote, ...) and the follow changes, sent with the
 * screen's tracking client once bound.
 */
class VodTrackingProxy : PlayerTrackingProxy() {

    enum class VodActionKey { NUMBER }

    var action: VodActionKey? = null
        private set

    private var trackingProxy: TrackingProxy? = null
    private var infor: Infor? = null

    fun updateAction(key: VodActionKey) {
        action = key
    }

    fun bind(trackingProxy: TrackingProxy, infor: Infor) {
        this.trackingProxy = trackingProxy
        this.infor = infor
    }

    /** The VOD was followed (add) or is followed no more. */
    fun postEventAppByAddOrRemoveFavorite(add: Boolean) {
        val proxy = trackingProxy ?: return
        proxy.sendEvent(
            AppInfor(
                infor = infor ?: return,
                logId = "Vod",
                appId = proxy.moduleId(),
                appName = proxy.moduleName(),
                screen = "VodDetail",
                event = if (add) "Follow" else "Unfollow",
            )
        )
    }
}
