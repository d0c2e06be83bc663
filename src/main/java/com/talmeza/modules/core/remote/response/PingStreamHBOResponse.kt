/*
 * Holds a ping reply's "token"; a JSON null arrives as null, not "".
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PingStreamHBOResponse(
    @Expose @SerializedName("token") var token: String? = ""
)
