/*
 * Maps VodDetailV2.Payment to and from JSON, where the keys "require_vip_plan", "require_vip_name"
 * and "require_vip_price" carry the properties id, name and price. Reading clears one mask bit per
 * key found. It uses the direct constructor when all three keys appear and the cached defaults
 * constructor otherwise. Writing applies the same key-to-property pairing in reverse.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] cho [VodDetailV2.Payment].
 */
@Suppress("unused")
class VodDetailV2_PaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetailV2.Payment>() {

    /**
     * Indexes 0, 1 and 2 map to id, name and price, both in the when branches and in the mask bits
     * 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("require_vip_plan", "require_vip_name", "require_vip_price")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<VodDetailV2.Payment>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(VodDetailV2.Payment)"
    }

    override fun fromJson(reader: JsonReader): VodDetailV2.Payment {
        reader.beginObject()
        // The local names follow the properties, not the JSON keys.
        var id: String? = null
        var name: String? = null
        var price: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means all three bits were cleared. For {"require_vip_plan":"p"} only bit 0 clears,
        // leaving -2, so name and price take their defaults.
        return if (mask == -8) {
            VodDetailV2.Payment(id, name, price)
        } else {
            val localConstructor = constructorRef
                ?: VodDetailV2.Payment::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Set bits in mask select defaults; the null is passed for the marker parameter.
            localConstructor.newInstance(id, name, price, mask, null)
        }
    }

    /**
     * Throws on null input. All three keys are written even when their values are null, subject to
     * the writer's null settings.
     */
    override fun toJson(writer: JsonWriter, payment: VodDetailV2.Payment?) {
        if (payment == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("require_vip_plan")
        nullableStringAdapter.toJson(writer, payment.id)
        writer.name("require_vip_name")
        nullableStringAdapter.toJson(writer, payment.name)
        writer.name("require_vip_price")
        nullableStringAdapter.toJson(writer, payment.price)
        writer.endObject()
    }
}
