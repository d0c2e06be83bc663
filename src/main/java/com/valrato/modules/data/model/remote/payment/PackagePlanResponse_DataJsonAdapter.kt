/*
 * Converts PackagePlanResponse.Data to and from a JSON object of eight keys: six strings and two
 * arrays, plans and upsell_plans, whose elements go through Moshi's adapter for List<PackagePlan>.
 * Several property names differ from their keys, such as name from package_name and textSuggest
 * from upsell_description, so the options list, the read branches and the write calls must be kept
 * in step by hand. Construction follows the mask test: the primary constructor runs when all eight
 * keys were seen, and the cached default-arguments constructor runs otherwise.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.PackagePlan
import java.lang.reflect.Constructor

class PackagePlanResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackagePlanResponse.Data>() {
    /**
     * Index order runs from description at 0 to upsell_description at 7. Each index selects a
     * branch and the mask bit 1 shl index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "package_name",
        "promo_img_horizon", "background_detail_package", "background_consumption_mode", "plans",
        "upsell_plans", "upsell_description")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Types.newParameterizedType builds the List<PackagePlan> type at runtime, because a class
     * literal cannot carry the element type. One adapter instance serves both list keys.
     */
    private val nullableListOfPackagePlanAdapter: JsonAdapter<List<PackagePlan>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PackagePlan::class.java),
            emptySet(), "plans")

    @Volatile
    private var constructorRef: Constructor<PackagePlanResponse.Data>? = null

    override fun toString(): String {
        // 46 = 21 characters for the prefix, 24 for the type name and 1 for the closing
        // parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("PackagePlanResponse.Data").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PackagePlanResponse.Data {
        var description: String? = null
        var name: String? = null
        var promoHorizontalImage: String? = null
        var packageDetailBackground: String? = null
        var backgroundConsumptionMode: String? = null
        var plans: List<PackagePlan>? = null
        var upsellPlans: List<PackagePlan>? = null
        var textSuggest: String? = null
        // The eight keys use bits 0x1 to 0x80; the upper 24 bits stay set throughout.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    promoHorizontalImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    packageDetailBackground = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    backgroundConsumptionMode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    // An explicit null for plans still clears bit 0x20, so plans ends up as null
                    // rather than the class default.
                    plans = nullableListOfPackagePlanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    upsellPlans = nullableListOfPackagePlanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    textSuggest = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFF00 is -1 with bits 0x1 through 0x80 cleared, meaning all eight keys appeared.
        if (mask == 0xFFFFFF00.toInt()) {
            return PackagePlanResponse.Data(
                description = description,
                name = name,
                promoHorizontalImage = promoHorizontalImage,
                packageDetailBackground = packageDetailBackground,
                backgroundConsumptionMode = backgroundConsumptionMode,
                plans = plans,
                upsellPlans = upsellPlans,
                textSuggest = textSuggest
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Both list parameters are looked up as raw List because generics are erased at
                // runtime. The int mask and the marker type complete the signature of the
                // default-arguments constructor.
                localConstructor = PackagePlanResponse.Data::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Caches the constructor so later objects with missing keys skip the
                    // reflective lookup.
                    this.constructorRef = it
                }
            }
            // Example: an object with just plans and package_name leaves the mask at 0xFFFFFFDD.
            // Its set low bits 0x1, 0x4, 0x8, 0x10, 0x40 and 0x80 make the constructor use
            // defaults for the other six properties.
            return localConstructor.newInstance(
                description,
                name,
                promoHorizontalImage,
                packageDetailBackground,
                backgroundConsumptionMode,
                plans,
                upsellPlans,
                textSuggest,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, data: PackagePlanResponse.Data?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in options order, so a read-then-write round trip keeps the names but
        // not the source key order. Unknown source keys are lost.
        writer.name("description")
        nullableStringAdapter.toJson(writer, data.description)
        writer.name("package_name")
        nullableStringAdapter.toJson(writer, data.name)
        writer.name("promo_img_horizon")
        nullableStringAdapter.toJson(writer, data.promoHorizontalImage)
        writer.name("background_detail_package")
        nullableStringAdapter.toJson(writer, data.packageDetailBackground)
        writer.name("background_consumption_mode")
        nullableStringAdapter.toJson(writer, data.backgroundConsumptionMode)
        writer.name("plans")
        nullableListOfPackagePlanAdapter.toJson(writer, data.plans)
        writer.name("upsell_plans")
        nullableListOfPackagePlanAdapter.toJson(writer, data.upsellPlans)
        writer.name("upsell_description")
        nullableStringAdapter.toJson(writer, data.textSuggest)
        writer.endObject()
    }
}
