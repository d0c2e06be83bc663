/*
 * Models an event record and the list of related events linked to it, with a default for every
 * field so any of them may be absent. Numeric values are held as strings and parsed by helper
 * methods that return 0 for null or non-numeric text. Flags count as true only when they are
 * exactly "1". Poster overlays convert to the domain model with nulls replaced by empty values.
 */
package com.valrato.modules.tv.event.model

import com.valrato.modules.util.Utils
import com.valrato.modules.domain.model.util.PosterOverlay as PosterOverlayDomain

data class EventDataFireStore(
    val channel_id: String? = "",
    val start_time: String? = "",
    val end_time: String? = "",
    val e_feeder_id: String? = "",
    @JvmField val is_premier: Int? = 0,
    val publish: Int? = 0,
    val title: String? = "",
    val video_id: String? = "",
    val autoplay: String? = "0",
    val random: String? = "0",
    val timeshow_related: String? = "0",
    var relateds: List<NextEvent>? = emptyList()
) {
    /**
     * The fields timeCollect, iconImageLive and poster_overlays are var, so they can be set after
     * the object is built.
     */
    data class NextEvent(
        val image: Image? = Image(),
        val id: String? = "",
        val title: String? = "",
        val type: String? = "",
        val begin_time: String? = "",
        val end_time: String? = "",
        @JvmField val is_multicam: String? = "",
        @JvmField val is_premier: String? = "",
        @JvmField val is_drm: String? = "",
        val highlight_id: String? = "",
        val label_event: String? = "",
        var timeCollect: Long = 0L,
        var iconImageLive: String? = "",
        var poster_overlays: List<PosterOverlay>? = emptyList(),
        val need_recommend: String? = "",
        val block_name: String? = "",
    ) {

        /**
         * A begin_time of "1700" gives 1700, while null, empty or "abc" give 0.
         */
        fun startTime() = begin_time?.toLongOrNull() ?: 0L

        fun endTime() = end_time?.toLongOrNull() ?: 0L

        /**
         * Only the exact string "1" counts, so "true" or " 1" give false.
         */
        fun isDrm(): Boolean = is_drm == "1"

        fun isPremier(): Boolean = is_premier == "1"

        fun highlightId(): String = highlight_id ?: ""

        /**
         * Missing or unparsable times reach Utils as 0.
         */
        fun status(): Int = Utils.statusBetweenStartAndEndTime(startTime(), endTime())
    }

    data class Image(
        val landscape_title: String? = ""
    )

    data class PosterOverlay(
        val url: String? = "",
        val position: String? = "",
        val type: String? = "",
        val group_account: List<String>? = emptyList()
    ) {

        /**
         * Replaces each null field with an empty string or list, so no nulls are passed on.
         */
        fun convertToPosterOverlayDomain(): PosterOverlayDomain = PosterOverlayDomain(
            url = url ?: "",
            position = position ?: "",
            type = type ?: "",
            groupAccount = group_account ?: emptyList()
        )
    }

    /**
     * A random value of "15" gives 15, and "x" gives 0.
     */
    fun random() = random?.toLongOrNull() ?: 0L

    fun timeAutoPlay() = autoplay?.toLongOrNull() ?: 0L

    fun timeShowRelated() = timeshow_related?.toLongOrNull() ?: 0L
}
