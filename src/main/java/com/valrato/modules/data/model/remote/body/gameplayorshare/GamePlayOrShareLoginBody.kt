/*
 * Request body holding the user name, which Moshi reads and writes under the key user_name.
 */
package com.valrato.modules.data.model.remote.body.gameplayorshare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamePlayOrShareLoginBody(
    @Json(name = "user_name")
    var userName: String = ""
)
