/*
 * Parses and writes the JSON object for UserCheckPinResponse, mapping the keys status, error_code,
 * msg and data onto its four nullable properties. fromJson reads keys in any order through the
 * options table and hands each value to a delegate adapter that is obtained from Moshi once, at
 * construction. It also records in a bit mask which keys appeared. When all four appeared it calls
 * the normal constructor; otherwise it passes the mask to a constructor found by reflection and
 * cached in constructorRef. toJson writes the same four keys back in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCheckPinResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserCheckPinResponse>() {
    /**
     * Holds the reflective constructor, looked up on the first read that lacks a key. It is
     * volatile so other threads see the stored value, and two threads racing here both store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserCheckPinResponse>? = null

    /**
     * Each name's position is the index selectName returns, so it must match the when branches in
     * fromJson: status 0, error_code 1, msg 2, data 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status",
            "error_code",
            "msg",
            "data"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "status"
        )

    /**
     * Shared by both error_code and msg, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "errorCode"
        )

    /**
     * The nested data object is read and written by whatever adapter Moshi supplies for the Data
     * type.
     */
    private val nullableDataAdapter: JsonAdapter<UserCheckPinResponse.Data?> =
        moshi.adapter(
            UserCheckPinResponse.Data::class.java, emptySet(),
            "data"
        )

    override fun toString(): String {
        return StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("UserCheckPinResponse")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): UserCheckPinResponse {
        var status: Int? = null
        var errorCode: String? = null
        var msg: String? = null
        var data: UserCheckPinResponse.Data? = null
        reader.beginObject()
        // Each bit cleared marks a field that was present in the JSON
        var mask = -1
        // Unknown keys give -1 and are skipped with their values, so extra fields do not fail
        // parsing; a repeated key just overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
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
                    data = nullableDataAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, meaning every one of the four keys was seen,
        // even if its value was JSON null.
        if (mask == -16) {
            return UserCheckPinResponse(
                status = status,
                errorCode = errorCode,
                msg = msg,
                data = data
            )
        }
        // Some fields were missing: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<UserCheckPinResponse> = this.constructorRef
            ?: UserCheckPinResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                UserCheckPinResponse.Data::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with defaults. For a
        // body with only status and msg, mask is -1 & ~1 & ~4 = -6, so the bits for error_code and
        // data stay set. The final null fills the marker parameter.
        return localConstructor.newInstance(status, errorCode, msg, data, mask, null)
    }

    /**
     * Throws on a null response instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UserCheckPinResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order under the same names the reader accepts, so toJson
        // output parses back through fromJson.
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
