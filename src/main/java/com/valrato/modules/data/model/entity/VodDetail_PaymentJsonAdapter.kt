/*
 * Converts JSON objects to and from VodDetail.Payment, mapping "require_vip_plan" onto id, and
 * "require_vip_name" and "require_vip_price" onto name and price. id uses a non-null adapter and
 * rejects an explicit JSON null, while name and price accept null. fromJson marks each key it
 * reads in a mask and chooses the plain or the defaults constructor from it. toJson writes all
 * three keys.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodDetail_PaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetail.Payment>() {
    /**
     * Index 0, require_vip_plan, feeds id, not a property named like the key; keep this order in
     * step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("require_vip_plan",
        "require_vip_name", "require_vip_price")

    /**
     * Non-null adapter, used only for id; it is separate from nullableStringAdapter so a null id
     * is rejected.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, setOf<Annotation>(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, setOf<Annotation>(), "name")

    @Volatile
    private var constructorRef: Constructor<VodDetail.Payment>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VodDetail.Payment")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VodDetail.Payment {
        var id: String? = null
        var name: String? = null
        var price: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // An explicit null for require_vip_plan stops parsing here with an error that
                    // names both the property and the JSON key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "require_vip_plan", reader)
                    mask = (mask and (0x01 /* 1 */ .inv()))
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x02 /* 2 */ .inv()))
                }
                2 -> {
                    // Price is read as a string, so a numeric JSON price fails inside this
                    // adapter.
                    price = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x04 /* 4 */ .inv()))
                }
            }
        }
        reader.endObject()
        // Example: all three keys give 0xfffffff8. Bit 1 can be clear only after a non-null id was
        // read, so the cast to String below cannot fail.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VodDetail.Payment(
                id = id as String,
                name = name,
                price = price
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            VodDetail.Payment::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Order follows the declared types: id, name, price, the mask, then null for the
            // marker.
            return localConstructor.newInstance(id,
                name,
                price,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: VodDetail.Payment?) {
        // A null Payment throws; only nullSafe() lets a null be written.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("require_vip_plan")
        // Writing id uses the non-null adapter, in step with the non-null rule applied on reading.
        stringAdapter.toJson(writer, `value`.id)
        writer.name("require_vip_name")
        nullableStringAdapter.toJson(writer, `value`.name)
        writer.name("require_vip_price")
        nullableStringAdapter.toJson(writer, `value`.price)
        writer.endObject()
    }
}
