/*
 * Converts a JSON object with "require_vip_price", "require_vip_name" and "require_vip_plan"
 * string members to and from Data.Payment. fromJson reads the three members in any order into
 * locals and clears one mask bit for each one found. It calls the plain constructor when all three
 * were present. Otherwise it calls a cached reflective defaults constructor, which receives the
 * mask. toJson writes the three names back in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.DetailEventResponse.Data
import java.lang.reflect.Constructor

class DetailEventResponse_Data_PaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data.Payment>() {
    /**
     * Indices 0, 1 and 2 here map to mask bits 1, 2 and 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("require_vip_price",
        "require_vip_name", "require_vip_plan")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "requireVipPrice")

    override fun toString(): String = "GeneratedJsonAdapter(${"DetailEventResponse.Data.Payment"})"

    override fun fromJson(reader: JsonReader): Data.Payment {
        var requireVipPrice: String? = null
        var requireVipName: String? = null
        var requireVipPlan: String? = null
        // For example, an object holding only "require_vip_plan" clears bit 4 and leaves mask at
        // 0xfffffffb. An empty object leaves it at -1, so every parameter takes its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requireVipPrice = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    requireVipName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    requireVipPlan = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value is -1 with the low three bits cleared, which means all three members were
        // read.
        if (mask == 0xfffffff8.toInt()) {
            return Data.Payment(
                requireVipPrice,
                requireVipName,
                requireVipPlan
            )
        } else {
            // The first call that misses a member pays for the reflective lookup; later calls
            // reuse constructorRef.
            val localConstructor: Constructor<Data.Payment> = this.constructorRef ?:
                Data.Payment::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The nulls passed for absent members are ignored wherever the mask bit is still set.
            return localConstructor.newInstance(
                requireVipPrice,
                requireVipName,
                requireVipPlan,
                mask,
                null
            )
        }

    }

    /**
     * Throws on a null Payment instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, payment: Data.Payment?) {
        if (payment == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("require_vip_price")
        nullableStringAdapter.toJson(writer, payment.requireVipPrice)
        writer.name("require_vip_name")
        nullableStringAdapter.toJson(writer, payment.requireVipName)
        writer.name("require_vip_plan")
        nullableStringAdapter.toJson(writer, payment.requireVipPlan)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Data.Payment>? = null
}
