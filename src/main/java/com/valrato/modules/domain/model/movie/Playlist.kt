package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.remote.PlaylistResponse
import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.domain.model.general.createBitrateAuto
import com.valrato.modules.domain.model.general.toContent
import com.valrato.modules.util.fplay.SharedPreferences
import java.util.concurrent.TimeUnit

/**
 * Any code other than 200 gives a default VodDetail with no blocks. The content block ("10") is
 * added before the episode block ("11"), and the same objects are also set as content and episode.
 */
fun PlaylistResponse.toVodDetail(sharedPreferences: SharedPreferences): VodDetail {
    return if (code == 200) {
        val list = arrayListOf<Block>()

        val blockContent = detachBlockContent(this)
        list.add(
            Block(
                blockType = "10",
                data = blockContent
            )
        )
        val blockEpisode = detachBlockEpisode(this, sharedPreferences.configBackgroundTimeEvent)
        list.add(
            Block(
                blockType = "11",
                data = blockEpisode
            )
        )
        VodDetail(
            blocks = list,
            content = blockContent,
            episode = blockEpisode
        )
    } else VodDetail()
}

private fun detachBlockContent(response: PlaylistResponse): VodDetail.BlockContent {
    val data = response.data
    val id = data?.id
    val title = data?.title
    val description = data?.des
    val image = data?.background
    val rate = data?.releaseDate
    val limitAges = data?.totalVideo
    val metaData = data?.metaData.orEmpty()
    val priorityTag = data?.priorityTag.orEmpty()
    val subRate = data?.refId
    val isKid = data?.isKid == "1"
    val highlightedInfo = data?.highlightedInfo?.map { it.toContent() } ?: emptyList()
    val alertMessage = data?.image?.title
    return VodDetail.BlockContent(
        id = id.orEmpty(),
        title = title ?: "",
        description = description ?: "",
        image = image.orEmpty(),
        rate = rate.orEmpty(),
        limitAges = limitAges ?: "",
        metaData = metaData,
        priorityTag = priorityTag,
        referralId = subRate.orEmpty(),
        isKid = isKid,
        highlightedInfo = highlightedInfo,
        alertMessage = alertMessage.orEmpty(),
    )
}

/**
 * Null or empty videos give a default BlockEpisode. Otherwise there is one episode per video, in
 * order.
 */
private fun detachBlockEpisode(response: PlaylistResponse, bgTimeEvent: String?): VodDetail.BlockEpisode {
    val videosRes = response.data?.videos
    return if (videosRes.isNullOrEmpty()) {
        VodDetail.BlockEpisode()
    } else {
        val list = arrayListOf<VodDetail.Episode>()
        videosRes.forEach { v ->
            val timeWatched = v.timeWatched?.toLongOrNull() ?: 0
            // bitrateLanguages gets copies of these entries, so changing a top-level field on an
            // entry in one list leaves the other list unchanged.
            val bitrates = detachBitrates(v.streamProfiles, v.autoProfile)
            val item = VodDetail.Episode(
                actualId = v.episodeId.orEmpty(),
                videoId = v.id.orEmpty(),
                title = v.title.orEmpty(),
                image = v.landscape.orEmpty(),
                image2 = v.thumbUrl.orEmpty(),
                streamTime = v.durationNumber.orEmpty(),
                fullTime = v.duration.orEmpty(),
                timePosition = if (timeWatched > 0)
                    TimeUnit.SECONDS.toMillis(timeWatched).toString()
                else "0",
                bitrates = bitrates,
                bitrateLanguages = bitrates.map { b -> b.copy() },
                metaData = mutableListOf<Content>().apply {
                    // A non-empty priority tag goes first, in red. Empty metadata strings after it
                    // are dropped.
                    v.priorityTag?.takeIf { it.isNotEmpty() }?.let {
                        add(
                            Content(
                                value = it,
                                type = Content.Type.Text.Red
                            )
                        )
                    }
                    v.metaData?.forEach {meta ->
                        if (meta.isNotEmpty()) {
                            add(
                                Content(
                                    value = meta
                                )
                            )
                        }
                    }
                },
                isFavorite = v.isLasted ?: "0",
                bought = v.addedEpisodeTotal ?: "0",
                autoProfile = v.autoProfile.orEmpty(),
                isVerimatrix = v.isVerimatrix == "1",
                classifyContent = v.classifyContent?.let {
                    VodDetail.Episode.ClassifyContent(
                        position = it.position.orEmpty(),
                        prefix = it.prefix.orEmpty(),
                        advisories = it.advisories.orEmpty(),
                        value = it.value.orEmpty()
                    )
                },
                overlayLogo = v.overlayLogo.orEmpty(),
                actualIdAds = v.id.orEmpty(),
                refEpisodeId = v.refEpisodeId.orEmpty(),
                refItemId = v.refItemId.orEmpty(),
                appId = v.appId.orEmpty(),
                realEpisodeId = v.realEpisodeId.orEmpty(),
                enableReport = response.data?.enableReport == "1",
                contentType = response.data?.trackingData?.contentType.orEmpty(),
                bgTimeEvent = bgTimeEvent
            )
            list.add(item)
        }
        // seasonId takes the playlist title, and episode groups are built from the full episode
        // list.
        VodDetail.BlockEpisode(
            seasonId = response.data?.title.orEmpty(),
            episodeGroup = list.addEpisodeGroup(),
            data = list
        )
    }
}

private fun detachBitrates(list: List<PlaylistResponse.StreamProfile>?, autos: String?): MutableList<Bitrate> {
    // Stream profiles are not read; only the auto bitrate is listed.
    val bitrates = mutableListOf<Bitrate>()
    // bitrates is still empty here, so the auto entry is always added at index 0 and is the only
    // entry returned. A null autos is passed as an empty string.
    if (bitrates.firstOrNull { it.id == autos } == null)
        bitrates.add(0, createBitrateAuto(autos.orEmpty()))
    return bitrates
}
