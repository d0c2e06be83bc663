/*
 * Serializes CouponBody to a JSON object with plan_id and coupon, and parses it back. Parsing
 * tracks the two keys in the low bits of a mask. With both keys present it calls the constructor
 * directly; otherwise it uses a cached reflective constructor that substitutes empty-string
 * defaults for the missing ones.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "coupon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "planId")

    @Volatile
    private var constructorRef: Constructor<CouponBody>? = null

    /**
     * 32 = 21 + 10 + 1, the exact output length.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("CouponBody").append(')') }

    override fun fromJson(reader: JsonReader): CouponBody {
        var planId: String? = null
        var coupon: String? = null
        // All bits start set; plan_id clears bit 0 and coupon clears bit 1. A JSON null for either
        // key throws.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    planId = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("planId", "plan_id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    coupon = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("coupon", "coupon", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read.
        if (mask0 == -4) {
            return CouponBody(
                planId!!,
                coupon!!
            )
        } else {
            // Example: when only coupon is present, mask0 = -1 & ~2 = -3. Bit 0 remains set, so
            // planId is passed as null and the constructor replaces it with "". The lookup result
            // is kept in constructorRef for later calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CouponBody> =
                this.constructorRef ?: CouponBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                planId,
                coupon,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CouponBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan_id")
        this.stringAdapter.toJson(writer, value_.planId)
        writer.name("coupon")
        this.stringAdapter.toJson(writer, value_.coupon)
        writer.endObject()
    }
}
