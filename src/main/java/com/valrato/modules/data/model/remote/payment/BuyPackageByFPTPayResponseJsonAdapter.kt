/*
 * Converts the FPT Pay purchase response between JSON and BuyPackageByFPTPayResponse with Moshi,
 * mapping the keys status, msg_code, msg and msg_data onto properties. fromJson reads each known
 * key through a nested adapter and clears one bit of a mask for every key it sees. The final mask
 * decides between calling the plain constructor and calling the reflective defaults constructor,
 * which is looked up once and then cached. toJson writes all four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByFPTPayResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyPackageByFPTPayResponse>() {
    /**
     * The index order here must match the when branches in fromJson: status is 0, msg_code is 1,
     * msg is 2 and msg_data is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", 
        "msg_code", "msg", "msg_data")

    /**
     * The last argument only names the property for error messages, and msg_code and msg share the
     * one string adapter below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, 
        emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
        emptySet(), "msgCode")

    private val nullableDataAdapter: JsonAdapter<BuyPackageByFPTPayResponse.Data?> =
        moshi.adapter(BuyPackageByFPTPayResponse.Data::class.java, emptySet(), "data")

    /**
     * It is volatile so that a constructor found by one thread is visible to the others; two first
     * calls may both look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<BuyPackageByFPTPayResponse>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BuyPackageByFPTPayResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BuyPackageByFPTPayResponse {
        var status: Int? = null
        var msgCode: String? = null
        var msg: String? = null
        var data: BuyPackageByFPTPayResponse.Data? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    // Bit 0 marks status as present. An explicit JSON null still clears the bit,
                    // so the property becomes null rather than its default.
                    mask0 = mask0 and 0x1u.inv().toInt()
                }
                1 -> {
                    msgCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2u.inv().toInt()
                }
                2 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4u.inv().toInt()
                }
                3 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8u.inv().toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Four keys clear the low four bits of -1, which leaves 0xfffffff0. If only status and msg
        // are seen, bits 0 and 2 are cleared and the mask is 0xfffffffa, so the else branch runs
        // and msgCode and data take their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BuyPackageByFPTPayResponse(
                status = status,
                msgCode = msgCode,
                msg = msg,
                data = data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BuyPackageByFPTPayResponse> =
                this.constructorRef ?:
                    BuyPackageByFPTPayResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, String::class.java,
                        BuyPackageByFPTPayResponse.Data::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Under Kotlin's default-argument convention, each bit still set in mask0 makes the
            // constructor use that parameter's default instead of the null passed here. The
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                status,
                msgCode,
                msg,
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, response: BuyPackageByFPTPayResponse?) {
        // A null response is rejected, so callers who need to write null must wrap this adapter
        // with nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, response.status)
        writer.name("msg_code")
        nullableStringAdapter.toJson(writer, response.msgCode)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, response.msg)
        writer.name("msg_data")
        nullableDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
