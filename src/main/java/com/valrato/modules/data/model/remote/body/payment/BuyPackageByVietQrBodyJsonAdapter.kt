/*
 * Converts a BuyPackageByVietQrBody to and from a JSON object with nine string keys, all handled
 * by one shared String adapter. fromJson reads the keys in any order into locals and clears one
 * bit per key seen in a mask. When every key was present, the mask selects the plain constructor;
 * otherwise it selects Kotlin's defaults constructor, found by reflection and cached, which fills
 * each missing property with "". toJson writes all nine keys in a fixed order, so a round trip
 * always emits every field.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByVietQrBodyJsonAdapter(moshi: Moshi) : JsonAdapter<BuyPackageByVietQrBody>() {
    /**
     * Null until fromJson first meets a missing key; volatile so a constructor stored by one
     * thread is visible to others, and concurrent first calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BuyPackageByVietQrBody>? = null

    /**
     * The index of each name here is the case number in fromJson and the bit it clears (index i
     * clears bit i), so reordering must change both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "plan_id",
        "utm_campaign",
        "client_return_url",
        "client_cancel_url",
        "utm_medium",
        "utm_source",
        "coupon",
        "affiliate_source",
        "traffic_id"
    )
    /**
     * Shared by all nine keys even though it is requested with the planId name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "planId")

    override fun toString(): String =
        StringBuilder(44).append("GeneratedJsonAdapter(").append("BuyPackageByVietQrBody")
            .append(')').toString()

    /**
     * An explicit JSON null for any key throws through Util.unexpectedNull instead of taking the
     * default; only an absent key is defaulted.
     */
    override fun fromJson(reader: JsonReader): BuyPackageByVietQrBody {
        var planId: String? = null
        var utmCampaign: String? = null
        var clientReturnUrl: String? = null
        var clientCancelUrl: String? = null
        var utmMedium: String? = null
        var utmSource: String? = null
        var coupon: String? = null
        var affiliateSource: String? = null
        var trafficId: String? = null
        // Each bit still set marks a property absent from the JSON, to be filled by its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values; a duplicate key overwrites the earlier
            // value and clears an already-cleared bit.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    planId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("planId", "plan_id", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    utmCampaign = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("utmCampaign", "utm_campaign", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    clientReturnUrl = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "clientReturnUrl",
                            "client_return_url",
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    clientCancelUrl = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "clientCancelUrl",
                            "client_cancel_url",
                            reader
                        )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    utmMedium = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("utmMedium", "utm_medium", reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    utmSource = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("utmSource", "utm_source", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    coupon = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coupon", "coupon", reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    affiliateSource = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "affiliateSource",
                            "affiliate_source",
                            reader
                        )
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    trafficId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trafficId", "traffic_id", reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with bits 0 to 8 cleared, which happens only when all nine keys were read, so
        // each local is non-null and the casts hold.
        if (mask0 == -512) {
            return BuyPackageByVietQrBody(
                planId as String,
                utmCampaign as String,
                clientReturnUrl as String,
                clientCancelUrl as String,
                utmMedium as String,
                utmSource as String,
                coupon as String,
                affiliateSource as String,
                trafficId as String
            )
        }
        // The parameter list must match the class's nine properties in order, followed by the int
        // mask and the marker, or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<BuyPackageByVietQrBody> = this.constructorRef
            ?: BuyPackageByVietQrBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: {"plan_id":"p","coupon":"c"} gives mask0 = -1 and ~1 and ~0x40 = -66; bits 1 to
        // 5, 7 and 8 stay set, so those seven properties become "" while planId is "p" and coupon
        // is "c".
        return localConstructor.newInstance(
            planId,
            utmCampaign,
            clientReturnUrl,
            clientCancelUrl,
            utmMedium,
            utmSource,
            coupon,
            affiliateSource,
            trafficId,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected; wrapping this adapter with nullSafe() lets null be written as JSON
     * null. No property can be null here, so every key is always written with a string value.
     */
    override fun toJson(writer: JsonWriter, value_: BuyPackageByVietQrBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan_id")
        this.stringAdapter.toJson(writer, value_.planId)
        writer.name("utm_campaign")
        this.stringAdapter.toJson(writer, value_.utmCampaign)
        writer.name("client_return_url")
        this.stringAdapter.toJson(writer, value_.clientReturnUrl)
        writer.name("client_cancel_url")
        this.stringAdapter.toJson(writer, value_.clientCancelUrl)
        writer.name("utm_medium")
        this.stringAdapter.toJson(writer, value_.utmMedium)
        writer.name("utm_source")
        this.stringAdapter.toJson(writer, value_.utmSource)
        writer.name("coupon")
        this.stringAdapter.toJson(writer, value_.coupon)
        writer.name("affiliate_source")
        this.stringAdapter.toJson(writer, value_.affiliateSource)
        writer.name("traffic_id")
        this.stringAdapter.toJson(writer, value_.trafficId)
        writer.endObject()
    }
}
