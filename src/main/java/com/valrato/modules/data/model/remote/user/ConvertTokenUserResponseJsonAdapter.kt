/*
 * Converts a JSON object with keys status, error_code, msg and data into a
 * ConvertTokenUserResponse, and converts it back. fromJson reads the keys in any order and records
 * which ones appeared in a bit mask. That mask decides which constructor builds the result. toJson
 * always writes all four keys in a fixed order, and the nested data object goes to the adapter
 * Moshi supplies for ConvertTokenUserResponse.Data.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "NAME_SHADOWING")
@OptIn(ExperimentalStdlibApi::class)
class ConvertTokenUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConvertTokenUserResponse>() {
    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson must
     * follow this order: status 0, error_code 1, msg 2, data 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error_code",
            "msg", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableDataAdapter: JsonAdapter<ConvertTokenUserResponse.Data?> =
            moshi.adapter(ConvertTokenUserResponse.Data::class.java, emptySet(), "data")

    /**
     * fromJson looks this up only the first time it is needed and then reuses it; if two threads
     * race, both find the same constructor and either one is stored.
     */
    @Volatile
    private var constructorRef: Constructor<ConvertTokenUserResponse>? = null


    override fun toString(): String = "GeneratedJsonAdapter(ConvertTokenUserResponse)"

    override fun fromJson(reader: JsonReader): ConvertTokenUserResponse {
        var status: Int? = null
        var errorCode: Int? = null
        var message: String? = null
        var data: ConvertTokenUserResponse.Data? = null
        // All bits start set, and reading key i clears bit i; a key sent as JSON null still counts
        // as present, so the field gets null rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    errorCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all clear, so every key was read. For example, an object with
        // only status and msg gives -1 and -2 and -5 = -6, which leaves bits 1 and 3 set and sends
        // errorCode and data to their defaults.
        if (mask0 == -16) {
            return ConvertTokenUserResponse(
                status,
                errorCode,
                message,
                data
            )
        } else {
            // Some fields were absent: use the defaults constructor with the missing-field mask
            val localConstructor: Constructor<ConvertTokenUserResponse> = this.constructorRef ?:
                    ConvertTokenUserResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, ConvertTokenUserResponse.Data::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Kotlin's default-argument constructor treats each set bit of mask0 as "use this
            // parameter's default"; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                status,
                errorCode,
                message,
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConvertTokenUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value_.errorCode)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
