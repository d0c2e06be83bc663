/*
 * Fetches the public IP on the caller's context, then switches to the main thread to show it
 * through showIpInfoText with the given time, position and scale.
 */
package com.valrato.modules.tv.live

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadPlayerIp(fragment: LiveTvFragment, millis: Long, position: Int, scale: Int) {
    val ip = fragment.getLiveTvViewModel().getIpPublic()
    withContext(Dispatchers.Main) {
        showIpInfoText(fragment, ip, millis, position, scale)
    }
}
