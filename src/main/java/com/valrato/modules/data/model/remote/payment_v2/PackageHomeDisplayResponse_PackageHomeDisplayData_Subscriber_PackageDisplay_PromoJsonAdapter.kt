/*
 * Converts the nested Promo type to and from a JSON object whose base_price and description keys
 * map onto two nullable strings. Parsing notes each recognised key in a bit mask. When both keys
 * were present it builds Promo directly; otherwise it calls the Kotlin synthetic defaults
 * constructor, which is found by reflection once and kept in a volatile cache. Keys outside the
 * two known names are skipped along with their values, and a repeated key keeps its last value.
 * Writing emits both keys in a fixed order and throws on a null Promo.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageHomeDisplayResponse_PackageHomeDisplayData_Subscriber_PackageDisplay_PromoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.Promo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base_price", "description")

    /**
     * One adapter serves both fields, since both are String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java, emptySet(),
            "basePrice"
        )

    /**
     * Two threads parsing at once may both run the reflective lookup; whichever stores last wins,
     * and both found the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.Promo>? =
        null

    override fun fromJson(reader: JsonReader): PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.Promo {
        var basePrice: String? = null
        var description: String? = null

        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    basePrice = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 records that base_price was seen, even when its value is JSON
                    // null, so an explicit null is kept rather than defaulted.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters present, no defaults needed. Create the object using the direct constructor.
            return PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.Promo(
                basePrice, description
            )
        } else {
            // Use the synthetic constructor so that defaults are applied for missing values.
            val constructor = this.constructorRef ?: PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.Promo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The int mask tells the synthetic constructor which parameters to default. For
            // example, 0xFFFFFFFE leaves bit 1 set, so description is defaulted, and the trailing
            // null fills the marker parameter.
            return constructor.newInstance(basePrice, description, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, promo: PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.Promo?) {
        if (promo == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("base_price")
        nullableStringAdapter.toJson(writer, promo.basePrice)
        writer.name("description")
        nullableStringAdapter.toJson(writer, promo.description)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.Promo"
                + ')')
    }
}
