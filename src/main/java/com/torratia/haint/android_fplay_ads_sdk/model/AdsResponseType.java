/*
 * Source-retained @IntDef listing the two ad response formats, VAST as 0 and VPAID as 1, for
 * annotating int fields and parameters.
 */
package com.torratia.haint.android_fplay_ads_sdk.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(
        value = {
                AdsResponseType.VAST,
                AdsResponseType.VPAID
        }
)
@Retention(RetentionPolicy.SOURCE)
public @interface AdsResponseType {
    int VAST = 0;
    int VPAID = 1;
}
