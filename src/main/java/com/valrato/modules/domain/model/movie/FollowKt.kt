/*
 * Converts a FollowResponse into three list shapes: Follow records, generic vod Items, and
 * TvChannels placed under a fixed favourites group. Each function walks results in order and makes
 * one output per entry. Null text fields become empty strings, and a null results list gives an
 * empty list.
 */
@file:JvmName("FollowKt")

package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.remote.user.FollowResponse
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.tv.TvChannel

fun FollowResponse.toFollow(): List<Follow> {
    val listItem = mutableListOf<Follow>()
    this.results?.let {
        for (i in it) {
            val follow = Follow(
                id = i.id,
                titleVietnam = i.titleVietnam ?: "",
                titleEnglish = i.titleEnglish ?: "",
                horizontalImage = i.horizontalImage ?: "",
            )
            listItem.add(follow)
        }
    }
    return listItem
}

fun FollowResponse.toItem(): List<Item> {
    val listItem = mutableListOf<Item>()
    this.results?.let {
        for (i in it) {
            // titleEnglish is dropped here, id also serves as idToPlay, and type is always vod.
            val item = Item(
                id = i.id,
                titleVie = i.titleVietnam ?: "",
                horizontalImage = i.horizontalImage ?: "",
                type = "vod",
                idToPlay = i.id
            )
            listItem.add(item)
        }
    }
    return listItem
}

fun FollowResponse.toTvChannel(): List<TvChannel> {
    val listItem = mutableListOf<TvChannel>()
    this.results?.let {
        for (i in it) {
            // The English title goes to aliasName and the Vietnamese title goes to name, and every
            // entry shares one constant group name and id.
            val tvChannel = TvChannel(
                id = i.id,
                aliasName = i.titleEnglish ?: "",
                name = i.titleVietnam ?: "",
                thumb = i.horizontalImage ?: "",
                groupName = "Yêu thích",
                groupId = "FavoriteId"
            )
            listItem.add(tvChannel)
        }
    }
    return listItem
}
