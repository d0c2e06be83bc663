/*
 * Converts between a JSON object and PackageV2.PackageItem, mapping ten keys such as btn_buy_pack,
 * lbl_state and features_display onto properties with different names. fromJson reads each
 * recognised key through one of three delegates and clears that key's bit in a mask. One delegate
 * serves all six String properties, one serves the three Int properties and the third reads the
 * features list. When all ten keys appear the plain constructor builds the item; otherwise the
 * mask goes to Kotlin's default-arguments constructor, which fills absent properties with their
 * defaults. toJson writes all ten keys in the order of the options list.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageV2_PackageItemJsonAdapter(moshi: Moshi) : JsonAdapter<PackageV2.PackageItem>() {
    /**
     * Each name's index here is its branch number in fromJson, so key index i clears bit 2^i:
     * index 0 clears 1 and index 9 clears 512.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "package_name", "image_thumbnail", "type", "btn_buy_pack", "position",
        "num_device", "price_display", "term_package_display", "lbl_state", "features_display"
    )
    /**
     * This adapter serves all six String properties; the field name passed in is only the first of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "packageName")

    /**
     * This adapter likewise serves isBuyPackage, position and numDevice; it uses the boxed Integer
     * type so it can fill the nullable Int locals.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isBuyPackage")

    private val featuresDisplayItemListAdapter: JsonAdapter<List<PackageV2.PackageItem.FeaturesDisplayItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PackageV2.PackageItem.FeaturesDisplayItem::class.java
            ), emptySet(), "featuresDisplay"
        )

    @Volatile
    private var constructorRef: Constructor<PackageV2.PackageItem>? = null

    /**
     * 43 is the exact length: 21 characters for the prefix, 21 for "PackageV2.PackageItem" and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PackageV2.PackageItem").append(')')
    }

    override fun fromJson(reader: JsonReader): PackageV2.PackageItem {
        // Every bit starts set, and bits 0 to 9 track the ten keys.
        var mask = -1
        var packageName: String? = null
        var image: String? = null
        var type: String? = null
        var isBuyPackage: Int? = null
        var position: Int? = null
        var numDevice: Int? = null
        var priceDisplay: String? = null
        var termPackageDisplay: String? = null
        var state: String? = null
        var featuresDisplayItemList: List<PackageV2.PackageItem.FeaturesDisplayItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    packageName = stringAdapter.fromJson(reader)
                    // -2 equals ~1; the later masks -3, -5, -9 and so on up to -513 are ~2, ~4, ~8
                    // and so on up to ~512, one bit per key index.
                    mask = mask and -2
                }

                1 -> {
                    image = stringAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> {
                    isBuyPackage = intAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> {
                    position = intAdapter.fromJson(reader)
                    mask = mask and -17
                }

                5 -> {
                    numDevice = intAdapter.fromJson(reader)
                    mask = mask and -33
                }

                6 -> {
                    priceDisplay = stringAdapter.fromJson(reader)
                    mask = mask and -65
                }

                7 -> {
                    termPackageDisplay = stringAdapter.fromJson(reader)
                    mask = mask and -129
                }

                8 -> {
                    state = stringAdapter.fromJson(reader)
                    mask = mask and -257
                }

                9 -> {
                    featuresDisplayItemList = featuresDisplayItemListAdapter.fromJson(reader)
                    mask = mask and -513
                }

                -1 -> {
                    // Unrecognised keys and their values are skipped, so extra fields in the input
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with bits 0 to 9 cleared, meaning every key was present; if lbl_state (index
        // 8) is missing, bit 256 stays set, mask is -768 and the else branch runs.
        if (mask == -1024) {
            return PackageV2.PackageItem(
                packageName = packageName,
                image = image,
                type = type,
                isBuyPackage = isBuyPackage,
                position = position,
                numDevice = numDevice,
                priceDisplay = priceDisplay,
                termPackageDisplay = termPackageDisplay,
                state = state,
                featuresDisplay = featuresDisplayItemList,
            )
        } else {
            // The first ten types mirror PackageItem's constructor order, followed by the
            // primitive int mask and the marker; if they do not match, getDeclaredConstructor
            // throws NoSuchMethodException.
            val constructor =
                constructorRef ?: PackageV2.PackageItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // The arguments must stay in the same order as the types above; with mask -768, state
            // receives its default and the other nine values come from the input.
            return constructor.newInstance(
                packageName,
                image,
                type,
                isBuyPackage,
                position,
                numDevice,
                priceDisplay,
                termPackageDisplay,
                state,
                featuresDisplayItemList,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, item: PackageV2.PackageItem?) {
        // Null is rejected here; callers that need it must wrap this adapter with nullSafe().
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // btn_buy_pack is written from isBuyPackage and lbl_state from state, so these key names
        // differ from the property names when writing as well as reading.
        writer.beginObject()
        writer.name("package_name")
        stringAdapter.toJson(writer, item.packageName)
        writer.name("image_thumbnail")
        stringAdapter.toJson(writer, item.image)
        writer.name("type")
        stringAdapter.toJson(writer, item.type)
        writer.name("btn_buy_pack")
        intAdapter.toJson(writer, item.isBuyPackage)
        writer.name("position")
        intAdapter.toJson(writer, item.position)
        writer.name("num_device")
        intAdapter.toJson(writer, item.numDevice)
        writer.name("price_display")
        stringAdapter.toJson(writer, item.priceDisplay)
        writer.name("term_package_display")
        stringAdapter.toJson(writer, item.termPackageDisplay)
        writer.name("lbl_state")
        stringAdapter.toJson(writer, item.state)
        writer.name("features_display")
        featuresDisplayItemListAdapter.toJson(writer, item.featuresDisplay)
        writer.endObject()
    }
}
