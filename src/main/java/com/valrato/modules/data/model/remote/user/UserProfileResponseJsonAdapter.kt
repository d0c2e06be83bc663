/*
 * Converts a UserProfileResponse to and from a JSON object with the keys msg, error_code, status,
 * meta_data, message and data. Each value is read and written by an adapter taken from the given
 * Moshi instance when this adapter is built. fromJson stores each recognized key in a local
 * variable and records in a bitmask which keys appeared. If all six keys appeared, it calls the
 * plain constructor; otherwise it calls a reflective constructor that fills in defaults. toJson
 * writes the same six keys back in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileResponse>() {
    @Volatile
    private var constructorRef: Constructor<UserProfileResponse>? = null
    /**
     * A key's position in this list is the index that selectName returns. The list must stay in
     * step with the when branches and mask bits in fromJson. Note that error_code fills the code
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "msg", "error_code", "status",
        "meta_data", "message", "data"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "msg")
    private val nullableMetaDataAdapter: JsonAdapter<UserProfileResponse.MetaData?> =
        moshi.adapter(UserProfileResponse.MetaData::class.java, emptySet(), "metaData")
    private val nullableMessageAdapter: JsonAdapter<UserProfileResponse.Message?> =
        moshi.adapter(UserProfileResponse.Message::class.java, emptySet(), "message")
    private val nullableDataAdapter: JsonAdapter<UserProfileResponse.Data?> =
        moshi.adapter(UserProfileResponse.Data::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(" + "UserProfileResponse" + ")"

    override fun fromJson(reader: JsonReader): UserProfileResponse {
        var msg: String? = null
        var code: String? = null
        var status: String? = null
        var metaData: UserProfileResponse.MetaData? = null
        var message: UserProfileResponse.Message? = null
        var data: UserProfileResponse.Data? = null
        // Starts with every bit set. Each key that is found clears one low bit, from bit 0 for msg
        // up to bit 5 for data. The bit is cleared even when the JSON value is null, so an
        // explicit null overrides any default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    // For example, -1 and 0xFFFFFFFE gives 0xFFFFFFFE, which clears bit 0. If the
                    // key repeats, msg is overwritten with the later value and the same bit is
                    // cleared again.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    metaData = nullableMetaDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    message = nullableMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                -1 -> {
                    // selectName returned -1 because the key is not in options. The name and value
                    // are both skipped so the loop can move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all six keys were read, bits 0 to 5 are clear and mask0 equals 0xFFFFFFC0. Every
        // argument is then known and no defaults are needed.
        return if (mask0 == 0xFFFFFFC0.toInt()) {
            UserProfileResponse(msg, code, status, metaData, message, data)
        } else {
            // Kotlin's synthetic constructor takes the six values, then the mask, then a marker
            // argument. Each bit still set tells it to use that parameter's default. For example,
            // a body with no msg key leaves bit 0 set, so msg takes its default.
            val localConstructor: Constructor<UserProfileResponse> = this.constructorRef ?:
            UserProfileResponse::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, UserProfileResponse.MetaData::class.java,
        UserProfileResponse.Message::class.java, UserProfileResponse.Data::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    msg,
                    code,
                    status,
                    metaData,
                    message,
                    data,
                    mask0,
                    null
                )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        response: UserProfileResponse?
    ) {
        // This adapter cannot write null as a top-level value. Callers that need to write null
        // must wrap the adapter with nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in a fixed order, including keys whose value is null. Each value
        // goes through the same adapter that reads it.
        writer.beginObject()
        writer.name("msg")
        nullableStringAdapter.toJson(writer, response.msg)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, response.code)
        writer.name("status")
        nullableStringAdapter.toJson(writer, response.status)
        writer.name("meta_data")
        nullableMetaDataAdapter.toJson(writer, response.metaData)
        writer.name("message")
        nullableMessageAdapter.toJson(writer, response.message)
        writer.name("data")
        nullableDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
