package com.valrato.modules.tv.vod.proxy

import com.valrato.modules.tv.proxy.PlayerTrackingProxy

/**
 * The VOD detail screen's tracking proxy: the player's events, plus the action that led to the
 * current episode (a number typed on the remote, ...).
 */
class VodTrackingProxy : PlayerTrackingProxy() {

    enum class VodActionKey { NUMBER }

    var action: VodActionKey? = null
        private set

    fun updateAction(key: VodActionKey) {
        action = key
    }
}
