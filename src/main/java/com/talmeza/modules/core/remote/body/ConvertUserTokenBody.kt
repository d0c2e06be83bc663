/*
 * Wraps one access token string that Gson writes under the key access_token.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConvertUserTokenBody(
    @Expose
    @SerializedName("access_token")
    var accessToken: String = ""
)
