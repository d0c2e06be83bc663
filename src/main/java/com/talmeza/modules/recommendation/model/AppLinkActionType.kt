package com.talmeza.modules.recommendation.model

import androidx.annotation.StringDef

/**
 * The Actions by User when click item in Item Layout on TV Reco
 */
object AppLinkActionType {

    /**
     * Open by URI
     */
    const val BROWSE = "browse"

    /**
     * Open event
     */
    const val EVENT = "event"

    /**
     * Open video
     */
    const val VOD = "vod"

    /**
     * Open TV
     */
    const val LIVE_TV = "live_tv"

    /**
     * SOURCE retention makes this a lint-time check limiting String values to the four constants
     * above. Nothing is enforced at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        BROWSE,
        EVENT,
        VOD,
        LIVE_TV
    )
    annotation class AppLinkActionType
}
