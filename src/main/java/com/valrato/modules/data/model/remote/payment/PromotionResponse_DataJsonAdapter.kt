/*
 * Reads and writes PromotionResponse.Data as a JSON object with four string keys: code, plan_name,
 * plan_value and vip_expired_at. One nullable string adapter handles every field. While reading, a
 * bitmask records which keys appeared, and that mask chooses either the direct constructor or a
 * reflectively cached constructor that fills in defaults for the missing ones. Writing always
 * emits the four keys in the same order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class PromotionResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionResponse.Data>() {
    /**
     * The position of each name here is the index that selectName returns, from 0 for code to 3
     * for vip_expired_at.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "plan_name", "plan_value", "vip_expired_at")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Set lazily the first time an object arrives with a missing key. Readers running at the same
     * time may each look it up, but they all get an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionResponse.Data>? = null

    override fun toString(): String {
        return buildString(capacity = 44) { append("GeneratedJsonAdapter(").append("PromotionResponse.Data").append(')') }
    }

    override fun fromJson(reader: JsonReader): PromotionResponse.Data {
        // Bits 1, 2, 4 and 8 belong to the four keys in option order. Reading a key clears its
        // bit, whatever its value.
        var mask0 = -1
        reader.beginObject()
        var code: String? = null
        var planName: String? = null
        var planValue: String? = null
        var vipExpiredAt: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    planName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    planValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    vipExpiredAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means the four low bits are cleared. Example: a body with only code and
        // vip_expired_at gives -1 & ~1 & ~8 = -10, which leaves bits 2 and 4 set, so planName and
        // planValue fall back to their defaults.
        return if (mask0 == -16) {
            PromotionResponse.Data(code, planName, planValue, vipExpiredAt)
        } else {
            val constructorRef = this.constructorRef
                ?: PromotionResponse.Data::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to ignore. The final null
            // fills the marker parameter.
            constructorRef.newInstance(code, planName, planValue, vipExpiredAt, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionResponse.Data?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("plan_name")
        nullableStringAdapter.toJson(writer, value_.planName)
        writer.name("plan_value")
        nullableStringAdapter.toJson(writer, value_.planValue)
        writer.name("vip_expired_at")
        nullableStringAdapter.toJson(writer, value_.vipExpiredAt)
        writer.endObject()
    }
}
