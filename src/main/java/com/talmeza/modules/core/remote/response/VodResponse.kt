/*
 * Gson reads the video list from "videos_list", or from "games_list" when the reply uses that key
 * instead.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.Vod

data class VodResponse(
  @SerializedName("videos_list", alternate = ["games_list"])
  @Expose
  val videos: List<Vod>? = emptyList()
)
