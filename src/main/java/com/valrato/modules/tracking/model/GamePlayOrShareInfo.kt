/*
 * Holds a Moshi-generated JSON record of item, folder, submenu, status and score strings that
 * default to empty; info is left out of the JSON and only passed to the Infor superclass.
 */
package com.valrato.modules.tracking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike EventTriggerInfor there is no BoxTime, so no timestamp is filled in by default, and Score
 * travels as a string.
 */
@JsonClass(generateAdapter = true)
data class GamePlayOrShareInfo(
    @Transient val info: Infor = Infor(),
    @Json(name = "LogId") val logId: String = "",
    @Json(name = "AppId") val appId: String = "",
    @Json(name = "AppName") val appName: String = "",
    @Json(name = "Screen") val screen: String = "",
    @Json(name = "Event") val event: String = "",
    @Json(name = "ItemId") val itemId: String = "",
    @Json(name = "ItemName") val itemName: String = "",
    @Json(name = "Folder") val folder: String = "",
    @Json(name = "SubMenuId") val subMenuId: String = "",
    @Json(name = "Status") val status: String = "",
    @Json(name = "Score") val score: String = "",
) : Infor(info)
