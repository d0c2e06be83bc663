/*
 * Describes one tracking log record that Moshi writes with capitalized JSON keys, with every field
 * defaulting to an empty string except BoxTime. The infor value stays out of the JSON and is only
 * passed to the Infor superclass. A nested enum supplies the LogId, AppId and Event values for two
 * ping-stream actions.
 */
package com.valrato.modules.tracking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * BoxTime defaults to epoch milliseconds taken when the object is built, not when it is
 * serialized.
 */
@JsonClass(generateAdapter = true)
data class CommonInfor(

    @Transient
    val infor: Infor = Infor(),
    @Json(name = "LogId") val logId: String = "",
    @Json(name = "AppId") val appId: String = "",
    @Json(name = "AppName") val appName: String = "",
    @Json(name = "Screen") val screen: String = "",
    @Json(name = "Event") val event: String = "",
    @Json(name = "BoxTime") val boxTime: String = System.currentTimeMillis().toString(),
    @Json(name = "ItemId") val itemId: String = "",
    @Json(name = "ItemName") val itemName: String = "",
    @Json(name = "ErrCode") val errorCode: String = "",
    @Json(name = "ErrMessage") val errorMessage: String = "",
    @Json(name = "Key") val key: String = "",
    @Json(name = "Url") val url: String = "",
    @Json(name = "ExceptionMessage") val exceptionMessage: String = "",
    @Json(name = "IssueId") val issueId: String = "",
    @Json(name = "Method") val method: String = "",
    @Json(name = "Token") val token: String = "",
    @Json(name = "LogType") val logType: String = "",

    ) : Infor(infor) {

    enum class PingStreamActionType(private val logId: String) {

        PING_STREAM_RECEIVER_ACTION("26"),
        PING_STREAM_SHOW_ACTION("29"),
        ;

        fun logId(): String = logId

        /**
         * Receiver reports the fixed app id DIAL, while show echoes the caller's module id, so
         * appId("X") returns "X".
         */
        fun appId(currentModuleId: String): String = when (this) {

            PING_STREAM_RECEIVER_ACTION -> "DIAL"
            PING_STREAM_SHOW_ACTION -> currentModuleId

        }

        fun event(): String = when (this) {

            PING_STREAM_RECEIVER_ACTION -> "ReceivedSuccessfully"
            PING_STREAM_SHOW_ACTION -> "ShowSuccessfully"

        }
    }

}
