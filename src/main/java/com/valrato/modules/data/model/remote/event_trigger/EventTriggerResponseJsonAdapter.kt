/*
 * Converts EventTriggerResponse to and from its JSON form with keys status, error_code, msg and
 * data. fromJson reads the keys in any order, skips unknown ones and keeps a bit mask of which
 * keys appeared. With all four it uses the primary constructor; otherwise it makes a cached
 * reflective call to the synthetic defaults constructor, so missing keys get the data class
 * defaults. One String adapter handles status, error_code and msg, and the list adapter decodes
 * data through the EventTrigger adapter Moshi provides.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.event_trigger.EventTrigger
import java.lang.reflect.Constructor

class EventTriggerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventTriggerResponse>(){

    /**
     * This order fixes the index selectName returns, which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "error_code",
            "msg",
            "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    private val nullableListOfEventTriggerAdapter: JsonAdapter<List<EventTrigger>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EventTrigger::class.java),
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<EventTriggerResponse>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EventTriggerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EventTriggerResponse {
        var status: String? = null
        var errorCode: String? = null
        var msg: String? = null
        var `data`: List<EventTrigger>? = null
        // Bits 1, 2, 4 and 8 mark status, error_code, msg and data; each read clears its bit, so
        // reading all four leaves -16.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    `data` = nullableListOfEventTriggerAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // All four fields present: use the primary constructor, otherwise the defaults constructor
        if (mask == -16) {
            return EventTriggerResponse(status, errorCode, msg, data)
        } else {
            // If only status and data arrive, mask is -10, so error_code becomes "0" and msg
            // becomes "" from the declared defaults. A data key holding JSON null clears its bit,
            // so data stays null rather than an empty list, and isValid returns false in both
            // cases.
            val localConstructor: Constructor<EventTriggerResponse> = this.constructorRef ?:
            EventTriggerResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(status, errorCode, msg, data, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, response: EventTriggerResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
                nullableStringAdapter.toJson(writer, response.status)
        writer.name("error_code")
                nullableStringAdapter.toJson(writer, response.errorCode)
        writer.name("msg")
                nullableStringAdapter.toJson(writer, response.msg)
        writer.name("data")
                nullableListOfEventTriggerAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
