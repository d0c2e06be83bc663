/*
 * Contract for reporting four ad events: start, skip, click and complete. Every method takes the
 * same payload: event name, ad id, name and zone, request id and size as doubles, user id, access
 * token and build version strings. Callers therefore send identical data, and the method chosen is
 * what identifies the event.
 */
package com.valrato.modules.tv.ads;

import org.jetbrains.annotations.NotNull;

public interface IAdsTracking {
    void postEventTrackingStartAds(@NotNull String eventName, @NotNull String adsId, @NotNull String adsName, @NotNull String adsZoneId, double requestId, double adsSize, @NotNull String userId, @NotNull String accessToken, @NotNull String buildVersion, @NotNull String buildVersionCode);
    void postEventTrackingSkipAds(@NotNull String eventName, @NotNull String adsId, @NotNull String adsName, @NotNull String adsZoneId, double requestId, double adsSize, @NotNull String userId, @NotNull String accessToken, @NotNull String buildVersion, @NotNull String buildVersionCode);
    void postEventTrackingClickAds(@NotNull String eventName, @NotNull String adsId, @NotNull String adsName, @NotNull String adsZoneId, double requestId, double adsSize, @NotNull String userId, @NotNull String accessToken, @NotNull String buildVersion, @NotNull String buildVersionCode);
    void postEventTrackingCompleteAds(@NotNull String eventName, @NotNull String adsId, @NotNull String adsName, @NotNull String adsZoneId, double requestId, double adsSize, @NotNull String userId, @NotNull String accessToken, @NotNull String buildVersion, @NotNull String buildVersionCode);
}
