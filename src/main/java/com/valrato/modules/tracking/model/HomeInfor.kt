/*
 * Holds one tracking event record that Moshi reads and writes as JSON. Every serialized field is a
 * string that defaults to empty when absent.
 */
package com.valrato.modules.tracking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter skips the transient infor, so a parsed record always gets a fresh Infor()
 * for the superclass. A missing BoxTime becomes the current epoch milliseconds as text, taken when
 * the object is built.
 */
@JsonClass(generateAdapter = true)
data class HomeInfor(
    @Transient
    val infor: Infor = Infor(),

    @Json(name = "LogId")
    val logId: String = "",

    @Json(name = "AppId")
    val appId: String = "",

    @Json(name = "AppName")
    val appName: String = "",

    @Json(name = "Screen")
    val screen: String = "",

    @Json(name = "Event")
    val event: String = "",

    @Json(name = "BoxTime")
    val boxTime: String = System.currentTimeMillis().toString(),

    @Json(name = "ItemId")
    val itemId: String = "",

    @Json(name = "ItemName")
    val itemName: String = "",

    @Json(name = "Key")
    val key: String = ""
) : Infor(infor)
