/*
 * A Moshi-serialisable tracking record whose JSON keys are capitalised names set by @Json. Every
 * field defaults to an empty string, except BoxTime, which defaults to the creation time in
 * milliseconds.
 */
package com.valrato.modules.tracking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountInfor(
    @Transient val infor: Infor = Infor(),
    @Json(name = "LogId") val logId: String = "",
    @Json(name = "AppId") val appId: String = "",
    @Json(name = "AppName") val appName: String = "",
    @Json(name = "Screen") val screen: String = "",
    @Json(name = "Event") val event: String = "",
    @Json(name = "BoxTime") val boxTime: String = "${System.currentTimeMillis()}",
    @Json(name = "ItemId") val itemId: String = "",
    @Json(name = "ItemName") val itemName: String = "",
    @Json(name = "Status") val status: String = "",
    @Json(name = "SubMenuId") val subMenuId: String = "",
) : Infor(infor)
