/*
 * Converts between a JSON object and PackageV2, mapping the keys list_features, list_packages,
 * desc_page_payment and platform_support to its four properties. fromJson walks the object once
 * and hands each recognised value to a delegate adapter taken from the Moshi instance at
 * construction. It also records in a bit mask which keys appeared, and that mask decides between
 * the plain constructor and Kotlin's default-arguments constructor. toJson writes all four keys in
 * a fixed order through the same delegates, and the nested Label and PackageItem lists go to
 * whatever adapters Moshi supplies for those list types.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageV2JsonAdapter(moshi: Moshi) : JsonAdapter<PackageV2>() {
    /**
     * The order of these names fixes the indexes selectName returns, and the branches in fromJson
     * depend on them; reordering one side without the other would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "list_features",
        "list_packages",
        "desc_page_payment",
        "platform_support",
    )

    private val listLabelAdapter: JsonAdapter<List<PackageV2.Label>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PackageV2.Label::class.java),
        emptySet(),
        "listLabel"
    )

    private val listPackageAdapter: JsonAdapter<List<PackageV2.PackageItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PackageV2.PackageItem::class.java),
        emptySet(),
        "listPackage"
    )

    private val descPagePaymentAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "descPagePayment"
    )

    private val platformSupportAdapter: JsonAdapter<PackageV2.PlatformSupport> =
        moshi.adapter(PackageV2.PlatformSupport::class.java, emptySet(), "platformSupport")

    @Volatile
    private var constructorRef: Constructor<PackageV2>? = null

    /**
     * 31 is the exact length of the result: 21 characters for the prefix, 9 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PackageV2").append(')')
    }

    override fun fromJson(reader: JsonReader): PackageV2 {
        var listLabel: List<PackageV2.Label>? = null
        var listPackage: List<PackageV2.PackageItem>? = null
        var descPagePayment: List<String>? = null
        var platformSupport: PackageV2.PlatformSupport? = null
        // All bits start set and each key found clears its own bit, so a bit still set at the end
        // means that property was absent.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    listLabel = listLabelAdapter.fromJson(reader)
                    // The bit is cleared whatever the delegate returned, so a value that was
                    // present replaces the property's default even when it is null; a repeated key
                    // simply overwrites the earlier value.
                    mask = mask and 1.inv()
                }
                1 -> {
                    listPackage = listPackageAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    descPagePayment = descPagePaymentAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    platformSupport = platformSupportAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // An unknown key is consumed together with its value so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning all four keys appeared and no defaults
        // are needed; input with only list_features and platform_support gives -1 and ~1 and ~8 =
        // -10, so the else branch runs instead.
        if (mask == -16) {
            return PackageV2(
                listLabel = listLabel,
                listPackage = listPackage,
                descPagePayment = descPagePayment,
                platformSupport = platformSupport,
            )
        } else {
            // The extra primitive int and the marker type match the constructor Kotlin provides
            // for classes with default arguments; the first four types must follow PackageV2's
            // declared parameter order.
            val constructor = constructorRef ?: run {
                PackageV2::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    PackageV2.PlatformSupport::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .apply { constructorRef = this }
            }
            // Bits still set in mask tell that constructor to use the default for those
            // parameters, so with mask -10 listPackage and descPagePayment take their defaults;
            // the trailing null fills the marker slot.
            return constructor.newInstance(
                listLabel,
                listPackage,
                descPagePayment,
                platformSupport,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PackageV2?) {
        // Null cannot be written directly; callers that need it must wrap this adapter with
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written, in the same key order fromJson reads, whether or not it came
        // from parsed input.
        writer.beginObject()
        writer.name("list_features")
        listLabelAdapter.toJson(writer, value.listLabel)
        writer.name("list_packages")
        listPackageAdapter.toJson(writer, value.listPackage)
        writer.name("desc_page_payment")
        descPagePaymentAdapter.toJson(writer, value.descPagePayment)
        writer.name("platform_support")
        platformSupportAdapter.toJson(writer, value.platformSupport)
        writer.endObject()
    }
}
