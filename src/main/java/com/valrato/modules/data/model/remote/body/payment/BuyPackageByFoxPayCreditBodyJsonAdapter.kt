/*
 * Reads and writes BuyPackageByFoxPayCreditBody as a JSON object with six string keys, plan_id
 * through coupon_code, all handled by one String adapter. fromJson clears a bit in a mask for each
 * key it sees. If all six were seen, it calls the primary constructor. Otherwise it calls the
 * default-argument constructor with the mask, so absent fields take their empty-string defaults.
 * toJson writes all six keys in the same order as options.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByFoxPayCreditBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuyPackageByFoxPayCreditBody>() {
    /**
     * Position in this list is the index selectName returns, 0 for plan_id through 5 for
     * coupon_code, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "card_number", "card_expiration_month",
        "card_expiration_year", "card_cvv", "coupon_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "planId")

    /**
     * Holds the mask-taking constructor after its first reflective lookup, so later partial reads
     * skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<BuyPackageByFoxPayCreditBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BuyPackageByFoxPayCreditBody)"

    override fun fromJson(reader: JsonReader): BuyPackageByFoxPayCreditBody {
        var planId: String? = null
        var cardNumber: String? = null
        var cardExpMonth: String? = null
        var cardExpYear: String? = null
        var cardSecurityCode: String? = null
        var couponCode: String? = null
        // -1 sets all bits; reading the key at options index i clears bit i, so any of the low six
        // bits still set mark missing keys.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are discarded; continue only ends this pass
                    // early, and nothing follows the when anyway.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    planId = stringAdapter.fromJson(reader)
                    // An explicit JSON null is an error even though the property has a default;
                    // only an absent key gets the default.
                    if (planId == null) throw Util.unexpectedNull("planId", "plan_id", reader)
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    cardNumber = stringAdapter.fromJson(reader)
                    if (cardNumber == null) throw Util.unexpectedNull("cardNumber", "card_number",
                        reader)
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    cardExpMonth = stringAdapter.fromJson(reader)
                    if (cardExpMonth == null) throw Util.unexpectedNull("cardExpMonth",
                        "card_expiration_month", reader)
                    mask = mask and 0b100.inv()
                }
                3 -> {
                    cardExpYear = stringAdapter.fromJson(reader)
                    if (cardExpYear == null) throw Util.unexpectedNull("cardExpYear",
                        "card_expiration_year", reader)
                    // The decimal 8 here and 16 below are bits 3 and 4, following the same pattern
                    // as the binary literals.
                    mask = mask and 8.inv()
                }
                4 -> {
                    cardSecurityCode = stringAdapter.fromJson(reader)
                    if (cardSecurityCode == null) throw Util.unexpectedNull("cardSecurityCode",
                        "card_cvv", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    couponCode = stringAdapter.fromJson(reader)
                    if (couponCode == null) throw Util.unexpectedNull("couponCode", "coupon_code",
                        reader)
                    mask = mask and 0b100000.inv()
                }
            }
        }
        reader.endObject()
        // ~0b111111 is -64, reached only when all six keys were read; a body with only plan_id and
        // card_number gives -1 & ~1 & ~2 = -4, so the else branch runs and the other four fields
        // become empty strings.
        if (mask == 0b111111.inv()) {
            return BuyPackageByFoxPayCreditBody(
                planId = planId as String,
                cardNumber = cardNumber as String,
                cardExpMonth = cardExpMonth as String,
                cardExpYear = cardExpYear as String,
                cardSecurityCode = cardSecurityCode as String,
                couponCode = couponCode as String
            )
        } else {
            // The lookup needs six Strings, the int mask and the marker type in this order,
            // matching the constructor Kotlin provides for default arguments.
            val localConstructor: Constructor<BuyPackageByFoxPayCreditBody> = constructorRef ?:
            BuyPackageByFoxPayCreditBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter; null slots for missing fields are
            // replaced by defaults because their mask bits are set.
            return localConstructor.newInstance(
                planId, cardNumber, cardExpMonth, cardExpYear, cardSecurityCode, couponCode, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageByFoxPayCreditBody?) {
        // Rejects a null instance instead of writing JSON null; use nullSafe() for nullable
        // output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including empty-string defaults, so reading this output back
        // through fromJson takes the primary-constructor path.
        writer.beginObject()
        writer.name("plan_id")
        stringAdapter.toJson(writer, value_.planId)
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
}
