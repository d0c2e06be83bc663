package com.draribex.plugin.core.Listeners;

import com.draribex.plugin.core.services.PlayerMetrics;

/**
 * Receives the P2P plugin's player metrics; written from its one implementation,
 * com.valrato.modules.player.exo.DraribexMetricsListener.
 */
public interface AnalyticsListener {
    void onDraribexAnalytics(PlayerMetrics metrics);
}
