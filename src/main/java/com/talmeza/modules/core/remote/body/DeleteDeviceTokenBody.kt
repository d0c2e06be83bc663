/*
 * Request body with token ids and a verify token; by default Gson sends an empty array and an
 * empty string.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteDeviceTokenBody(
    @SerializedName("token_ids")
    @Expose
    var tokenIds:List<String> = listOf(),
    @SerializedName("verify_token")
    @Expose
    val verifyToken: String = ""

)
