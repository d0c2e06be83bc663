/*
 * Converts BuyPackageByViettelPayBody to and from a JSON object keyed plan_id, amount and coupon.
 * fromJson matches keys in any order through options and one shared string adapter, and records
 * which fields were seen in a bit mask. toJson writes all three keys back in a fixed order. When a
 * key is missing, a default-argument constructor is looked up once, kept in constructorRef, and
 * reused.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByViettelPayBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyPackageByViettelPayBody>() {

    // Cached synthetic constructor that applies default values for missing fields
    @Volatile
    private var constructorRef: Constructor<BuyPackageByViettelPayBody>? = null

    /**
     * The index order must match the when branches in fromJson: 0 is plan_id, 1 is amount, 2 is
     * coupon.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "amount", "coupon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "planId")

    override fun fromJson(reader: JsonReader): BuyPackageByViettelPayBody {
        var planId: String? = null
        var amount: String? = null
        var coupon: String? = null
        reader.beginObject()
        // Starts with every bit set, and each field read clears its own bit, so a bit still set
        // marks a field whose default must apply.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here instead of falling back to the empty default, and a
                    // repeated key overwrites the earlier value.
                    planId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId", "plan_id", reader)
                    mask = mask and (1).inv()
                }

                1 -> {
                    amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                    mask = mask and (2).inv()
                }

                2 -> {
                    coupon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupon", "coupon", reader)
                    mask = mask and (4).inv()
                }

                -1 -> {
                    // Keys not in options are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all three fields clears bits 1, 2 and 4 from -1, giving -8. If coupon is
        // missing, the mask is -4 and the else branch runs.
        return if (mask == (-8)) {
            BuyPackageByViettelPayBody(
                planId!!,
                amount!!,
                coupon!!
            )
        } else {
            val localConstructor = this.constructorRef ?: BuyPackageByViettelPayBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells this constructor which parameters get their empty-string default, so
            // only masked slots can be null here.
            localConstructor.newInstance(
                planId,
                amount,
                coupon,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageByViettelPayBody?) {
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
        writer.name("coupon")
        stringAdapter.toJson(writer, value_.coupon)
        writer.endObject()
    }

    /**
     * Capacity 48 is the exact text length: 21 + 26 + 1 characters.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BuyPackageByViettelPayBody").append(')')
    }
}
