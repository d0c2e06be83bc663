/*
 * Reads and writes the JSON object for the nested MetaData type. The keys image_url and text map
 * onto its two nullable string properties. fromJson walks the object once and records in a bit
 * mask which keys it saw. If both keys were seen it calls the plain constructor; if either was
 * absent it calls a reflective synthetic constructor that fills the gap with the constructor
 * default. That constructor is looked up on first need and cached in a volatile field shared
 * across calls, and toJson writes both keys in a fixed order and rejects a null object.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageHomeDisplayResponse_PackageHomeDisplayData_Subscriber_PackageDisplay_MetaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.MetaData>() {
    /**
     * Indices here drive the when in fromJson: 0 is image_url and 1 is text, so reordering the
     * names would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "text")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java, emptySet(),
            "imageUrl"
        )

    @Volatile
    private var constructorRef: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.MetaData>? =
        null

    override fun fromJson(reader: JsonReader): PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.MetaData {
        var imageUrl: String? = null
        var text: String? = null

        // Starts as all ones, and each key seen clears its bit (bit 0 image_url, bit 1 text), so a
        // bit still set marks a value to default. A key given as JSON null still clears its bit,
        // so the null is kept instead of the default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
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
        // Example: if only text is present, the mask is 0xFFFFFFFD with bit 0 still set, so the
        // synthetic constructor defaults imageUrl.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters present, no defaults needed. Create the object using the direct constructor.
            return PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.MetaData(
                imageUrl, text
            )
        } else {
            // Use the synthetic constructor so that defaults are applied for missing values.
            val constructor = this.constructorRef ?: PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.MetaData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return constructor.newInstance(imageUrl, text, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, data: PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.MetaData?) {
        if (data == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, data.imageUrl)
        writer.name("text")
        nullableStringAdapter.toJson(writer, data.text)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.MetaData"
                + ')')
    }
}
