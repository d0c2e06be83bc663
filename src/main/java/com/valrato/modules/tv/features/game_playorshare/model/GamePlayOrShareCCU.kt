/*
 * Holds a Moshi-parsed JSON object with two optional strings read from the keys "step" and "ccu".
 */
package com.valrato.modules.tv.features.game_playorshare.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys missing from the JSON keep the empty-string defaults, while an explicit JSON null becomes
 * null.
 */
@JsonClass(generateAdapter = true)
data class GamePlayOrShareCCU(
    @Json(name = "step")
    val step: String? = "",
    @Json(name = "ccu")
    val ccu: String? = ""
) {

}
