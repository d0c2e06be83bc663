/*
 * Converts DeleteAccountResponse to and from JSON with Moshi, and hands each field to a nullable
 * adapter built once from the given Moshi. fromJson records which keys it read in a bit mask. When
 * all keys were present it uses the plain constructor; otherwise it uses the cached reflective
 * defaults constructor. toJson writes the fields back under the same names.
 */
package com.valrato.modules.data.model.remote.user

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DeleteAccountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteAccountResponse>() {

    @Volatile
    private var constructorRef: Constructor<DeleteAccountResponse>? = null

    /**
     * The position of each name here is the index that selectName returns, so this list must stay
     * in step with the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "message", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableDataAdapter: JsonAdapter<DeleteAccountResponse.Data?> =
        moshi.adapter(DeleteAccountResponse.Data::class.java, emptySet(), "data")


    override fun fromJson(reader: JsonReader): DeleteAccountResponse {
        var status: Int? = null
        var message: String? = null
        var data: DeleteAccountResponse.Data? = null

        // Starts with every bit set; bits 0, 1 and 2 are cleared when status, message and data are
        // read, so a bit still set marks a key absent from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means the low three bits are all clear, so every key was present; a key given
        // as JSON null counts as present and stays null instead of taking its default.
        return if (mask0 == (0xfffffff8).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DeleteAccountResponse(
                status = status,
                message = message,
                data = data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeleteAccountResponse> =
                this.constructorRef ?: DeleteAccountResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    DeleteAccountResponse.Data::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace: for {"status":1}
            // the mask is 0xfffffffe, so message becomes "" and data becomes Data().
            localConstructor.newInstance(
                /* status = */
                status,
                /* message = */
                message,
                /* data = */
                data,
                /* mask0 = */
                mask0,
                /* DefaultConstructorMarker = */
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; otherwise writes status, message and
     * data in that order.
     */
    override fun toJson(writer: JsonWriter, value: DeleteAccountResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(DeleteAccountResponse)"
}
