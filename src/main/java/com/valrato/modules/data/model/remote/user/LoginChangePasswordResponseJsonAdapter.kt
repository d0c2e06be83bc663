/*
 * Reads and writes LoginChangePasswordResponse JSON with the keys "status", "error_code",
 * "message" and "data". One nullable Int adapter serves both integer fields, and the nested object
 * is handed to the adapter Moshi resolves for Data. fromJson tracks the keys it finds in a
 * four-bit mask. It uses the plain constructor when all four appeared, and otherwise a cached
 * reflective defaults constructor so missing fields take the class defaults. toJson emits the four
 * keys in the same fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginChangePasswordResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<LoginChangePasswordResponse>() {
    private val options: JsonReader.Options = JsonReader.Options
            .of("status", "error_code", "message", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableDataAdapter: JsonAdapter<LoginChangePasswordResponse.Data?> =
            moshi.adapter(LoginChangePasswordResponse.Data::class.java, emptySet(), "data")

    /**
     * Filled lazily on the first object with missing keys. Two threads racing here both look up
     * the same constructor, so whichever write lands, the cached value is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<LoginChangePasswordResponse>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("LoginChangePasswordResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginChangePasswordResponse {
        var status: Int? = null
        var errorCode: Int? = null
        var message: String? = null
        var `data`: LoginChangePasswordResponse.Data? = null
        // Bits 0 to 3 match option indexes 0 to 3, and a bit still set at construction means "use
        // this parameter's default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    errorCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    `data` = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all four bits leaves 0xfffffff0. With only "status" and "message" present,
        // mask0 is 0xfffffffa, so errorCode and data take their defaults of 0 and Data().
        if (mask0 == 0xfffffff0.toInt()) {
            return LoginChangePasswordResponse(
                    status,
                    errorCode,
                    message,
                    `data`
            )
        }
        // The parameter types must match the defaults constructor exactly: the four properties,
        // then the int mask, then the marker type.
        val localConstructor: Constructor<LoginChangePasswordResponse> = this.constructorRef ?:
        LoginChangePasswordResponse::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                java.lang.Integer::class.java, String::class.java,
                LoginChangePasswordResponse.Data::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot, which exists only to give
        // this constructor a distinct signature.
        return localConstructor.newInstance(
                status,
                errorCode,
                message,
                `data`,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginChangePasswordResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value_.errorCode)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
