/*
 * Converts PingResponse to and from JSON under the names token and message; code does not appear
 * in the JSON at all. fromJson records which names appeared in a bit mask. If both appeared it
 * calls the constructor directly; otherwise it uses the cached default-argument constructor.
 * toJson writes both fields.
 */
package com.valrato.modules.data.model.remote.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<PingResponse>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PingResponse").append(')') }

    override fun fromJson(reader: JsonReader): PingResponse {
        var token: String? = null
        var message: String? = null
        // Bit 0 belongs to code and is never cleared, so token clears bit 1 and message clears bit
        // 2.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 means both names were read while bit 0 stays set, so code keeps its default.
        // With only token present the mask is 0xfffffffb, and message falls back to its default.
        return if (mask == 0xfffffff9.toInt()) {
            PingResponse(
                token = token,
                message = message
            )
        } else {
            val localConstructor: Constructor<PingResponse>? = constructorRef
            if (localConstructor == null) {
                // Null goes in for code; because its mask bit is set, the default-argument
                // constructor replaces it with the declared default.
                constructorRef = PingResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef!!
            } else {
                localConstructor
            }.newInstance(null, token, message, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
