/*
 * Request body for one answer in a round. All six fields are strings that default to empty and map
 * to snake_case JSON keys.
 */
package com.valrato.modules.data.model.remote.body.gameplayorshare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamePlayOrShareUserAnswerBody(
    @Json(name = "round_id")
    var roundId: String = "",
    @Json(name = "type_id")
    var typeId: String = "",
    @Json(name = "answer_id")
    var answerId: String = "",
    @Json(name = "detail")
    var detail: String = "",
    @Json(name = "value")
    var value: String = "",
    @Json(name = "status")
    var status: String = ""
)
