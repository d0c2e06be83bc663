/*
 * Wraps a quick-login information reply: status, message and error code beside "data", which is
 * read as QuickLoginGeneralInfomationData and left empty when the key is missing.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuickLoginGeneralInfomationResponse (
    @Expose @SerializedName("status")var status: Int = 0,
    @Expose @SerializedName("msg")    var message: String = "",
    @Expose @SerializedName("error_code")    var errorCode: Int = 0,
    @Expose @SerializedName("data")    var quickLoginGeneralInfomationData: QuickLoginGeneralInfomationData = QuickLoginGeneralInfomationData()
)
