/*
 * Converts a subscriber JSON object to and from
 * PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber using Moshi. fromJson matches each
 * key against the options table and decodes its value with a nested adapter. It also records in a
 * bit mask which keys appeared, so missing properties can fall back to their Kotlin defaults.
 * toJson writes all six keys back in a fixed order using the same nested adapters.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageHomeDisplayResponse_PackageHomeDisplayData_SubscriberJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber>() {
    /**
     * The index selectName returns is the position in this list, so the order must match the when
     * branches in fromJson and the bit each branch clears. Note that block_highlight fills image
     * and packages_list fills packageDisplay.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "name",
        "is_focus",
        "block_highlight",
        "packages_list",
        "desc_page_payment",
    )

    /**
     * The type and name keys both use this one String adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isFocus")

    private val nullableImageAdapter: JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.Image?> =
        moshi.adapter(
            PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.Image::class.java,
            emptySet(),
            "image",
        )

    private val nullableListOfPackageDisplayAdapter: JsonAdapter<List<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay::class.java,
            ),
            emptySet(),
            "packageDisplay",
        )

    private val nullableDescPagePaymentAdapter: JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData.DescPagePayment?> =
        moshi.adapter(
            PackageHomeDisplayResponse.PackageHomeDisplayData.DescPagePayment::class.java,
            emptySet(),
            "descPagePayment",
        )

    /**
     * Filled on the first fromJson call that has a missing key, then reused. Two threads racing
     * here may each reflect and store a constructor; later calls use whichever was written.
     */
    @Volatile
    private var constructorRef: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber>? =
        null

    /**
     * Capacity 82 is the exact length: a 21-character prefix, a 60-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(82) {
            append("GeneratedJsonAdapter(").append("PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber {
        var type: String? = null
        var name: String? = null
        var isFocus: Int? = null
        var image: PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.Image? =
            null
        var packageDisplay: List<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay>? =
            null
        var descPagePayment: PackageHomeDisplayResponse.PackageHomeDisplayData.DescPagePayment? =
            null
        // Starts with all bits set. Each recognised key clears its own bit, from bit 0 for type to
        // bit 5 for desc_page_payment. A key sent with an explicit JSON null still clears its bit,
        // so null is passed on instead of the property default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Name not in options: the name and its whole value, nested objects included,
                    // are consumed so the loop moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key repeats, the later value overwrites the earlier one and the bit stays
                // cleared.
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    isFocus = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    image = nullableImageAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    packageDisplay = nullableListOfPackageDisplayAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    descPagePayment = nullableDescPagePaymentAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // This equals 0xffffffc0 only when bits 0 to 5 are all cleared, meaning all six keys
        // appeared, so the plain constructor can take every value.
        return if (mask0 == 0xffffffc0.toInt()) {
            PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber(
                type = type,
                name = name,
                isFocus = isFocus,
                image = image,
                packageDisplay = packageDisplay,
                descPagePayment = descPagePayment,
            )
        } else {
            // Some key was absent, so Kotlin's default-argument constructor is used. It takes the
            // six values, then the mask, then a marker, and uses the default for each parameter
            // whose bit is still set. For example, JSON holding only type and is_focus leaves
            // mask0 at 0xfffffffa, so name, image, packageDisplay and descPagePayment get
            // defaults. The parameter types must follow Subscriber's constructor order.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber> =
                this.constructorRef
                    ?: PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.Image::class.java,
                        List::class.java,
                        PackageHomeDisplayResponse.PackageHomeDisplayData.DescPagePayment::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                type,
                name,
                isFocus,
                image,
                packageDisplay,
                descPagePayment,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber?,
    ) {
        // A null Subscriber is rejected; writing one needs this adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in options order even when its value is null; the null is handed to
        // the nested nullable adapter.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("is_focus")
        nullableIntAdapter.toJson(writer, value_.isFocus)

        writer.name("block_highlight")
        nullableImageAdapter.toJson(writer, value_.image)

        writer.name("packages_list")
        nullableListOfPackageDisplayAdapter.toJson(writer, value_.packageDisplay)

        writer.name("desc_page_payment")
        nullableDescPagePaymentAdapter.toJson(writer, value_.descPagePayment)

        writer.endObject()
    }
}
