/*
 * Models one betting round of the play-or-share game as read from JSON: round and question
 * identity, step, dice and time as strings, two answer lists, a score list and customer info.
 * Moshi-generated adapters map the snake_case keys, and Parcelize lets instances pass between
 * Android components. Every property is nullable with a default, so an absent key takes the
 * default while an explicit JSON null gives null.
 */
package com.valrato.modules.tv.features.game_playorshare.model

import android.os.Parcelable
import androidx.room.Ignore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareCustomerInfo
import kotlinx.parcelize.Parcelize

/**
 * Numeric-looking fields such as maxDice and time stay strings, so callers must parse them and
 * handle blanks.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class GamePlayOrShareBetInfo(
    @Json(name = "round_name")
    val round_name: String? = "",
    @Json(name = "step")
    val step: String? = "",
    @Json(name = "round_id")
    val roundId: String? = "",
    @Json(name = "question_name")
    var questionName: String? = "",
    @Json(name = "max_dice")
    val maxDice: String? = "",
    @Json(name = "time")
    val time: String? = "",
    @Json(name = "list_answer")
    val listAnswer: List<Answer>? = emptyList(),
    @Json(name = "list_answerv2")
    val listAnswerV2: List<Answer>? = emptyList(),
    @Json(name = "list_score")
    val listScore: List<Score>? = emptyList(),
    @Json(name = "customerinfo")
    val customerInfo: GamePlayOrShareCustomerInfo? = GamePlayOrShareCustomerInfo()
) : Parcelable {
    /**
     * Room's Ignore does not affect Moshi, so the Ignore fields, having no Json name, are still
     * mapped by property name; isUserSelected, selectedValue and isBetCorrect are var and can be
     * changed on the instance.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Answer(
        @Json(name = "status")
        val status: String? = "",
        @Json(name = "percent")
        var percent: String? = "",
        @Json(name = "value")
        var value: String? = "",
        @Json(name = "detail")
        val detail: String? = "",
        @Json(name = "answer_id")
        val answer_id: String? = "",
        @Ignore
        val listScore: List<Score>? = emptyList(),
        @Ignore
        val timeCountDown: String? = "0",
        @Ignore
        var isUserSelected: Boolean? = false,
        @Ignore
        var selectedValue: String? = "0",
        @Ignore
        var isBetCorrect: Boolean? = false,
        // Not serialized and not written to the parcel
        @Transient
        var listAnswerScore: ArrayList<Score>? = ArrayList()
    ) : Parcelable

    /**
     * A missing value key defaults to "0" here, not to an empty string.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Score(
        @Json(name = "value")
        val value: String? = "0",
        @Json(name = "score_id")
        val scoreId: String? = "",
        @Json(name = "description")
        val description: String? = ""
    ) : Parcelable
}
