/*
 * Request body sending a login key and client id; login_key matches its JSON key verbatim.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuickLoginBody(
    @SerializedName("login_key")
    @Expose
    var login_key: String = "",
    @SerializedName("client_id")
    @Expose
    val clientId: String = ""
)
