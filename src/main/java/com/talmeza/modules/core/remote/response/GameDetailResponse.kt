/*
 * Maps a game detail reply: status, msg and error_code, with the GameDetail under result stored in
 * data; each field keeps its default when its key is absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.GameDetail

data class GameDetailResponse(
    @SerializedName("status")
    @Expose
    val status: Int = 0,
    @SerializedName("msg")
    @Expose
    val message: String = "",
    @SerializedName("error_code")
    @Expose
    val errorCode: Int = 0,
    @SerializedName("result")
    @Expose
    val data: GameDetail = GameDetail()
)
