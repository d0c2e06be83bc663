/*
 * Maps a reply whose data key holds a list of FollowObject, which is empty by default.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.FollowObject

data class GetFollowsResponse(
    @SerializedName("data")
    @Expose
    val data: List<FollowObject> = listOf(),
)
