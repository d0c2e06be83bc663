/*
 * Source-retained @IntDef naming five ad target kinds as consecutive ints from 0 to 4. Annotated
 * int values are checked by lint only, because the annotation does not survive compilation.
 */
package com.torratia.haint.android_fplay_ads_sdk.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        AdsTargetType.INSTREAM,
        AdsTargetType.FIRESTORE_COLLECTION,
        AdsTargetType.OUTSTREAM_VOD,
        AdsTargetType.OUTSTREAM_LIVETV,
        AdsTargetType.TVC_ON_IDLE
})
@Retention(RetentionPolicy.SOURCE)
public @interface AdsTargetType {
    int INSTREAM = 0;
    int FIRESTORE_COLLECTION = 1;
    int OUTSTREAM_VOD = 2;
    int OUTSTREAM_LIVETV = 3;
    int TVC_ON_IDLE = 4;
}
