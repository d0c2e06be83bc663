/*
 * Converts BuyPackageByGrabPayBody to and from JSON with Moshi, using one string adapter for all
 * three fields. fromJson records the keys it reads in a bit mask and uses the primary constructor
 * when all three arrived, or else the cached defaults constructor. toJson writes all three keys in
 * order.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByGrabPayBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyPackageByGrabPayBody>() {
    /**
     * The indices 0, 1 and 2 from selectName map to planId, amount and coupon in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "amount", "coupon_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "planId")

    /**
     * 45 is the exact result length: 21 prefix characters, 23 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BuyPackageByGrabPayBody").append(')')
    }

    override fun fromJson(reader: JsonReader): BuyPackageByGrabPayBody {
        var planId: String? = null
        var amount: String? = null
        var coupon: String? = null
        // Bits 0 to 2 are cleared as planId, amount and coupon are read, and a JSON null for any
        // of them throws instead.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    planId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId", "plan_id", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    amount = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    coupon = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupon", "coupon_code", reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with the low three bits cleared. If only amount arrives, mask0 = -1 & ~2 = -3,
        // so planId and coupon default to empty strings through the constructor below.
        return if (mask0 == -8) {
            BuyPackageByGrabPayBody(planId!!, amount!!, coupon!!)
        } else {
            val constructor = constructorRef ?: BuyPackageByGrabPayBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )!!.also { this.constructorRef = it }

            constructor.newInstance(planId, amount, coupon, mask0, null)
        }
    }

    /**
     * A null body throws instead of writing JSON null, so nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, body: BuyPackageByGrabPayBody?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan_id")
        this.stringAdapter.toJson(writer, body.planId)
        writer.name("amount")
        this.stringAdapter.toJson(writer, body.amount)
        writer.name("coupon_code")
        this.stringAdapter.toJson(writer, body.coupon)
        writer.endObject()
    }

    /**
     * Cached by fromJson after the first reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BuyPackageByGrabPayBody>? = null
}
