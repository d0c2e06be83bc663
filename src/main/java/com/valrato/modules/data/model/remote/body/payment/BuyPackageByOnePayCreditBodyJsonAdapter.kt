/*
 * Converts between JSON objects and BuyPackageByOnePayCreditBody with Moshi, mapping six
 * snake_case keys to six String properties. fromJson matches names against the options table and
 * reads every value through one shared String adapter. It records each property that arrived by
 * clearing that property's bit in an int mask. When all six arrive it calls the primary
 * constructor; otherwise it calls the Kotlin defaults constructor, which is looked up once by
 * reflection and cached in constructorRef. toJson writes the six keys back in a fixed order and
 * refuses a null body.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByOnePayCreditBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuyPackageByOnePayCreditBody>() {
    /**
     * The index of each name here is the value selectName returns and the bit that gets cleared in
     * mask0 (index 0 clears 0x1, index 5 clears 0x20), so this order must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "plan_id",
        "card_num",
        "card_exp_month",
        "card_exp_year",
        "card_security_code",
        "coupon"
    )

    /**
     * One adapter reads and writes all six String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "planId")

    /**
     * Holds the reflective defaults constructor after its first lookup; volatile so a reference
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<BuyPackageByOnePayCreditBody>? = null

    /**
     * The capacity of 50 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 28 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("BuyPackageByOnePayCreditBody").append(')')
    }


    override fun fromJson(reader: JsonReader): BuyPackageByOnePayCreditBody {
        var planId: String? = null
        var cardNumber: String? = null
        var cardExpMonth: String? = null
        var cardExpYear: String? = null
        var cardSecurityCode: String? = null
        var coupon: String? = null
        // Starts with all 32 bits set, and each property read clears its bit, so a bit still set
        // among the low six marks a key that was absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names that match nothing return -1 and are skipped along with their values; a
            // repeated known key overwrites the earlier value and clears a bit that is already
            // clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    planId = stringAdapter.fromJson(reader)
                    // A JSON null for a known key throws here instead of falling back to a
                    // default, and the error names both the property and the JSON key.
                    if (planId == null) {
                        throw Util.unexpectedNull("planId", "plan_id", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    cardNumber = stringAdapter.fromJson(reader)
                    if (cardNumber == null) {
                        throw Util.unexpectedNull("cardNumber", "card_num", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    cardExpMonth = stringAdapter.fromJson(reader)
                    if (cardExpMonth == null) {
                        throw Util.unexpectedNull("cardExpMonth", "card_exp_month", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    cardExpYear = stringAdapter.fromJson(reader)
                    if (cardExpYear == null) {
                        throw Util.unexpectedNull("cardExpYear", "card_exp_year", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    cardSecurityCode = stringAdapter.fromJson(reader)
                    if (cardSecurityCode == null) {
                        throw Util.unexpectedNull("cardSecurityCode", "card_security_code", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    coupon = stringAdapter.fromJson(reader)
                    if (coupon == null) {
                        throw Util.unexpectedNull("coupon", "coupon", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }

            }
        }
        reader.endObject()
        // 0xffffffc0 has every bit set except the low six, so this test passes only when all six
        // keys were read. Example: with only plan_id and coupon present, mask0 = -1 & ~0x1 & ~0x20
        // = 0xffffffde, which fails the test and takes the reflective path with bits 0x2, 0x4, 0x8
        // and 0x10 still set.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BuyPackageByOnePayCreditBody(
                planId = planId!!,
                cardNumber = cardNumber!!,
                cardExpMonth = cardExpMonth!!,
                cardExpYear = cardExpYear!!,
                cardSecurityCode = cardSecurityCode!!,
                coupon = coupon!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then pass the nulls.
            val localConstructor: Constructor<BuyPackageByOnePayCreditBody> =
                this.constructorRef ?: BuyPackageByOnePayCreditBody::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            // Stores the constructor so later calls skip getDeclaredConstructor;
                            // if two first calls race, both do the lookup and whichever result is
                            // written last is the one kept.
                            this.constructorRef = it
                        }
            // mask0 tells the defaults constructor which parameters to replace with their declared
            // defaults, so the nulls passed for missing keys are not used; the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                planId,
                cardNumber,
                cardExpMonth,
                cardExpYear,
                cardSecurityCode,
                coupon,
                mask0,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, body: BuyPackageByOnePayCreditBody?) {
        // A null body is refused; to write a JSON null, callers must wrap this adapter with
        // nullSafe.
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is always written, in options order, so the output keys are the same
        // names that fromJson reads.
        writer.beginObject()
        writer.name("plan_id")
        stringAdapter.toJson(writer, body.planId)
        writer.name("card_num")
        stringAdapter.toJson(writer, body.cardNumber)
        writer.name("card_exp_month")
        stringAdapter.toJson(writer, body.cardExpMonth)
        writer.name("card_exp_year")
        stringAdapter.toJson(writer, body.cardExpYear)
        writer.name("card_security_code")
        stringAdapter.toJson(writer, body.cardSecurityCode)
        writer.name("coupon")
        stringAdapter.toJson(writer, body.coupon)
        writer.endObject()
    }
}
