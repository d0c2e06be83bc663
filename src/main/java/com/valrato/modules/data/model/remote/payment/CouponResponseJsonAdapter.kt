/*
 * Converts CouponResponse to and from a JSON object with keys status, msg and msg_data, passing
 * msg_data to Moshi's CouponData adapter. While reading, a bit mask tracks which keys were
 * present. Only a complete set uses the direct constructor. A partial set uses a reflectively
 * found constructor, cached after the first lookup, so absent keys take the declared defaults.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.CouponData
import java.lang.reflect.Constructor

class CouponResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponResponse>() {
    /**
     * The order here gives the branch numbers in fromJson: 0 is status, 1 is msg and 2 is
     * msg_data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg",
            "msg_data")

    /**
     * javaObjectType asks for boxed Integer, so a JSON null for status can be stored as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "msg")

    private val nullableCouponDataAdapter: JsonAdapter<CouponData?> =
            moshi.adapter(CouponData::class.java, emptySet(), "data")

    /**
     * Volatile so that a cached constructor written by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<CouponResponse>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CouponResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CouponResponse {
        var status: Int? = null
        var msg: String? = null
        var data: CouponData? = null
        // Every bit starts set, and reading a key clears bit 1, 2 or 4. Example:
        // {"status":1,"extra":true} clears only bit 1, giving -2, while extra is skipped.
        var mask0 = -1
        reader.beginObject()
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
                    data = nullableCouponDataAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 (~7) means all keys were read. With -2, the reflective branch builds the object with
        // status 1, msg "" and data CouponData().
        return if (mask0 == 7.inv()) {
            CouponResponse(status, msg, data)
        } else {
            // Missing fields fall back to their defaults through the synthetic default constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CouponResponse> = this.constructorRef ?:
            CouponResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, CouponData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                        it }
            // Passing null for msg and data is harmless here because their bits are still set in
            // mask0, so the constructor applies the defaults instead.
            localConstructor.newInstance(status, msg, data, mask0, null)
        }
    }

    /**
     * A null argument throws, and the three names are always emitted in the same order, with null
     * values left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, response: CouponResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, response.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, response.msg)
        writer.name("msg_data")
        nullableCouponDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
