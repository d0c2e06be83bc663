/*
 * Maps UserProfileDeleteResponse to and from JSON with the keys data, error_code, message, msg and
 * status. fromJson reads the object in one pass, storing each known key in a local and clearing
 * that key's bit in mask0. It calls the constructor directly when all five keys were seen, or the
 * reflective defaults constructor cached in constructorRef when some were missing. The nested
 * message object goes through a Message adapter taken from the same Moshi instance. The Any
 * adapter reads data into whatever generic JSON value it holds.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileDeleteResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileDeleteResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data", "error_code", "message", "msg", "status"
    )

    /**
     * Data has no fixed shape, so Moshi's Object adapter yields maps, lists, strings, numbers,
     * booleans or null here.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java, emptySet(), "data"
    )

    /**
     * One string adapter serves errorCode, msg and status alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "errorCode"
    )

    private val nullableMessageAdapter: JsonAdapter<UserProfileDeleteResponse.Message?> =
        moshi.adapter(
            UserProfileDeleteResponse.Message::class.java, emptySet(), "message"
        )

    @Volatile
    private var constructorRef: Constructor<UserProfileDeleteResponse>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UserProfileDeleteResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserProfileDeleteResponse {
        var data: Any? = null
        var errorCode: String? = null
        var message: UserProfileDeleteResponse.Message? = null
        var msg: String? = null
        var status: String? = null
        // Five fields use the low five bits, so all five present leaves 0xffffffe0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> {
                    message = nullableMessageAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004).inv()
                }
                3 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008).inv()
                }
                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000010).inv()
                }
            }
        }
        reader.endObject()
        // With only msg and status in the JSON, bits 3 and 4 are cleared, giving 0xffffffe7, so
        // data and message become null and errorCode becomes empty text; a key sent as explicit
        // null instead clears its bit and passes null through.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserProfileDeleteResponse(
                data = data,
                errorCode = errorCode,
                message = message,
                msg = msg,
                status = status
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<UserProfileDeleteResponse> = this.constructorRef ?:
            UserProfileDeleteResponse::class.java.getDeclaredConstructor(Any::class.java,
                String::class.java, UserProfileDeleteResponse.Message::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot, and mask0 tells the constructor which of
            // the five arguments to replace with their defaults.
            return localConstructor.newInstance(
                data,
                errorCode,
                message,
                msg,
                status,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserProfileDeleteResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as options; null properties go through the nested
        // adapters as JSON nulls, which the writer may drop unless it serializes nulls.
        writer.beginObject()
        writer.name("data")
        nullableAnyAdapter.toJson(writer, value_.data)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("message")
        nullableMessageAdapter.toJson(writer, value_.message)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
