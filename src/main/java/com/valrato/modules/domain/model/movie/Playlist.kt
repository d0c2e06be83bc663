/*
 * Converts a playlist network response into a VodDetail domain model. On code 200 it builds a
 * content block from the playlist's own fields and an episode block from its video list. It then
 * wraps each in a Block with the fixed ids "10" and "11" and also exposes the same two objects
 * directly; any other code yields a default VodDetail. The background time setting is read once
 * from SharedPreferences and stamped on every episode, and each episode's bitrates come from
 * detachBitrates, with a copied list kept as the default.
 */
package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.remote.PlaylistResponse
import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.domain.model.general.createBitrateAuto
import com.valrato.modules.domain.model.general.toContent
import com.valrato.modules.util.fplay.SharedPreferences
import java.util.concurrent.TimeUnit

fun PlaylistResponse.toVodDetail(sharedPreferences: SharedPreferences): VodDetail {
    // Only code 200 counts as success; any other code returns an empty VodDetail even if data is
    // present.
    return if (code == 200) {
        val list = arrayListOf<Block>()

        // The content block is added first, so allBlocks holds it at index 0 and the episode block
        // at index 1; the same instances are also passed as the direct fields.
        val blockContent = detachBlockContent(this)
        list.add(
            Block(
                uniqueId = "10",
                convertData = blockContent
            )
        )
        // The config is read once per conversion and handed to every episode as
        // configBackgroundDuration.
        val blockEpisode = detachBlockEpisode(this, sharedPreferences.getConfigBackgroundTimeEvent())
        list.add(
            Block(
                uniqueId = "11",
                convertData = blockEpisode
            )
        )
        VodDetail(
            allBlocks = list,
            blockContent = blockContent,
            blockEpisode = blockEpisode
        )
    } else VodDetail()
}

/**
 * A null data object is tolerated throughout: missing strings become "" and missing lists become
 * empty.
 */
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
    // isKid is true only when the raw value is exactly "1"; null, "0" or any other text gives
    // false.
    val isKid = data?.isKid == "1"
    val highlightedInfo = data?.highlightedInfo?.map { it.toContent() } ?: emptyList()
    val alertMessage = data?.image?.title
    return VodDetail.BlockContent(
        id = id.orEmpty(),
        titleVietnam = title ?: "",
        des = description ?: "",
        horizontalImage = image.orEmpty(),
        releaseDate = rate.orEmpty(),
        totalVideo = limitAges ?: "",
        metaData = metaData,
        priorityTag = priorityTag,
        refId = subRate.orEmpty(),
        isKid = isKid,
        metaDataImage = highlightedInfo,
        titleImage = alertMessage.orEmpty(),
    )
}

private fun detachBlockEpisode(response: PlaylistResponse, bgTimeEvent: String?): VodDetail.BlockEpisode {
    val videosRes = response.data?.videos
    // A null or empty video list returns a default BlockEpisode, so no episodes or groups are
    // built.
    return if (videosRes.isNullOrEmpty()) {
        VodDetail.BlockEpisode()
    } else {
        val list = arrayListOf<VodDetail.Episode>()
        videosRes.forEach { v ->
            val timeWatched = v.timeWatched?.toLongOrNull() ?: 0
            // bitratesDefault gets copies of these entries, so changing a top-level field on an
            // entry in one list leaves the other list unchanged.
            val bitrates = detachBitrates(v.streamProfiles, v.autoProfile)
            // timeWatched arrives in seconds and is stored as a millisecond string, e.g. "90"
            // becomes "90000"; null, non-numeric, zero or negative values give "0".
            val item = VodDetail.Episode(
                id = v.episodeId.orEmpty(),
                vodId = v.id.orEmpty(),
                titleVietnam = v.title.orEmpty(),
                horizontalImage = v.landscape.orEmpty(),
                thumbnailUrl = v.thumbUrl.orEmpty(),
                durationS = v.durationNumber.orEmpty(),
                duration = v.duration.orEmpty(),
                timeWatched = if (timeWatched > 0)
                    TimeUnit.SECONDS.toMillis(timeWatched).toString()
                else "0",
                bitrates = bitrates,
                bitratesDefault = bitrates.map { b -> b.copy() },
                contents = mutableListOf<Content>().apply {
                    // The priority tag goes first as red text, ahead of every metadata entry, and
                    // is skipped when null or empty.
                    v.priorityTag?.takeIf { it.isNotEmpty() }?.let {
                        add(
                            Content(
                                name = it,
                                type = Content.Type.Text.Red
                            )
                        )
                    }
                    // Metadata entries follow in response order with the default content type;
                    // empty strings are dropped.
                    v.metaData?.forEach {meta ->
                        if (meta.isNotEmpty()) {
                            add(
                                Content(
                                    name = meta
                                )
                            )
                        }
                    }
                },
                isLasted = v.isLasted ?: "0",
                addedEpisodeTotal = v.addedEpisodeTotal ?: "0",
                autoProfile = v.autoProfile.orEmpty(),
                isVerimatrix = v.isVerimatrix == "1",
                classifyContent = v.classifyContent?.let {
                    // classifyContent stays null when the response has none; otherwise each
                    // missing field becomes "".
                    VodDetail.Episode.ClassifyContent(
                        position = it.position.orEmpty(),
                        prefix = it.prefix.orEmpty(),
                        advisories = it.advisories.orEmpty(),
                        value = it.value.orEmpty()
                    )
                },
                overlayLogo = v.overlayLogo.orEmpty(),
                trackingEpisodeId = v.id.orEmpty(),
                refEpisodeId = v.refEpisodeId.orEmpty(),
                refItemId = v.refItemId.orEmpty(),
                appId = v.appId.orEmpty(),
                episodeId = v.realEpisodeId.orEmpty(),
                enableReport = response.data?.enableReport == "1",
                reportContentType = response.data?.trackingData?.contentType.orEmpty(),
                configBackgroundDuration = bgTimeEvent.orEmpty()
            )
            // Episodes keep the response order, and enableReport, reportContentType and
            // configBackgroundDuration come from playlist-level values, so they are identical on
            // every episode.
            list.add(item)
        }
        // name takes the playlist title, and episode groups are built from the full episode
        // list.
        VodDetail.BlockEpisode(
            name = response.data?.title.orEmpty(),
            episodeGroups = list.addEpisodeGroup(),
            episodes = list
        )
    }
}

/**
 * Returns a new mutable list holding one auto bitrate at index 0.
 */
private fun detachBitrates(list: List<PlaylistResponse.StreamProfile>?, autos: String?): MutableList<Bitrate> {
    // Stream profiles are not read; only the auto bitrate is listed.
    val bitrates = mutableListOf<Bitrate>()
    if (bitrates.firstOrNull { it.id == autos } == null)
        // A null autoProfile is passed as "".
        bitrates.add(0, createBitrateAuto(autos.orEmpty()))
    return bitrates
}
