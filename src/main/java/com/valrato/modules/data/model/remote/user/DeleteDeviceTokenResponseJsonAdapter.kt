/*
 * Converts DeleteDeviceTokenResponse to and from a JSON object with the keys status, msg and data,
 * delegating each value to an adapter for its type, the nested Data one included. Reading notes in
 * a bitmask which keys appeared. With all three present it calls the plain constructor; otherwise
 * it calls Kotlin's default-arguments constructor through a reflective handle cached after first
 * use. Writing emits the three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteDeviceTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteDeviceTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "data")

    /**
     * The boxed Integer type matches the nullable Int? property and is the same type the
     * reflective constructor lookup below names for status.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * The nested Data adapter is obtained from Moshi, so reading data recurses into whatever
     * adapter Moshi supplies for that class.
     */
    private val nullableDataAdapter: JsonAdapter<DeleteDeviceTokenResponse.Data?> =
        moshi.adapter(DeleteDeviceTokenResponse.Data::class.java, emptySet(), "data")

    /**
     * Set on the first read missing a key; volatile lets other threads see the cached handle.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteDeviceTokenResponse>? = null

    /**
     * Capacity 47 is the exact output length: 21 + 25 + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("DeleteDeviceTokenResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteDeviceTokenResponse {
        var status: Int? = null
        var message: String? = null
        var data: DeleteDeviceTokenResponse.Data? = null
        // Clearing bits 0x1, 0x2 and 0x4 for status, msg and data takes the mask -1, -2, -6, -8
        // when all three are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are skipped entirely.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
            }
        }
        reader.endObject()
        // Any other mask means a key was absent; for example, without data the mask is -5.
        if (mask0 == -8) {
            return DeleteDeviceTokenResponse(status, message, data)
        }
        else {
            // The first parameter uses the boxed Integer because status is nullable, while the
            // primitive int slot carries the mask; an absent data then gets the default Data(),
            // whose flag is false, and an absent status gets 0.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<DeleteDeviceTokenResponse> = this.constructorRef ?: DeleteDeviceTokenResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, DeleteDeviceTokenResponse.Data::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(status, message, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeleteDeviceTokenResponse?) {
        // Writing a null response throws; nullSafe() is needed for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written in the same order the options list declares them; msg is written from
        // the property message.
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
