/*
 * Converts CreatePinUserResponse to and from a JSON object with the keys msg, error_code and
 * status, using one shared nullable-string adapter for all three. Reading records in a bitmask
 * which keys appeared and picks the plain constructor when all were present. Otherwise it calls
 * the default-arguments constructor through a cached reflective handle. Writing emits the three
 * keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreatePinUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePinUserResponse>() {
    /**
     * selectName returns 0, 1 or 2 by position here, and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg", "error_code", "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "msg")

    @Volatile
    private var constructorRef: Constructor<CreatePinUserResponse>? = null

    /**
     * Capacity 43 is the exact output length: 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("CreatePinUserResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CreatePinUserResponse {
        var msg: String? = null
        var code: String? = null
        var status: String? = null
        // Bits 0x1, 0x2 and 0x4 track msg, error_code and status; with all three read the mask
        // goes -1, -2, -6, -8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the three known ones are skipped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
            }
        }
        reader.endObject()
        // Only -8 means every key was seen; reading only status, for example, leaves -5.
        if (mask0 == -8) {
            return CreatePinUserResponse(msg, code, status)
        }
        else {
            // The mask tells Kotlin's default-arguments constructor which parameters to default,
            // so a missing msg becomes an empty string while an explicit JSON null stays null; the
            // final null fills the marker slot.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<CreatePinUserResponse> = this.constructorRef ?: CreatePinUserResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(msg, code, status, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreatePinUserResponse?) {
        // A null response cannot be written directly; wrapping with nullSafe() handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The JSON key error_code is written from the property code, mirroring how it is read.
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
