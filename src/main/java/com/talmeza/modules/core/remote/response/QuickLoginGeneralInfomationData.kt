/*
 * Holds the "data" block of a quick-login information reply, read by
 * QuickLoginGeneralInfomationResponse; absent keys keep 0 or empty strings.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuickLoginGeneralInfomationData(
    @Expose @SerializedName("expire_in") var expireTime: Int = 0,
    @Expose @SerializedName("login_key") var loginKey: String = "",
    @Expose @SerializedName("qrcode") var qrCode: String = "",
    @Expose @SerializedName("room_notification") var roomNotification: String = ""
)
