/*
 * Models a JSON reply with status strings, user and game names, a subtitle and a list of menu
 * entries; every property is nullable and defaults to empty.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamePlayOrShareInfo(
    @Json(name = "result") val result: String? = "",
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "user_name") val userName: String? = "",
    @Json(name = "game_name") val gameName: String? = "",
    @Json(name = "subtitle_game") val subtitleGame: String? = "",
    @Json(name = "menu_games") val menuGames: List<GameMenu>? = emptyList()
) {
    /**
     * Each element of the menu_games array decodes to one GameMenu.
     */
    @JsonClass(generateAdapter = true)
    data class GameMenu(
        @Json(name = "id") val id: String? = "",
        @Json(name = "name") val name: String? = ""
    )
}
