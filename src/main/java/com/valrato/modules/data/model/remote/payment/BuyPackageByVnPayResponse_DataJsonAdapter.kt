/*
 * Converts the VNPay purchase reply's nested Data object between JSON and Kotlin with Moshi.
 * fromJson reads the four known keys into locals and clears one bit in mask0 for each key it sees.
 * The mask then picks either the plain constructor or a defaults-aware constructor, which is
 * looked up by reflection once and kept in constructorRef. toJson writes the same four keys back.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.payment.BuyPackageByVnPayResponse.Data
import java.lang.reflect.Constructor

class BuyPackageByVnPayResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * Indices here must match the when branches in fromJson. The JSON key order_id fills the
     * transId property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status_code", "message",
            "order_id", "qr_code")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")

    /**
     * One nullable adapter serves message, order_id and qr_code, since all three values are
     * String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"BuyPackageByVnPayResponse.Data"})"

    override fun fromJson(reader: JsonReader): Data {
        var code: Int? = null
        var message: String? = null
        var orderId: String? = null
        var qrCode: String? = null
        // Each bit still set marks a field absent from the JSON, so its default applies
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key, which is
            // skipped along with its value. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    qrCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, so every key appeared. An explicit JSON null still
        // clears its bit, so that field stays null and does not take its declared default.
        if (mask0 == -16) {
            return Data(
                code = code,
                message = message,
                transId = orderId,
                qrCode = qrCode
            )
        } else {
            // Kotlin's defaults-aware constructor takes the four values, an Int mask and a marker,
            // and applies the declared default for each set bit. For example, a reply with only
            // status_code and message gives mask0 = -4, so transId and qrCode take their defaults.
            // Concurrent first calls may each look up the constructor, but every one stores the
            // same constructor.
            val localConstructor: Constructor<Data> = this.constructorRef ?:
                    Data::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                code,
                message,
                orderId,
                qrCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written in a fixed order whatever their values, and nulls are passed
        // on to the int and string adapters.
        writer.beginObject()
        writer.name("status_code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.transId)
        writer.name("qr_code")
        nullableStringAdapter.toJson(writer, value_.qrCode)
        writer.endObject()
    }
}
