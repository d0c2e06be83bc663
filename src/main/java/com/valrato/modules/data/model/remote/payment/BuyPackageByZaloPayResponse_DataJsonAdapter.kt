/*
 * Converts the ZaloPay reply's nested Data block between JSON and Kotlin with Moshi. fromJson
 * collects status_code, message, order_id and qr_code into locals and clears one bit of mask0 for
 * each key it sees. If all four arrived, the plain constructor is used. Otherwise a defaults-aware
 * constructor, cached in constructorRef after its first reflective lookup, fills the missing
 * fields with 0 or "". toJson writes the four keys back under their JSON names.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.payment.BuyPackageByZaloPayResponse.Data
import java.lang.reflect.Constructor

class BuyPackageByZaloPayResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * The order of these names defines the indices matched in fromJson. order_id maps to the
     * transId property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status_code", "message",
            "order_id", "qr_code")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")

    /**
     * Shared by message, order_id and qr_code, because all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(${"BuyPackageByZaloPayResponse.Data"})"

    override fun fromJson(reader: JsonReader): Data {
        var code: Int? = null
        var message: String? = null
        var transId: String? = null
        var qrCode: String? = null
        // Each bit still set marks a field absent from the JSON, so its default applies
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped with its value. A repeated known key
            // overwrites the earlier value.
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
                    transId = nullableStringAdapter.fromJson(reader)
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
        // -16 means bits 0 to 3 are all cleared, so every key was seen. A key sent as JSON null
        // counts as present, so its field stays null instead of defaulting to 0 or "".
        return if (mask0 == -16) {
            Data(
                code = code,
                message = message,
                transId = transId,
                qrCode = qrCode
            )
        } else {
            // For example, {"status_code":1,"qr_code":"x"} leaves mask0 = -10, with bits 1 and 2
            // still set, so this constructor sets message and transId to "". Concurrent first
            // calls may each look up the constructor, but they all store the same one.
            val localConstructor: Constructor<Data> = this.constructorRef ?:
                    Data::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                code,
                message,
                transId,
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
        // Every key is written in a fixed order, with null values handed to the nullable adapters.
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
