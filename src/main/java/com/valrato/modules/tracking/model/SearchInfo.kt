/*
 * Holds one search tracking record for Moshi, writing each property under its capitalized key;
 * BoxTime defaults to the creation time in epoch milliseconds as text, and the transient info
 * argument only feeds the Infor superclass.
 */
package com.valrato.modules.tracking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchInfo(
    @Transient val info: Infor = Infor(),

    @Json(name = "LogId") val logId: String = "",
    @Json(name = "AppId") val appId: String = "",
    @Json(name = "AppName") val appName: String = "",
    @Json(name = "Screen") val screen: String = "",
    @Json(name = "Event") val event: String = "",
    @Json(name = "BoxTime") val boxTime: String = "${System.currentTimeMillis()}",
    @Json(name = "ItemId") val itemId: String = "",
    @Json(name = "ItemName") val itemName: String = "",
    @Json(name = "Status") val status: String = ""

) : Infor(info) {
    /**
     * Kinds of search action; this type is not written out as a field.
     */
    enum class Type {
        KEYWORD,
        CLICK_AUTO_CORRECT,
        CLICK_TRENDING_KEYWORD,
    }
}
