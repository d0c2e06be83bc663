/*
 * Converts between a JSON object with position, value and feature_type keys and
 * PackageV2.PackageItem.FeaturesDisplayItem. One boxed-Int delegate reads both position and value,
 * and a String delegate reads feature_type; each key found clears one bit in a mask. With all
 * three keys present the plain constructor builds the item. Otherwise the mask goes to the
 * default-arguments constructor, so absent properties take their defaults. toJson writes the three
 * keys in the same order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageV2_PackageItem_FeaturesDisplayItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<PackageV2.PackageItem.FeaturesDisplayItem>() {
    /**
     * Indexes 0, 1 and 2 here match the fromJson branches and the mask bits 1, 2 and 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("position", "value", "feature_type")

    /**
     * This adapter is shared by position and value; the field name given is only the first of
     * them.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "featureType")

    @Volatile
    private var constructorRef: Constructor<PackageV2.PackageItem.FeaturesDisplayItem>? = null

    /**
     * 63 is the exact length: 21 characters for the prefix, 41 for the nested class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("PackageV2.PackageItem.FeaturesDisplayItem")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): PackageV2.PackageItem.FeaturesDisplayItem {
        var position: Int? = null
        var value: Int? = null
        var featureType: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    position = intAdapter.fromJson(reader)
                    mask = mask and -2
                }

                1 -> {
                    value = intAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    featureType = stringAdapter.fromJson(reader)
                    mask = mask and -5
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared; a missing feature_type leaves mask -1 and -2 and -3 =
        // -4, with bit 4 still set.
        if (mask == -8) {
            return PackageV2.PackageItem.FeaturesDisplayItem(
                position = position,
                value = value,
                featureType = featureType,
            )
        } else {
            // The types follow FeaturesDisplayItem's constructor order (Int?, Int?, String?), then
            // come the primitive int mask and the marker.
            val constructor =
                constructorRef ?: PackageV2.PackageItem.FeaturesDisplayItem::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // With mask -4 the constructor keeps featureType's default while position and value
            // come from the input; the cached constructor is reused on later calls.
            return constructor.newInstance(position, value, featureType, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        item: PackageV2.PackageItem.FeaturesDisplayItem?,
    ) {
        // Null is rejected here; callers that need it must wrap this adapter with nullSafe().
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order fromJson reads them, and a property is written even
        // when it took its default on reading.
        writer.beginObject()
        writer.name("position")
        intAdapter.toJson(writer, item.position)
        writer.name("value")
        intAdapter.toJson(writer, item.value)
        writer.name("feature_type")
        stringAdapter.toJson(writer, item.featureType)
        writer.endObject()
    }
}
