/*
 * Converts the nested Value model to and from a JSON object whose four keys are all optional
 * strings. fromJson reads every matched key through one String adapter and records which keys it
 * saw in a bitmask. It then builds the model directly when all four were present. Otherwise it
 * goes through a cached reflective constructor that applies the model's defaults to the missing
 * ones. toJson writes the four keys back using the same snake_case names.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageHomeDisplayResponse_PackageHomeDisplayData_ItemDisplayData_ValueJsonAdapter(
    moshi: Moshi
): JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData.Value>() {
    /**
     * Index order here is relied on by fromJson: image_url is 0, text 1, type 2 and extra_text 3,
     * each also naming the mask bit cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "text", "type",
        "extra_text")

    /**
     * All four properties are nullable strings, so a single adapter handles every key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    @Volatile
    private var constructorRef: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData.Value>? = null

    override fun toString(): String = buildString(93) {
        append("GeneratedJsonAdapter(").append("PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData.Value").append(')')
    }

    override fun fromJson(reader: JsonReader):
            PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData.Value {
        var imageURL: String? = null
        var text: String? = null
        var type: String? = null
        var extraText: String? = null
        // Every bit starts set, marking each parameter as defaulted until its key is read. A key
        // that is present but null still clears its bit, so null is passed rather than the
        // default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    imageURL = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    text = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    extraText = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, reached only when all four keys appeared. With only
        // "type" present the mask is -5, leaving bits 0, 1 and 3 set, so imageUrl, text and
        // extraText take their defaults.
        return if (mask == -16) {
            // All parameters with defaults are set, invoke the constructor directly
            PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData.Value(
                imageURL,
               text,
                type,
                extraText
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData.Value> = this.constructorRef
                ?: PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData.Value::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask fills the int parameter and null fills the marker parameter. The arguments
            // follow the four String, int and marker signature looked up above.
            localConstructor.newInstance(
                imageURL,
                text,
                type,
                extraText,
                mask,
                /* DefaultConstructorMarker */null
            )
        }
    }

    /**
     * A null model throws; otherwise all four keys are written in a fixed order, with imageUrl
     * written under "image_url" and extraText under "extra_text".
     */
    override fun toJson(writer: JsonWriter, value_: PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData.Value?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        this.nullableStringAdapter.toJson(writer, value_.imageUrl)

        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)

        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("extra_text")
        this.nullableStringAdapter.toJson(writer, value_.extraText)
        writer.endObject()
    }
}
