/*
 * Converts CheckStatusResponse to and from JSON. fromJson matches each key by its index, hands the
 * value to the delegate adapter for its type, and records in a bit mask which keys appeared. The
 * mask then chooses between the plain constructor and the Kotlin defaults constructor, which is
 * found by reflection once and cached.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckStatusResponse>() {
    /**
     * Key order fixes the indexes that selectName returns, so it must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "msg", "msg_data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msg")

    private val nullableDataAdapter: JsonAdapter<CheckStatusResponse.Data?> = moshi.adapter(CheckStatusResponse.Data::class.java, emptySet(), "data")

    /**
     * Filled on first use; concurrent first calls may each look it up, which only repeats the
     * work.
     */
    @Volatile
    private var constructorRef: Constructor<CheckStatusResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CheckStatusResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckStatusResponse {
        var status: Int? = null
        var msg: String? = null
        var data: CheckStatusResponse.Data? = null
        // All bits set means no key has been seen yet; status clears bit 0, msg bit 1 and msg_data
        // bit 2. An explicit JSON null also clears its bit, so that field stays null instead of
        // taking its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown keys are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when status, msg and msg_data are all present is the mask 0xfffffff8. If msg is
        // absent the mask is 0xfffffffa, and its set bit 1 makes the defaults constructor put in
        // the empty string.
        if (mask0 == 0xfffffff8.toInt()) {
            return CheckStatusResponse(
                status,
                msg,
                data,
            )
        } else {
            // Some fields were absent: use the synthetic constructor that applies default values
            val localConstructor = constructorRef ?: CheckStatusResponse::class.java.getDeclaredConstructor(
                java.lang.Integer::class.java,
                String::class.java,
                CheckStatusResponse.Data::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                status,
                msg,
                data,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        response: CheckStatusResponse?,
    ) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, response.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, response.msg)
        writer.name("msg_data")
        nullableDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
