/*
 * Source-retained @IntDef listing platform values as plain ints: MOBILE is 0, SMARTTV is 1, the
 * BOX entries run from 2 to 6, and UNKNOWN is -1. Lint uses it to flag other ints passed where a
 * PlatformType is expected.
 */
package com.torratia.haint.android_fplay_ads_sdk.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants describing the platform types
 */

@IntDef({
        PlatformType.MOBILE,
        PlatformType.SMARTTV,
        PlatformType.BOX2018,
        PlatformType.BOX2019,
        PlatformType.BOX2020SDMC,
        PlatformType.BOX2020SEI,
        PlatformType.BOX2021SEI,
        PlatformType.UNKNOWN
})
@Retention(RetentionPolicy.SOURCE)
public @interface PlatformType {
    int MOBILE = 0;
    int SMARTTV = 1;
    int BOX2018 = 2;
    int BOX2019 = 3;
    int BOX2020SDMC = 4;
    int BOX2020SEI  = 5;
    int BOX2021SEI = 6;
    // Negative, so it cannot collide with any of the non-negative platform values above.
    int UNKNOWN = -1;
}
