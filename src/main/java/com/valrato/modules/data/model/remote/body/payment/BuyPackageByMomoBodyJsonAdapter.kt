/*
 * Converts BuyPackageByMomoBody to and from a JSON object with Moshi. fromJson maps each key to an
 * index through options, reads every value with one shared String adapter, and clears one mask bit
 * per field it sees. When all seven were seen it calls the primary constructor; otherwise it calls
 * Kotlin's synthetic defaults constructor, found by reflection and cached in constructorRef, so
 * absent fields become "". toJson writes all seven keys in a fixed order, so its output reads back
 * through the fast path.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByMomoBodyJsonAdapter(moshi: Moshi) : JsonAdapter<BuyPackageByMomoBody>() {
    /**
     * Order must match the when branches in fromJson: selectName returns 0 for plan_id through 6
     * for auto_pay, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "plan_id",
        "amount",
        "redirect_url",
        "device_type",
        "user_id",
        "coupon",
        "auto_pay"
    )

    /**
     * Every property is a non-null String, so this single adapter serves all fields in both
     * directions.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "planId")

    @Volatile
    private var constructorRef: Constructor<BuyPackageByMomoBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BuyPackageByMomoBody)"

    override fun fromJson(reader: JsonReader): BuyPackageByMomoBody {
        reader.beginObject()
        // Starts with every bit set; each field read clears its own bit, so a bit still set marks
        // a key absent from the JSON.
        var mask: Int = -1
        var planId: String? = null
        var amount: String? = null
        var url: String? = null
        var deviceType: String? = null
        var userId: String? = null
        var coupon: String? = null
        var autoPay: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields in the JSON do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a known key throws instead of falling back to the default
                    // "".
                    planId = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("planId", "plan_id", reader))
                    // planId owns bit 0; the later branches clear bits 1 to 6 (2, 4 … 64) in
                    // constructor parameter order, which the defaults constructor relies on.
                    mask = mask and 1.inv()
                }
                1 -> {
                    amount = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader))
                    mask = mask and 2.inv()
                }
                2 -> {
                    url =
                        (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "redirect_url", reader))
                    mask = mask and 4.inv()
                }
                3 -> {
                    deviceType = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceType", "device_type", reader))
                    mask = mask and 8.inv()
                }
                4 -> {
                    userId = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id", reader))
                    mask = mask and 16.inv()
                }
                5 -> {
                    coupon = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coupon", "coupon", reader))
                    mask = mask and 32.inv()
                }
                6 -> {
                    autoPay = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("autoPay", "auto_pay", reader))
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128: the low seven bits are cleared, so every field was present
        return if (mask == -128) {
            // Each !! holds because a cleared bit means that local was assigned. If only coupon
            // were missing, mask would be -128 or 32 = -96 and the else branch runs.
            BuyPackageByMomoBody(
                planId = planId!!,
                amount = amount!!,
                url = url!!,
                deviceType = deviceType!!,
                userId = userId!!,
                coupon = coupon!!,
                autoPay = autoPay!!,
            )
        } else {
            // This signature, seven Strings, an Int mask and the marker class, is the synthetic
            // constructor Kotlin emits for parameters with defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BuyPackageByMomoBody> = this.constructorRef ?: BuyPackageByMomoBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Where a mask bit is still set, the constructor ignores the passed null and uses "",
            // and the trailing null fills the marker slot.
            localConstructor.newInstance(
                planId,
                amount,
                url,
                deviceType,
                userId,
                coupon,
                autoPay,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageByMomoBody?) {
        // Nulls are refused here; a nullable body needs the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Empty strings are still written, so every key is always present in the output.
        writer.beginObject()
        writer.name("plan_id")
        stringAdapter.toJson(writer, value_.planId)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("redirect_url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("device_type")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("coupon")
        stringAdapter.toJson(writer, value_.coupon)
        writer.name("auto_pay")
        stringAdapter.toJson(writer, value_.autoPay)
        writer.endObject()
    }
}
