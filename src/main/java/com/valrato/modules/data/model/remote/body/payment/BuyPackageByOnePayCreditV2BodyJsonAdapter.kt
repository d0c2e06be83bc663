/*
 * Converts between JSON objects and BuyPackageByOnePayCreditV2Body with Moshi, using the keys from
 * the class's @Json annotations: plan_id as an Int plus five String keys. fromJson reads each
 * matched key through the Int or String adapter and clears that key's bit in an int mask. If all
 * six keys were read it calls the primary constructor. Otherwise a cached reflective call to the
 * Kotlin defaults constructor fills each missing property with its default, 0 or an empty string.
 * toJson writes all six keys in the same order and refuses a null body.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByOnePayCreditV2BodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuyPackageByOnePayCreditV2Body>() {
    /**
     * The position of each name here is what selectName returns, and it also picks the mask bit:
     * CardNum at index 1 clears 0x2, and coupon_code at index 5 clears 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "plan_id",
        "CardNum",
        "CardExpMonth",
        "CardExpYear",
        "CardSecurityCode",
        "coupon_code"
    )

    /**
     * Reads and writes plan_id as a JSON number; the other five properties share the String
     * adapter below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "planId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cardNumber")

    /**
     * Holds the reflective defaults constructor after its first lookup; volatile so a reference
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<BuyPackageByOnePayCreditV2Body>? = null

    /**
     * The capacity of 52 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 30 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("BuyPackageByOnePayCreditV2Body").append(')')
    }


    override fun fromJson(reader: JsonReader): BuyPackageByOnePayCreditV2Body {
        // planId starts at 0 rather than null, but a missing plan_id still leaves bit 0x1 set, so
        // the defaults constructor, not this 0, decides the value.
        var planId: Int? = 0
        var cardNumber: String? = null
        var cardExpMonth: String? = null
        var cardExpYear: String? = null
        var cardSecurityCode: String? = null
        var coupon: String? = null
        // Starts with all bits set, and each property read clears its bit; a bit still set among
        // the low six marks an absent key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names that match nothing return -1 and are skipped with their values; a repeated
            // known key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    planId = intAdapter.fromJson(reader)
                    if (planId == null) {
                        throw Util.unexpectedNull("planId", "plan_id", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    cardNumber = stringAdapter.fromJson(reader)
                    // A JSON null for a known key throws instead of falling back to the
                    // empty-string default.
                    if (cardNumber == null) {
                        throw Util.unexpectedNull("cardNumber", "CardNum", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    cardExpMonth = stringAdapter.fromJson(reader)
                    if (cardExpMonth == null) {
                        throw Util.unexpectedNull("cardExpMonth", "CardExpMonth", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    cardExpYear = stringAdapter.fromJson(reader)
                    if (cardExpYear == null) {
                        throw Util.unexpectedNull("cardExpYear", "CardExpYear", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    cardSecurityCode = stringAdapter.fromJson(reader)
                    if (cardSecurityCode == null) {
                        throw Util.unexpectedNull("cardSecurityCode", "CardSecurityCode", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    coupon = stringAdapter.fromJson(reader)
                    if (coupon == null) {
                        throw Util.unexpectedNull("coupon", "coupon_code", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }

            }
        }
        reader.endObject()
        // Passes only when all six low bits are clear. Example: {"plan_id": 7, "CardNum": "x"}
        // gives mask0 = -1 & ~0x1 & ~0x2 = 0xfffffffc, so the reflective path runs and the month,
        // year, security code and coupon come out as empty strings.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BuyPackageByOnePayCreditV2Body(
                planId = planId!!,
                cardNumber = cardNumber!!,
                cardExpMonth = cardExpMonth!!,
                cardExpYear = cardExpYear!!,
                cardSecurityCode = cardSecurityCode!!,
                coupon = coupon!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then pass the nulls.
            val localConstructor: Constructor<BuyPackageByOnePayCreditV2Body> =
                this.constructorRef ?: BuyPackageByOnePayCreditV2Body::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            // Stores the constructor so later calls skip getDeclaredConstructor;
                            // if two first calls race, either looked-up result may be the one
                            // kept.
                            this.constructorRef = it
                        }
            // planId is never null here, because it starts at 0 and a null read throws, so
            // unboxing it into the int parameter cannot fail; mask0 and the trailing null marker
            // complete the defaults constructor's signature.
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


    override fun toJson(writer: JsonWriter, body: BuyPackageByOnePayCreditV2Body?) {
        // A null body is refused; to write a JSON null, callers must wrap this adapter with
        // nullSafe.
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written, in options order, including empty strings and a 0 plan
        // id.
        writer.beginObject()
        writer.name("plan_id")
        intAdapter.toJson(writer, body.planId)
        writer.name("CardNum")
        stringAdapter.toJson(writer, body.cardNumber)
        writer.name("CardExpMonth")
        stringAdapter.toJson(writer, body.cardExpMonth)
        writer.name("CardExpYear")
        stringAdapter.toJson(writer, body.cardExpYear)
        writer.name("CardSecurityCode")
        stringAdapter.toJson(writer, body.cardSecurityCode)
        writer.name("coupon_code")
        stringAdapter.toJson(writer, body.coupon)
        writer.endObject()
    }
}
