/*
 * Models one customer's play-or-share game record as it arrives in JSON, with every property a
 * nullable String, and is Parcelable so instances can be put into Android Bundles and Intents.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A default applies only when its key is missing from the JSON, and a key sent as null gives null.
 * score, rank and top_score default to "0", and the other properties default to "".
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GamePlayOrShareCustomerInfo(
    @Json(name = "mac")
    val mac: String? = "",
    @Json(name = "contract")
    val contract: String? = "",
    @Json(name = "user_name")
    val userName: String? = "",
    @Json(name = "score")
    val score: String? = "0",
    @Json(name = "total_player")
    val totalPlayer: String? = "",
    @Json(name = "rank")
    val rank: String? = "0",
    @Json(name = "top_score")
    val top_score: String? = "0",
    @Json(name = "result")
    val result: String? = "",
    @Json(name = "round_id")
    val round_id: String? = "",
    @Json(name = "step")
    val step: String? = "",
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "round_name")
    val round_name: String? = "",
    @Json(name = "title")
    val title: String? = "",
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "msg1")
    val msg1: String? = "",
    @Json(name = "msg2")
    val msg2: String? = "",
    @Json(name = "msg3")
    val msg3: String? = "",
) : Parcelable
