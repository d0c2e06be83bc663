/*
 * Converts the ItemDisplayData model to and from a JSON object with five optional keys. One of
 * those keys, "value", holds a nested object that is handed to the Value adapter. fromJson reads
 * each known key through a shared Int, String or Value adapter and clears one mask bit per key
 * seen. When all five appeared it calls the plain constructor. Otherwise it calls a cached
 * reflective constructor that receives the mask, so missing keys take the model's defaults. toJson
 * writes the same five snake_case keys back in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageHomeDisplayResponse_PackageHomeDisplayData_ItemDisplayDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData>() {

    /**
     * Position in this list is the branch index in fromJson and the mask bit for that key, so
     * reordering it means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "position",
        "is_active",
        "name",
        "feature_type",
        "value"
    )

    /**
     * The boxed Integer type lets the adapter return null; position and is_active share this
     * adapter, and name and feature_type share the String one below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableValueAdapter: JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData.Value?> =
        moshi.adapter(
            PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData.Value::class.java,
            emptySet(),
            "value"
        )

    /**
     * Cached after the first incomplete object so the reflective lookup is not repeated on later
     * reads.
     */
    @Volatile
    private var constructorRef: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData>? =
        null

    override fun toString(): String = buildString(87) {
        append("GeneratedJsonAdapter(").append("PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData {
        var position: Int? = null
        var isActive: Int? = null
        var name: String? = null
        var featureType: String? = null
        var value: PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData.Value? = null
        // Starts with every bit set; bits 0 to 4 are cleared in options order as keys arrive, and
        // a repeated key overwrites the earlier value without changing the mask further.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    position = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    isActive = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    featureType = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    value = this.nullableValueAdapter.fromJson(reader)
                    mask = mask and -17
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }

        reader.endObject()
        // -32 is -1 with its lowest five bits cleared, meaning every key appeared. With only
        // "position" and "name" present the mask is -1 and -2 and -5, which is -6. Bits 1, 3 and 4
        // stay set, so isActive, featureType and value take their defaults.
        return if (mask == -32) {
            PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData(
                position,
                isActive,
                name,
                featureType,
                value
            )
        } else {
            // The parameter types must match the constructor signature exactly: boxed Integer for
            // the nullable Ints, then the String and Value types, a primitive int for the mask and
            // the marker type last. Changing a property's type means changing this list.
            val localConstructor: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData> =
                constructorRef
                    ?: PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData.Value::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            localConstructor.newInstance(
                position,
                isActive,
                name,
                featureType,
                value,
                mask,
                null
            )
        }
    }

    /**
     * Writes all five keys whatever their values, mapping isActive to "is_active" and featureType
     * to "feature_type".
     */
    override fun toJson(writer: JsonWriter, data: PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        this.nullableIntAdapter.toJson(writer, data.position)

        writer.name("is_active")
        this.nullableIntAdapter.toJson(writer, data.isActive)

        writer.name("name")
        this.nullableStringAdapter.toJson(writer, data.name)

        writer.name("feature_type")
        this.nullableStringAdapter.toJson(writer, data.featureType)

        writer.name("value")
        this.nullableValueAdapter.toJson(writer, data.value)

        writer.endObject()
    }
}
