/*
 * Converts BuyPackageByFoxPayCreditBodyV2 to and from JSON with Moshi. fromJson clears one mask
 * bit for each known key it reads. It then builds the value with the primary constructor if all
 * six keys arrived, or else with the Kotlin defaults constructor, which it finds by reflection and
 * caches in constructorRef. toJson always writes all six keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByFoxPayCreditBodyV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuyPackageByFoxPayCreditBodyV2>() {
    /**
     * selectName returns an index into this list, so its order must match the when branches in
     * fromJson, from 0 for plan_id to 5 for coupon_code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "card_number",
        "card_expiration_month", "card_expiration_year", "card_cvv", "coupon_code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "planId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cardNumber")

    /**
     * The capacity 52 is the exact result length: 21 characters of prefix, 30 of class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("BuyPackageByFoxPayCreditBodyV2")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): BuyPackageByFoxPayCreditBodyV2 {
        var planId: Int = 0
        var cardNumber: String? = null
        var cardExpMonth: String? = null
        var cardExpYear: String? = null
        var cardSecurityCode: String? = null
        var couponCode: String? = null
        // Starts with every bit set, and reading key i clears bit i, so a bit that stays set marks
        // an absent field whose default must apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for any field throws through Util.unexpectedNull instead of
                    // falling back to the default, and a repeated key overwrites the earlier
                    // value.
                    planId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId",
                        "plan_id", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    cardNumber = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("cardNumber", "card_number", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    cardExpMonth = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("cardExpMonth", "card_expiration_month",
                        reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    cardExpYear = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("cardExpYear", "card_expiration_year",
                        reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    cardSecurityCode = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("cardSecurityCode", "card_cvv", reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    couponCode = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("couponCode", "coupon_code", reader)
                    mask0 = mask0 and (32.inv())
                }
                -1 -> {
                    // Keys not in options are skipped together with their values, so unknown
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localInstance1: BuyPackageByFoxPayCreditBodyV2
        // -64 is -1 with the low six bits cleared, meaning all six keys were read, so every !!
        // below holds.
        if (mask0 == -64) {
            localInstance1 = BuyPackageByFoxPayCreditBodyV2(planId, cardNumber!!, cardExpMonth!!,
                cardExpYear!!, cardSecurityCode!!, couponCode!!)
        } else {
            // For example, if only plan_id and card_number are present, mask0 = -1 & ~1 & ~2 = -4.
            // Bits 2 to 5 stay set, so the defaults constructor replaces the null month, year,
            // security code and coupon with empty strings. The trailing null fills the marker
            // parameter.
            val constructor = constructorRef ?: BuyPackageByFoxPayCreditBodyV2::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                constructorRef = it
            }

            return constructor.newInstance(planId, cardNumber, cardExpMonth, cardExpYear,
                cardSecurityCode, couponCode, mask0, null)
        }
        return localInstance1
    }

    /**
     * A null value throws instead of writing JSON null, and wrapping the adapter with nullSafe()
     * handles null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value_: BuyPackageByFoxPayCreditBodyV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan_id")
        intAdapter.toJson(writer, value_.planId)
        writer.name("card_number")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("card_expiration_month")
        stringAdapter.toJson(writer, value_.cardExpMonth)
        writer.name("card_expiration_year")
        stringAdapter.toJson(writer, value_.cardExpYear)
        writer.name("card_cvv")
        stringAdapter.toJson(writer, value_.cardSecurityCode)
        writer.name("coupon_code")
        stringAdapter.toJson(writer, value_.couponCode)
        writer.endObject()
    }

    @Volatile
    private var constructorRef:
            Constructor<BuyPackageByFoxPayCreditBodyV2>? = null
}
