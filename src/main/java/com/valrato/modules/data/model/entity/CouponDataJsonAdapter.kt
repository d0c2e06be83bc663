/*
 * Converts CouponData to and from JSON with Moshi, using five keys. fromJson reads the keys in any
 * order, stores each value and clears one mask bit for each key it sees. If all five keys
 * appeared, it calls the plain constructor. Otherwise it calls a cached defaults constructor,
 * which gives each absent property its declared default. toJson writes all five keys in a fixed
 * order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponData>() {

    /**
     * This one Int? adapter serves applyCouponValue, value and discount_amount, and the String?
     * adapter below serves both code and coupon_type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "applyCouponValue")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * It is found by reflection the first time a key is missing, then reused; concurrent first
     * calls may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CouponData>? = null

    /**
     * selectName returns an index into this list, so the order here must match the when branches
     * and their mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applyCouponValue",
        "code",
        "coupon_type",
        "value",
        "discount_amount")

    override fun fromJson(reader: JsonReader): CouponData {
        var __applyCouponValue: Int? = null
        var __code: String? = null
        var __couponType: String? = null
        var __value: Int? = null
        var __discountAmount: Int? = null

        // All bits start set, and key index n clears bit n. A key whose value is JSON null still
        // clears its bit, so the property becomes null rather than its default. A repeated key
        // keeps its last value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    __applyCouponValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    __code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    __couponType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    __value = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    __discountAmount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when all five low bits are cleared, meaning every key appeared. Example:
        // JSON with only code leaves the mask at 0xfffffffd, so the else path runs.
        return if (mask == 0xffffffe0.toInt()) {
            CouponData(
                applyCouponValue = __applyCouponValue,
                code = __code,
                couponType = __couponType,
                value = __value,
                discountAmount = __discountAmount
            )
        } else {
            val localConstructor = constructorRef ?:
                CouponData::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // In Kotlin's defaults constructor, each set bit in mask marks an argument to replace
            // with its default; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                __applyCouponValue,
                __code,
                __couponType,
                __value,
                __discountAmount,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CouponData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applyCouponValue")
        nullableIntAdapter.toJson(writer, value_.applyCouponValue)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("coupon_type")
        nullableStringAdapter.toJson(writer, value_.couponType)
        writer.name("value")
        nullableIntAdapter.toJson(writer, value_.value)
        writer.name("discount_amount")
        nullableIntAdapter.toJson(writer, value_.discountAmount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CouponData)"
}
