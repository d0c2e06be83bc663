/*
 * Converts BuyPackageByVnPayBody to and from a JSON object keyed plan_id, amount and coupon_code,
 * where the coupon property maps to coupon_code. fromJson matches keys in any order and records
 * the fields it saw in a bit mask. toJson writes all three keys in a fixed order. Any missing key
 * sends construction through a cached default-argument constructor, so the absent fields become
 * empty strings.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByVnPayBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyPackageByVnPayBody>() {

    // Cached synthetic constructor that applies default values for missing fields
    @Volatile
    private var constructorRef: Constructor<BuyPackageByVnPayBody>? = null

    /**
     * The index order must match the when branches: 0 is plan_id, 1 is amount, 2 is coupon_code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "amount", "coupon_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "planId")

    override fun fromJson(reader: JsonReader): BuyPackageByVnPayBody {
        var planId: String? = null
        var amount: String? = null
        var coupon: String? = null
        reader.beginObject()
        // Every bit starts set, and each field read clears its bit, so a bit still set marks a
        // missing field.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws rather than using the default, and a duplicate key
                    // overwrites the earlier value.
                    planId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId", "plan_id", reader)
                    mask = mask and (1).inv()
                }

                1 -> {
                    amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                    mask = mask and (2).inv()
                }

                2 -> {
                    // The error names the coupon property but the coupon_code JSON key, because
                    // the two differ in this body.
                    coupon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupon", "coupon_code", reader)
                    mask = mask and (4).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three fields read, the mask is -1 with bits 1, 2 and 4 cleared, which is -8. If
        // only amount is missing, it is -3.
        return if (mask == (-8)) {
            BuyPackageByVnPayBody(
                planId!!,
                amount!!,
                coupon!!
            )
        } else {
            val localConstructor = this.constructorRef ?: BuyPackageByVnPayBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Parameters whose mask bit is still set take their empty-string default instead of
            // the null passed here.
            localConstructor.newInstance(
                planId,
                amount,
                coupon,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageByVnPayBody?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("plan_id")
        stringAdapter.toJson(writer, value_.planId)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("coupon_code")
        stringAdapter.toJson(writer, value_.coupon)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact text length: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BuyPackageByVnPayBody").append(')')
    }
}
