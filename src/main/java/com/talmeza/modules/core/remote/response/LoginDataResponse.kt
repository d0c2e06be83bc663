/*
 * Gson model for a login reply that reads the snake_case keys access_token and access_token_type
 * into the token string and its type.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginDataResponse(

    @Expose
    @SerializedName("access_token")
    var accessToken: String = "",

    @Expose
    @SerializedName("access_token_type")
    var accessTokenType: String = ""
)
