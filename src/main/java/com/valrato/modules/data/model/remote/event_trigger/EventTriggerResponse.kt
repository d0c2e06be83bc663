/*
 * Holds a decoded event-trigger reply, which counts as valid only when its data list is non-null
 * and non-empty, whatever its status or error code say.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.event_trigger.EventTrigger

@JsonClass(generateAdapter = true)
data class EventTriggerResponse(
    @Json(name = "status") val status: String? = "0",
    @Json(name = "error_code") val errorCode: String? = "0",
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "data") val data: List<EventTrigger>? = emptyList()
){
    fun isNotValid(): Boolean {
        return data.isNullOrEmpty()
    }

    fun isValid(): Boolean {
        return !data.isNullOrEmpty()
    }
}
