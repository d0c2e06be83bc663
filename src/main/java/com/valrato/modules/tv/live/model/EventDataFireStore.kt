/*
 * Holds one live event's record, with a default for every field and a list of related events, and
 * turns its numeric-string fields into Long or Boolean values. Each accessor falls back to 0 or
 * false when its string is null, empty or not a whole number.
 */
package com.valrato.modules.tv.live.model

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
    var relateds: List<NextEvent>? = listOf(),
) {
    data class Image(
        val landscape_title: String? = ""
    )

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
        var timeCollect: Long = 0,
        var iconImageLive: String? = ""
    ) {
        fun highlightId(): String {
            return highlight_id ?: ""
        }

        /**
         * Only the exact string "1" gives true, so "true", " 1" or null give false.
         */
        fun isMulticams(): Boolean {
            return is_multicam == "1"
        }

        fun isPremier(): Boolean {
            return is_premier == "1"
        }

        fun isDrm(): Boolean {
            return is_drm == "1"
        }

        /**
         * begin_time "1700000000" gives 1700000000, while "" or "12.5" give 0.
         */
        fun startTime(): Long {
            return begin_time?.toLongOrNull() ?: 0
        }

        fun endTime(): Long {
            return end_time?.toLongOrNull() ?: 0
        }
    }

    fun random(): Long {
        return random?.toLongOrNull() ?: 0
    }

    /**
     * The default "0" and an unparsable value both give 0.
     */
    fun timeAutoPlay(): Long {
        return autoplay?.toLongOrNull() ?: 0
    }

    fun timeShowRelated(): Long {
        return timeshow_related?.toLongOrNull() ?: 0
    }
}
