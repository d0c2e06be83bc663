/*
 * Converts between the JSON object with keys exp_time, trans_id and qr_code and
 * BuyPackageByApplePayResponse.Data. fromJson reads each known key into a local variable and
 * clears one bit of a mask for each key it sees. If all three keys were seen, it calls the
 * constructor directly. If any key is missing, it builds the object through Kotlin's defaults
 * constructor, using reflection, and caches that constructor after the first lookup.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByApplePayResponse_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuyPackageByApplePayResponse.Data>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the when branches 0, 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exp_time",
        "trans_id", "qr_code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "expireTime")

    /**
     * This starts empty and is filled on the first partial object. If two threads race, both look
     * up the same constructor.
     */
    @Volatile
    private var constructorRef:
            Constructor<BuyPackageByApplePayResponse.Data>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("BuyPackageByApplePayResponse.Data")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BuyPackageByApplePayResponse.Data {
        var expireTime: String? = null
        var transId: String? = null
        var qrCode: String? = null
        // All bits start set. Each of the low three bits stays set only while its key is still
        // missing.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    expireTime = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so null is kept and no default
                    // replaces it.
                    mask = mask and 1.inv()
                }
                1 -> {
                    transId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    qrCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // selectName returns -1 for any key not in options. The key and its value are
                    // both consumed so that the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all three keys were read, the mask is -1 with bits 0 to 2 cleared, which is -8.
        if (mask == -8) {
            return BuyPackageByApplePayResponse.Data(
                expireTime = expireTime,
                transId = transId,
                qrCode = qrCode
            )
        }
        // Example: if only exp_time and qr_code are present, the mask is -1 & ~1 & ~4 = -6. Bit 1
        // is still set, so the defaults constructor uses the declared default for transId.
        val localConstructor: Constructor<BuyPackageByApplePayResponse.Data> =
            this.constructorRef ?:
            BuyPackageByApplePayResponse.Data::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults. The trailing
        // null fills the constructor-marker parameter.
        return localConstructor.newInstance(
            expireTime,
            transId,
            qrCode,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageByApplePayResponse.Data?) {
        // A null value is rejected here, so a nullable payload has to go through the adapter's
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exp_time")
        nullableStringAdapter.toJson(writer, value_.expireTime)
        writer.name("trans_id")
        nullableStringAdapter.toJson(writer, value_.transId)
        writer.name("qr_code")
        nullableStringAdapter.toJson(writer, value_.qrCode)
        writer.endObject()
    }
}
