/*
 * Converts BuyPackageBySMSConsumption to and from a JSON object with keys status, msg, error_code
 * and data. Both Int fields share one nullable Int adapter, and data goes through the adapter
 * Moshi supplies for the nested Data class. fromJson tracks found keys in a bit mask. When any key
 * is absent, it falls back to the class's default-arguments constructor, cached in constructorRef,
 * so absent keys take the defaults declared on the class rather than null.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageBySMSConsumptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuyPackageBySMSConsumption>() {
    /**
     * Indices 0 to 3 returned by selectName follow this order and match the mask bits cleared
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "error_code", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val nullableDataAdapter: JsonAdapter<BuyPackageBySMSConsumption.Data?> =
            moshi.adapter(BuyPackageBySMSConsumption.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<BuyPackageBySMSConsumption>? = null

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("BuyPackageBySMSConsumption").append(')') }

    override fun fromJson(reader: JsonReader): BuyPackageBySMSConsumption {
        var status: Int? = null
        var message: String? = null
        var errorCode: Int? = null
        var data: BuyPackageBySMSConsumption.Data? = null
        // Bits 0 to 3 stand for status, msg, error_code and data; a key that appears twice keeps
        // its last value and clears the same bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    errorCode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys present leaves 0xfffffff0. For {"status":1,"msg":"ok"} the mask is
        // 0xfffffffc, so bits 2 and 3 stay set and errorCode becomes 0 and data becomes Data()
        // from the class defaults.
        if (mask == 0xfffffff0.toInt()) {
            return BuyPackageBySMSConsumption(
                status = status,
                message = message,
                errorCode = errorCode,
                data = data
            )
        } else {
            val localConstructor: Constructor<BuyPackageBySMSConsumption> = this.constructorRef ?:
                    BuyPackageBySMSConsumption::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, BuyPackageBySMSConsumption.Data::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the marker parameter that Kotlin adds to default-arguments
            // constructors.
            return localConstructor.newInstance(
                status,
                message,
                errorCode,
                data,
                mask,
                null
            )
        }
    }

    /**
     * Always writes all four keys; a null message becomes "msg": null only if the writer
     * serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value: BuyPackageBySMSConsumption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value.errorCode)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
