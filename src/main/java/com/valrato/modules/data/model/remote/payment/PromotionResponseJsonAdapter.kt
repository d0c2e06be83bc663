/*
 * Converts PromotionResponse to and from a JSON object with the keys status, msg and msg_data,
 * passing each value to a nullable adapter obtained from Moshi. Reading gathers the three values
 * into locals and records in a bitmask which keys appeared. The mask then decides between the
 * plain constructor and a defaults constructor found by reflection and cached in a volatile field.
 * Writing emits all three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class PromotionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "msg_data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msg")
    private val nullableDataAdapter: JsonAdapter<PromotionResponse.Data?> = moshi.adapter(PromotionResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<PromotionResponse>? = null

    override fun toString(): String {
        return buildString(capacity = 39) { append("GeneratedJsonAdapter(").append("PromotionResponse").append(')') }
    }

    override fun fromJson(reader: JsonReader): PromotionResponse {
        // Every bit starts set, and each key that is read clears its own bit (1, 2 or 4). A JSON
        // null still clears the bit, so an explicit null is kept rather than replaced by a
        // default.
        var mask0 = -1
        reader.beginObject()
        var status: Int? = null
        var msg: String? = null
        var data: PromotionResponse.Data? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // For an unknown name, selectName returns -1 without consuming it, so both the
                    // name and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its three low bits cleared, meaning all keys were present. Example: if
        // only status and msg_data arrive, the mask is -1 & ~1 & ~4 = -6, bit 2 stays set, and msg
        // takes its declared default.
        return if (mask0 == -8) {
            PromotionResponse(status, msg, data)
        } else {
            val constructorRef = this.constructorRef
                ?: PromotionResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java,
                    PromotionResponse.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // In Kotlin's defaults constructor, the trailing Int is the mask and null fills the
            // marker slot.
            constructorRef.newInstance(status, msg, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionResponse?) {
        // A null argument makes this throw, so callers who need nulls must wrap the adapter with
        // nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("msg_data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
