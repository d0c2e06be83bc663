/*
 * Reads and writes DeleteAccountResponse.Data as JSON, mapping status_code to statusCode and
 * message to message through nullable adapters from the given Moshi. Parsing tracks the keys it
 * read in a bit mask. It then builds Data directly, or through the cached defaults constructor
 * when a key was missing.
 */
package com.valrato.modules.data.model.remote.user

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DeleteAccountResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteAccountResponse.Data>() {

    @Volatile
    private var constructorRef: Constructor<DeleteAccountResponse.Data>? = null

    /**
     * Index 0 is status_code and index 1 is message, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status_code", "message")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "statusCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): DeleteAccountResponse.Data {
        var statusCode: Int? = null
        var message: String? = null

        // All bits are set at the start; bit 0 clears on status_code and bit 1 on message, so any
        // low bit still set marks a missing key.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only the low two bits clear, meaning both keys appeared; an explicit JSON
        // null still counts as present and stays null.
        return if (mask0 == (0xfffffffc).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DeleteAccountResponse.Data(
                statusCode = statusCode,
                message = message
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeleteAccountResponse.Data> =
                this.constructorRef ?: DeleteAccountResponse.Data::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"message":"ok"} leaves mask0 at 0xfffffffd, so the constructor uses the
            // default 0 for statusCode and keeps "ok".
            localConstructor.newInstance(
                /* status_code = */
                statusCode,
                /* message = */
                message,
                /* mask0 = */
                mask0,
                /* DefaultConstructorMarker = */
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; otherwise writes status_code, then
     * message.
     */
    override fun toJson(writer: JsonWriter, value: DeleteAccountResponse.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status_code")
        nullableIntAdapter.toJson(writer, value.statusCode)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(DeleteAccountResponse.Data)"
}
