/*
 * Integer codes for the kinds of video that Video.typeVideo holds.
 */
package com.talmeza.modules.recommendation.model

import androidx.annotation.IntDef

object VideoType {
    const val TYPE_VOD = 0
    const val TYPE_LIVE_TV = 1
    const val TYPE_EVENT = 2

    /**
     * Source-only retention means lint checks annotated Ints against these values, and nothing is
     * kept at runtime.
     */
    @IntDef(TYPE_VOD, TYPE_LIVE_TV, TYPE_EVENT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class VideoType
}
