/*
 * Maps a remote landing page response into a list of LandingPage objects, replacing each null
 * field with zero or an empty string.
 */
@file:JvmName("LandingPageKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.LandingPageResponse

fun LandingPageResponse.toLandingPage() : List<LandingPage> {
    // A null or empty data list gives an empty list instead of null.
    return if (data.isNullOrEmpty()) emptyList() else {
        val landingPage = arrayListOf<LandingPage>()
        // One LandingPage is added per response item, in the response order.
        data?.forEach { landingPageResponse ->
            landingPage.add(
                LandingPage(
                    index = landingPageResponse.index ?: 0,
                    portrait = landingPageResponse.portrait ?: "",
                    landscape = landingPageResponse.landscape ?: "",
                    countdown = landingPageResponse.countdown ?: 0,
                    objectId = landingPageResponse.objectId ?: "",
                    text = landingPageResponse.text ?: "",
                    adsUrl = landingPageResponse.adsUrl ?: "",
                    type = landingPageResponse.type ?: ""
                )
            )
        }
        return landingPage
    }
}
