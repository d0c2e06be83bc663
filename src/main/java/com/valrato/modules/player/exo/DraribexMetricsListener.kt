/*
 * Stores each metrics snapshot the plugin reports on the given ExoPlayerProxy, replacing the
 * previous snapshot.
 */
package com.valrato.modules.player.exo

import com.draribex.plugin.core.Listeners.AnalyticsListener
import com.draribex.plugin.core.services.PlayerMetrics

class DraribexMetricsListener(private val proxy: ExoPlayerProxy) : AnalyticsListener {
    override fun onDraribexAnalytics(metrics: PlayerMetrics) {
        proxy.draribexPlayerMetrics = metrics
    }
}
