/*
 * Reads and writes the outer reply object with Moshi's streaming JsonReader and JsonWriter.
 * fromJson matches each key against a fixed options list and hands the values to a shared
 * nullable-String adapter or to the Data adapter. It also records in a bit mask which of the four
 * fields appeared. When all four are present it calls the constructor directly; otherwise it calls
 * the synthetic defaults constructor through reflection, so missing fields get their declared
 * defaults. toJson writes all four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileAddResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileAddResponse>() {
    /**
     * The order here must match the when branches in fromJson: 0 is msg, 1 is error_code, 2 is
     * status and 3 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg", "error_code", "status",
        "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "msg")

    private val nullableDataAdapter: JsonAdapter<UserProfileAddResponse.Data?> =
        moshi.adapter(UserProfileAddResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<UserProfileAddResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UserProfileAddResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserProfileAddResponse {
        var msg: String? = null
        var code: String? = null
        var status: String? = null
        var data: UserProfileAddResponse.Data? = null
        // All bits start set, and reading a field clears its bit (bit 0 msg, bit 1 code, bit 2
        // status, bit 3 data); a bit left set tells the defaults constructor to use that field's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means the low four bits are cleared, so every key was seen; a key sent as
        // JSON null keeps null rather than its default. Example: JSON with only msg leaves mask
        // -2, so code and status become empty strings and data stays null.
        return if (mask0 == 0xfffffff0.toInt()) {
            UserProfileAddResponse(
                msg = msg,
                code = code,
                status = status,
                data = data
            )
        } else {
            val localConstructor: Constructor<UserProfileAddResponse> =
                this.constructorRef ?: UserProfileAddResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    UserProfileAddResponse.Data::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            localConstructor.newInstance(
                msg,
                code,
                status,
                data,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected here; writing null requires wrapping the adapter.
     */
    override fun toJson(writer: JsonWriter, value_: UserProfileAddResponse?) {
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
