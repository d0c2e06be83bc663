/*
 * Listener with one boolean-returning callback and two status strings, which a nested singleton
 * Companion repeats as static fields with equal values.
 */
package com.pelrovik.ads.logo_instream;

import org.jetbrains.annotations.NotNull;

/**
 * Ads View Listener for scale ads view
 */
public interface ScaleAdsViewListener {
    @NotNull
    String STATUS_HIDE = "scale_hide";
    @NotNull
    String STATUS_SHOW = "scale_show";
    /**
     * COMPANION and Companion.INSTANCE refer to the same single object, since the private
     * constructor allows no other.
     */
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    boolean onScaleAdsViewShowChange();

    final class Companion {
        @NotNull
        public static final String STATUS_SHOW = "scale_show";
        @NotNull
        public static final String STATUS_HIDE = "scale_hide";
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
