/*
 * Holds one continue-or-share step of a game round as a Parcelable data class that Moshi reads
 * from and writes to JSON through the adapter built for it, together with its nested answers and
 * customer info.
 */
package com.valrato.modules.tv.features.game_playorshare.model

import android.os.Parcelable
import androidx.room.Ignore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareCustomerInfo
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and has a default, so a JSON key that is absent takes the default
 * while an explicit JSON null stays null; counts and times such as max_dice and time arrive as
 * text, which is why time defaults to "0".
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GamePlayOrShareContinueOrShare(
    @Json(name = "step")
    val step: String? = "",
    @Json(name = "round_id")
    val roundId: String? = "",
    @Json(name = "round_name")
    val roundName: String? = "",
    @Json(name = "question_name")
    val questionName: String? = "",
    @Json(name = "max_dice")
    val maxDice: String? = "",
    @Json(name = "time")
    val time: String? = "0",
    @Json(name = "list_answer")
    val listAnswer: List<Answer>? = emptyList(),
    @Json(name = "customerinfo")
    val customerInfo: GamePlayOrShareCustomerInfo? = GamePlayOrShareCustomerInfo()
) : Parcelable {
    /**
     * Only the first five properties are mapped to JSON keys; isMaxVote, isSelected and
     * timeCountDown are var and start as false, false and "0", and since they are constructor
     * properties of a data class, changing one on a parsed answer also changes its equals and
     * hashCode.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Answer(
        @Json(name = "status")
        val status: String? = "",
        @Json(name = "percent")
        val percent: String? = "0",
        @Json(name = "value")
        val value: String? = "",
        @Json(name = "detail")
        val detail: String? = "",
        @Json(name = "answer_id")
        val answer_id: String? = "",
        @Ignore
        var isMaxVote: Boolean? = false,
        @Ignore
        var isSelected: Boolean? = false,
        @Ignore
        var timeCountDown: String? = "0"
    ) : Parcelable
}
