/*
 * Moshi-mapped model of an event trigger payload, with string fields, five media slots and a list
 * of buttons. Generated adapters read the JSON keys named in the annotations into these nested
 * classes.
 */
package com.valrato.modules.data.model.entity.event_trigger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A key missing from the JSON takes the Kotlin default, but an explicit JSON null still yields
 * null, so readers must handle both. Moshi skips history, so it stays 0 unless set in code.
 */
@JsonClass(generateAdapter = true)
data class EventTrigger(
    @Json(name = "event_id") val eventId: String? = "",
    @Json(name = "head_title") val headTitle: String? = "",
    @Json(name = "title") val title: String? = "",
    @Json(name = "type") val type: String? = "",
    @Json(name = "description") val description: String? = "",
    @Json(name = "frequency") val frequency: String? = "",
    @Json(name = "skip_time") val skipTime: String? = "",
    @Json(name = "priority") val priority: String? = "",
    @Json(name = "surveys_id") val surveysId: String? = "",
    @Json(name = "media") val media: Media? = Media(),
    @Json(name = "buttons") val buttons: List<Button>? = emptyList(),

    @Json(ignore = true) val history: Long = 0,
) {
    /**
     * Each slot defaults to an empty MediaData, so a missing "media" object gives empty landscape
     * lists rather than nulls.
     */
    @JsonClass(generateAdapter = true)
    data class Media(
        @Json(name = "banner") val banner: MediaData? = MediaData(),
        @Json(name = "video") val video: MediaData? = MediaData(),
        @Json(name = "images") val images: MediaData? = MediaData(),
        @Json(name = "thumbnail") val thumbnail: MediaData? = MediaData(),
        @Json(name = "banner_home") val bannerHome: MediaData? = MediaData(),
    ) {
        /**
         * Only the "landscape" key of a media entry is mapped.
         */
        @JsonClass(generateAdapter = true)
        data class MediaData(
            @Json(name = "landscape") val landscape: List<String>? = emptyList(),
        )
    }

    /**
     * The property link is filled from the JSON key "link_ott".
     */
    @JsonClass(generateAdapter = true)
    data class Button(
        @Json(name = "text") val text: String? = "",
        @Json(name = "link_ott") val link: String? = "",
    )
}
