/*
 * Reply to deleting a follow: integer status, zero if absent, and the msg text.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteFollowResponse(
    @SerializedName("status")
    @Expose
    val status: Int = 0,
    @SerializedName("msg")
    @Expose
    val message: String = ""
)
