package fpt.rad.fbox.activities.ott;

/**
 * The trackers the app keeps: its own, the global one and the e-commerce one.
 */
public enum TrackerId {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER
}
