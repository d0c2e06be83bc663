/*
 * Converts the Data block of the FPT Pay response between JSON and
 * BuyPackageByFPTPayResponse.Data, mapping expire_time, trans_id and qr_code onto three nullable
 * strings. fromJson accepts the keys in any order and skips unknown ones. It tracks which keys
 * were present in a bit mask, and that mask decides whether defaults must be filled in through a
 * cached reflective constructor. toJson always emits all three keys.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByFPTPayResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyPackageByFPTPayResponse.Data>() {
    /**
     * Positions 0 to 2 must correspond to the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expire_time",
        "trans_id", "qr_code")

    /**
     * This one string adapter serves all three properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
        emptySet(), "expireTime")

    @Volatile
    private var constructorRef: Constructor<BuyPackageByFPTPayResponse.Data>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("BuyPackageByFPTPayResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): BuyPackageByFPTPayResponse.Data {
        var expireTime: String? = null
        var transId: String? = null
        var qrCode: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    expireTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1u.inv().toInt()
                }
                1 -> {
                    transId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2u.inv().toInt()
                }
                2 -> {
                    qrCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4u.inv().toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys present, the low three bits are cleared and the mask is 0xfffffff8.
        // If qr_code is absent the mask is 0xfffffffc, so bit 2 stays set and qrCode gets its
        // default through the reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BuyPackageByFPTPayResponse.Data(
                expireTime = expireTime,
                transId = transId,
                qrCode = qrCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BuyPackageByFPTPayResponse.Data> =
                this.constructorRef ?:
                    BuyPackageByFPTPayResponse.Data::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The constructor is cached here, so getDeclaredConstructor runs only for
                        // the first object that has a key missing.
                        this.constructorRef = it
                    }
            // The arguments are the three strings, then the mask, then null for the marker
            // parameter.
            return localConstructor.newInstance(
                expireTime,
                transId,
                qrCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, data: BuyPackageByFPTPayResponse.Data?) {
        // Null input throws instead of writing a JSON null; wrap the adapter with nullSafe() to
        // allow null.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expire_time")
        nullableStringAdapter.toJson(writer, data.expireTime)
        writer.name("trans_id")
        nullableStringAdapter.toJson(writer, data.transId)
        writer.name("qr_code")
        nullableStringAdapter.toJson(writer, data.qrCode)
        writer.endObject()
    }
}
