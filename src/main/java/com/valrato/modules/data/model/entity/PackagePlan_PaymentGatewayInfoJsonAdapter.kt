/*
 * Converts a PaymentGatewayInfo, one entry of a plan's allow_payment_gateways_info list, to and
 * from a JSON object with keys image_v2, name, promotion_info, slug and sub_methods. fromJson
 * gathers the values and a presence bitmask. It then builds the object directly when all five keys
 * were seen, or through a cached defaults constructor when some were not. toJson writes all five
 * keys in a fixed order, and the sub_methods list is passed to the SubMethod adapter taken from
 * Moshi.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.PackagePlan.PaymentGatewayInfo
import com.valrato.modules.data.model.entity.PackagePlan.PaymentGatewayInfo.SubMethod
import java.lang.reflect.Constructor

class PackagePlan_PaymentGatewayInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentGatewayInfo>() {
    @Volatile
    private var constructorRef: Constructor<PaymentGatewayInfo>? = null

    /**
     * The list order must match the when branches in fromJson: image_v2 is 0 and sub_methods is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_v2",
            "name", "promotion_info", "slug", "sub_methods")

    /**
     * One nullable adapter is shared by all four string properties, not just imageV2.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageV2")

    private val nullableListOfSubMethodAdapter: JsonAdapter<List<SubMethod>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SubMethod::class.java), emptySet(), "subMethods")

    /**
     * 52 is the exact length: 21 for the prefix, 30 for PackagePlan.PaymentGatewayInfo and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("PackagePlan.PaymentGatewayInfo").append(')') }

    /**
     * No key is required here. An explicit JSON null is stored as null with its bit cleared,
     * whereas a missing key leaves the bit set, so that property gets its default instead.
     */
    override fun fromJson(reader: JsonReader): PaymentGatewayInfo {
        reader.beginObject()
        var imageV2: String? = null
        var name: String? = null
        var promotionInfo: String? = null
        var slug: String? = null
        var subMethods: List<SubMethod>? = null
        // Each bit cleared marks a property that was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageV2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    promotionInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    subMethods = nullableListOfSubMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: call the constructor directly.
        if (mask0 == -32) {
            return PaymentGatewayInfo(
                    imageV2 = imageV2,
                    name = name,
                    promotionInfo = promotionInfo,
                    slug = slug,
                    subMethods = subMethods
            )
        }
        // Some properties missing: let the synthetic defaults constructor fill them in.
        val localConstructor: Constructor<PaymentGatewayInfo> = this.constructorRef
                ?: PaymentGatewayInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: only sub_methods missing gives -32 or 0x10, which is -16, so subMethods takes
        // its default and the other four come from JSON. The argument order must match
        // PaymentGatewayInfo's constructor.
        return localConstructor.newInstance(imageV2, name, promotionInfo, slug, subMethods, mask0,
                null)
    }

    /**
     * Throws on a null value instead of writing JSON null; each property is written even when
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentGatewayInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_v2")
        nullableStringAdapter.toJson(writer, value_.imageV2)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("promotion_info")
        nullableStringAdapter.toJson(writer, value_.promotionInfo)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("sub_methods")
        nullableListOfSubMethodAdapter.toJson(writer, value_.subMethods)
        writer.endObject()
    }
}
