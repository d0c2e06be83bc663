/*
 * Maps BuyPackageByZaloPayBody to and from a JSON object keyed plan_id, amount and coupon, using
 * one String adapter for all three. fromJson marks each key it reads in a bit mask. It then builds
 * the object directly when all keys were present, or through a cached reflective constructor that
 * takes the mask. toJson writes all three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByZaloPayBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyPackageByZaloPayBody>() {
    /**
     * selectName returns the position of the name in this list, so the when branches 0, 1 and 2 in
     * fromJson must keep this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "amount",
            "coupon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "planId")

    /**
     * Filled on the first object that lacks a key; threads racing on that first call may each look
     * it up, and either stored result serves later calls.
     */
    @Volatile
    private var constructorRef: Constructor<BuyPackageByZaloPayBody>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("BuyPackageByZaloPayBody").append(')') }

    override fun fromJson(reader: JsonReader): BuyPackageByZaloPayBody {
        var planId: String? = null
        var amount: String? = null
        var coupon: String? = null
        // Starts with all bits set; plan_id clears bit 0, amount clears bit 1 and coupon clears
        // bit 2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to a default, and a
                    // repeated key overwrites the earlier value.
                    planId = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("planId", "plan_id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    amount = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("amount", "amount", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    coupon = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("coupon", "coupon", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so all three keys were read and the !! below cannot
        // throw.
        if (mask0 == -8) {
            return BuyPackageByZaloPayBody(
                planId!!,
                amount!!,
                coupon!!
            )
        } else {
            // Example: with only plan_id and amount, mask0 = -1 & ~1 & ~2 = -4. Bit 2 stays set,
            // which tells the constructor to use the default for coupon. The final null fills the
            // marker slot.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BuyPackageByZaloPayBody> =
                this.constructorRef ?: BuyPackageByZaloPayBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                planId,
                amount,
                coupon,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageByZaloPayBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan_id")
        this.stringAdapter.toJson(writer, value_.planId)
        writer.name("amount")
        this.stringAdapter.toJson(writer, value_.amount)
        writer.name("coupon")
        this.stringAdapter.toJson(writer, value_.coupon)
        writer.endObject()
    }
}
