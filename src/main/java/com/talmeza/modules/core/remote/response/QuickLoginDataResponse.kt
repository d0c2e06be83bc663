/*
 * Gson reads "access_token" and its type from a quick-login reply; missing keys leave both empty.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuickLoginDataResponse(
    @Expose @SerializedName("access_token")var accessToken: String = "",
    @Expose @SerializedName("access_token_type") var accessTokenType: String = ""
)
