/*
 * Converts BuyPackageByFPTPayBody to and from a JSON object with the keys plan_id, coupon,
 * affiliate_source and traffic_id, using one shared String adapter for every value. While reading,
 * a bitmask records which keys appeared. If all four appeared, the primary constructor is called;
 * otherwise a constructor that also takes the mask is found by reflection and cached for later
 * calls. Writing always emits all four keys.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByFPTPayBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuyPackageByFPTPayBody>() {
    /**
     * The order here fixes the index selectName returns (0 for plan_id through 3 for traffic_id),
     * and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "coupon", "affiliate_source",
        "traffic_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "planId")

    @Volatile
    private var constructorRef: Constructor<BuyPackageByFPTPayBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BuyPackageByFPTPayBody)"

    override fun fromJson(reader: JsonReader): BuyPackageByFPTPayBody {
        var planId: String? = null
        var coupon: String? = null
        var affiliateSource: String? = null
        var trafficId: String? = null
        // Starts with every bit set, and each key read clears its bit (plan_id is bit 0,
        // traffic_id is bit 3), so any bits still set mark absent keys.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding JSON null throws instead of leaving the field null,
                    // and a repeated key overwrites the earlier value.
                    planId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("planId", "plan_id", reader)
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    coupon = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coupon", "coupon", reader)
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    affiliateSource = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("affiliateSource", "affiliate_source", reader)
                    mask = mask and 0b100.inv()
                }
                3 -> {
                    trafficId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trafficId", "traffic_id", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Reading all four keys leaves mask at ~0b1111, which is -16, so the casts below cannot
        // fail; JSON with only plan_id and coupon gives -1 & ~1 & ~2 = -4, which takes the else
        // branch.
        if (mask == 0b1111.inv()) {
            return BuyPackageByFPTPayBody(
                planId = planId as String,
                coupon = coupon as String,
                affiliateSource = affiliateSource as String,
                trafficId = trafficId as String
            )
        } else {
            // The parameter types must be four Strings, the int mask, then the marker type, which
            // is Kotlin's default-argument constructor shape; parameters whose mask bit is set
            // take their defaults.
            val localConstructor: Constructor<BuyPackageByFPTPayBody> = constructorRef ?:
            BuyPackageByFPTPayBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                planId, coupon, affiliateSource, trafficId, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageByFPTPayBody?) {
        // Null is rejected rather than written as JSON null; callers needing null output wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan_id")
        stringAdapter.toJson(writer, value_.planId)
        writer.name("coupon")
        stringAdapter.toJson(writer, value_.coupon)
        writer.name("affiliate_source")
        stringAdapter.toJson(writer, value_.affiliateSource)
        writer.name("traffic_id")
        stringAdapter.toJson(writer, value_.trafficId)
        writer.endObject()
    }
}
