package com.pelrovik.ads.logo_instream.model.response.tracking;

/**
 * Constants carry no readable value, so only name() and ordinal() tell them apart.
 */
public enum TrackingType {
    ERROR("error"), CLICK("click"), IMPRESSION("impression");

    // The name passed here is not stored.
    TrackingType(String value) {
    }
}
