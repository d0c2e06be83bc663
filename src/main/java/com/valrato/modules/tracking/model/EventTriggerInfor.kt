/*
 * Holds one tracking event as a Moshi-generated JSON record whose string fields default to empty;
 * infor is kept out of the JSON and only passed to the Infor superclass constructor.
 */
package com.valrato.modules.tracking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When BoxTime is omitted, it is set at construction to the current epoch milliseconds as a
 * decimal string, so each new instance gets its own stamp.
 */
@JsonClass(generateAdapter = true)
data class EventTriggerInfor(
    @Transient val infor: Infor = Infor(),
    @Json(name = "LogId") val logId: String = "",
    @Json(name = "AppId") val appId: String = "",
    @Json(name = "AppName") val appName: String = "",
    @Json(name = "Screen") val screen: String = "",
    @Json(name = "Event") val event: String = "",
    @Json(name = "BoxTime") val boxTime: String = System.currentTimeMillis().toString(),
    @Json(name = "ItemId") val itemId: String = "",
    @Json(name = "ItemName") val itemName: String = "",
    @Json(name = "Type") val type: String = "",
    @Json(name = "Status") val status: String = "",
    @Json(name = "Url") val url: String = "",
    @Json(name = "ChapterID") val chapterId: String = "",
) : Infor(infor)
