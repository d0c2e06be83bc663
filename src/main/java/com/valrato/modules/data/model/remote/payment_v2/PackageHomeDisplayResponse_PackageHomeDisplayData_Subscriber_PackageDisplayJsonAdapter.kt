/*
 * Converts one entry of a subscriber's package list to and from Subscriber.PackageDisplay,
 * covering twelve keys of strings, ints, a boolean, a feature list, label metadata and a promo.
 * fromJson decodes each recognised key with a nested adapter and clears that key's bit in mask0.
 * Once the object ends, it either calls the constructor directly, when all twelve keys were seen,
 * or calls a reflected default-argument constructor cached in constructorRef, so absent keys keep
 * their defaults. toJson writes the same twelve keys in options order.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageHomeDisplayResponse_PackageHomeDisplayData_Subscriber_PackageDisplayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay>() {
    /**
     * The selectName index is the position in this list, and it decides both the when branch and
     * the mask bit, from bit 0 for type to bit 11 for package_name. Reordering this list needs
     * matching changes in fromJson. Several keys differ from their property names: btn_buy_pack
     * feeds buttonBuyPackageState and package_name feeds packageName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "position",
        "is_highlight",
        "btn_buy_pack",
        "btn_buy_pack_text",
        "features_display",
        "price_display",
        "price_display_duration",
        "lbl_state",
        "package_label",
        "promo",
        "package_name",
    )

    /**
     * One String adapter serves type, btn_buy_pack_text, price_display, price_display_duration and
     * package_label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * One Int adapter serves both position and btn_buy_pack.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    /**
     * Uses the boxed Boolean so a missing or null is_highlight can stay null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isHighlight",
        )

    /**
     * The List element type is kept here for decoding, while the reflected constructor below only
     * sees the erased List class.
     */
    private val nullableListOfItemDisplayDataAdapter: JsonAdapter<List<PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData::class.java,
            ),
            emptySet(),
            "featuresDisplay",
        )

    /**
     * One MetaData adapter decodes both lbl_state and package_name, so both properties have the
     * same MetaData type.
     */
    private val nullableMetaDataAdapter: JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.MetaData?> =
        moshi.adapter(
            PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.MetaData::class.java,
            emptySet(),
            "lblState",
        )

    private val nullablePromoAdapter: JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.Promo?> =
        moshi.adapter(
            PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.Promo::class.java,
            emptySet(),
            "promo",
        )

    /**
     * Filled on the first fromJson call that has a missing key and reused afterwards. Concurrent
     * first calls may each reflect and store one.
     */
    @Volatile
    private var constructorRef: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay>? =
        null

    /**
     * Capacity 97 is the exact length: 21-character prefix, 75-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(97) {
            append(
                "GeneratedJsonAdapter(",
            ).append("PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay {
        var type: String? = null
        var position: Int? = null
        var isHighlight: Boolean? = null
        var buttonBuyPackageState: Int? = null
        var buttonBuyPackageText: String? = null
        var featuresDisplay: List<PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData>? =
            null
        var priceDisplay: String? = null
        var priceDisplayDuration: String? = null
        var lblState: PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.MetaData? =
            null
        var packageLabel: String? = null
        var promo: PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.Promo? =
            null
        var packageName: PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.MetaData? =
            null
        // Starts with all bits set; each recognised key clears its own bit. A key present with an
        // explicit JSON null still clears its bit, so the property receives null rather than its
        // default. If a key repeats, the later value wins.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Name not in options: the name and its entire value, nested structures
                    // included, are skipped so parsing continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    position = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    isHighlight = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // btn_buy_pack is read as a nullable Int using the same adapter as position.
                    buttonBuyPackageState = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    buttonBuyPackageText = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    featuresDisplay =
                        nullableListOfItemDisplayDataAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    priceDisplay = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    priceDisplayDuration = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    lblState = nullableMetaDataAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    packageLabel = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    promo = nullablePromoAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    // package_name is decoded as MetaData, not as a string.
                    packageName = nullableMetaDataAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 means bits 0 to 11 are all cleared, so every one of the twelve keys appeared
        // and no defaults are needed.
        return if (mask0 == 0xfffff000.toInt()) {
            PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay(
                type = type,
                position = position,
                isHighlight = isHighlight,
                buttonBuyPackageState = buttonBuyPackageState,
                buttonBuyPackageText = buttonBuyPackageText,
                featuresDisplay = featuresDisplay,
                priceDisplay = priceDisplay,
                priceDisplayDuration = priceDisplayDuration,
                lblState = lblState,
                packageLabel = packageLabel,
                promo = promo,
                packageName = packageName,
            )
        } else {
            // At least one key was absent. The default-argument constructor takes the twelve
            // values in declaration order, then the int mask, then a marker, and uses the property
            // default for every parameter whose bit is still set. For example, JSON with only
            // type, position and promo gives mask0 0xfffffbfc, so the other nine properties take
            // their defaults. The type list must match PackageDisplay's constructor exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay> =
                this.constructorRef
                    ?: PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.MetaData::class.java,
                        String::class.java,
                        PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.Promo::class.java,
                        PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay.MetaData::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

            // Arguments follow the same order as the reflected parameter types. mask0 goes in the
            // int slot and null in the marker slot.
            localConstructor.newInstance(
                type,
                position,
                isHighlight,
                buttonBuyPackageState,
                buttonBuyPackageText,
                featuresDisplay,
                priceDisplay,
                priceDisplayDuration,
                lblState,
                packageLabel,
                promo,
                packageName,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay?,
    ) {
        // A null PackageDisplay is rejected; writing one needs this adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All twelve keys are written in options order, including null ones, so output can be read
        // back by fromJson with every bit cleared.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)

        writer.name("is_highlight")
        nullableBooleanAdapter.toJson(writer, value_.isHighlight)

        writer.name("btn_buy_pack")
        nullableIntAdapter.toJson(writer, value_.buttonBuyPackageState)

        writer.name("btn_buy_pack_text")
        nullableStringAdapter.toJson(writer, value_.buttonBuyPackageText)

        writer.name("features_display")
        nullableListOfItemDisplayDataAdapter.toJson(writer, value_.featuresDisplay)

        writer.name("price_display")
        nullableStringAdapter.toJson(writer, value_.priceDisplay)

        writer.name("price_display_duration")
        nullableStringAdapter.toJson(writer, value_.priceDisplayDuration)

        writer.name("lbl_state")
        nullableMetaDataAdapter.toJson(writer, value_.lblState)

        writer.name("package_label")
        nullableStringAdapter.toJson(writer, value_.packageLabel)

        writer.name("promo")
        nullablePromoAdapter.toJson(writer, value_.promo)

        // packageName is written through the MetaData adapter, mirroring how package_name is read.
        writer.name("package_name")
        nullableMetaDataAdapter.toJson(writer, value_.packageName)

        writer.endObject()
    }
}
