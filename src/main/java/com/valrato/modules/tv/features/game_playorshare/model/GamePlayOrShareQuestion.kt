/*
 * Describes one game question and its answer lists as Moshi-readable data classes, where every
 * JSON field has a default so that missing keys still produce an object.
 */
package com.valrato.modules.tv.features.game_playorshare.model

import androidx.room.Ignore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareCustomerInfo

@JsonClass(generateAdapter = true)
data class GamePlayOrShareQuestion (
    @Json(name = "step") val step: String? = "",

    @Json(name = "question_name") val question_name: String? = "",

    @Json(name = "round_name") val round_name: String? = "",

    @Json(name = "max_dice") val max_dice: String? = "",

    @Json(name = "round_id") val round_id: String? = "",

    @Json(name = "time") val time: String? = "0",

    @Json(name = "list_answer") val listAnswer: List<Answer>? = listOf(),

    @Json(name = "list_answerv2") val listAnswerV2: List<Answer>? = listOf(),

    @Json(name = "customerinfo") val customerInfo: GamePlayOrShareCustomerInfo = GamePlayOrShareCustomerInfo()
) {
    @JsonClass(generateAdapter = true)
    data class Answer(
        @Json(name = "detail") val detail: String? = "",

        @Json(name = "value") var value: String? = "",

        @Json(name = "percent") var percent: String? = "",

        @Json(name = "status") val status: String? = "",

        @Json(name = "answer_id") val answer_id: String? = "",

        @Ignore var isUserSelected: Boolean = false,

        @Ignore var isCorrectAnswer: Boolean = false
    ) {
        /**
         * True only when status is exactly the string "1", so a null or empty status gives false.
         */
        val isAnswerCorrect get() = status == "1"
        val isUserCorrect get() = isUserSelected && isCorrectAnswer
        /**
         * Reads only the two flags: isCorrectAnswer gives 1 whether or not the user chose it,
         * selected but not correct gives 2, and neither gives 3.
         */
        fun statusResult(): Int = if (isCorrectAnswer) 1 else if (isUserSelected && !isCorrectAnswer) 2 else 3
    }
}
