/*
 * Maps a history reply whose HistoryVod list sits two objects deep, at data.vod.vod_list; each
 * level defaults to an empty instance, so missing keys yield an empty list.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.HistoryVod

data class GetHistoryVodResponse(
    @SerializedName("data")
    @Expose
    val data: Data = Data(),
) {
    data class Data(
        @SerializedName("vod")
        @Expose
        val vod: Vod = Vod(),
    )

    data class Vod(
        @SerializedName("vod_list")
        @Expose
        val vods: List<HistoryVod> = listOf(),
    )
}
