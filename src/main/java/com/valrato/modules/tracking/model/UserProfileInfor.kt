/*
 * Holds one user-profile tracking record; Moshi writes each field under a capitalized key, except
 * isLandingPage, which keeps its camel-case name, and every JSON field defaults to an empty
 * string.
 */
package com.valrato.modules.tracking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter skips the transient infor argument, so parsing relies on its default
 * value.
 */
@JsonClass(generateAdapter = true)
data class UserProfileInfor(
    @Transient
    val infor: Infor = Infor(),

    @Json(name = "LogId") val logId: String = "",
    @Json(name = "AppId") val appId: String = "",
    @Json(name = "AppName") val appName: String = "",
    @Json(name = "Screen") val screen: String = "",
    @Json(name = "Event") val event: String = "",
    @Json(name = "ItemId") val itemId: String = "",
    @Json(name = "ItemName") val itemName: String = "",
    @Json(name = "Status") val status: String = "",
    @Json(name = "isLandingPage") val isLandingPage: String = ""

) : Infor(infor)
