package com.talmeza.modules.recommendation.model

import java.io.Serializable

/**
 * Every field has a default, so Video() is valid; ids default to -1 and typeVideo to
 * VideoType.TYPE_VOD.
 */
data class Video(
    var id: Long = -1,
    var title: String = "",
    var description: String = "",
    var bgImageUrl: String = "",
    var cardImageUrl: String = "",
    var videoUrl: String = "",
    var studio: String = "Demo Studio",
    var category: String? = "",
    var typeVideo: Int = VideoType.TYPE_VOD,
    var vodId: String = "",
    var eventId: String = "",
    var eventChannelId: String = "",
    var liveTvId: String = "",
    var programId: Long = -1,
    var watchNextId: Long = -1,
): Serializable {

    companion object {
        const val serialVersionUId = 727566175075960653L
    }
}
