/*
 * Converts JSON objects with the keys msg, error_code, status and data to and from
 * V3SettingMenuResponse. fromJson reads each known value through a String or Data adapter taken
 * from Moshi, and clears one mask bit for each key it sees. If every key was present, it calls the
 * normal constructor. Otherwise it calls Kotlin's default-argument constructor with the mask, so
 * absent keys get their declared defaults. toJson writes the four keys back in fixed order.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class V3SettingMenuResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<V3SettingMenuResponse>() {
    /**
     * selectName returns the position of a key in this list, so the branch numbers in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg", "error_code", "status",
        "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "msg")

    private val nullableDataAdapter: JsonAdapter<V3SettingMenuResponse.Data?> =
        moshi.adapter(V3SettingMenuResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<V3SettingMenuResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("V3SettingMenuResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): V3SettingMenuResponse {
        var msg: String? = null
        var code: String? = null
        var status: String? = null
        var data: V3SettingMenuResponse.Data? = null
        // All bits start set, and bit n is cleared once key n is read. This happens even when the
        // value is JSON null, so an explicit null is kept instead of the default. A repeated key
        // overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared. Example: {"msg":"ok","status":"1"} leaves -1 & ~1 &
        // ~4 = -6, so the reflective branch runs with the bits for error_code and data still set.
        return if (mask == -16) {
            V3SettingMenuResponse(
                msg = msg,
                code = code,
                status = status,
                data = data
            )
        } else {
            val localConstructor: Constructor<V3SettingMenuResponse> =
                constructorRef ?: V3SettingMenuResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    V3SettingMenuResponse.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            localConstructor.newInstance(
                msg,
                code,
                status,
                data,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: V3SettingMenuResponse?) {
        // Null input is rejected here; writing a null response needs a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
