/*
 * Converts JSON objects with the keys status, msg, msg_code and msg_data to and from
 * BuyPackageByFoxPayResponse. fromJson reads the keys in any order through the options table. It
 * records in a bitmask which keys appeared, then calls either the plain constructor or a
 * reflective constructor that fills absent fields with defaults. toJson writes the four keys back
 * in a fixed order and hands each value to an adapter that the Moshi instance supplied at
 * construction.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByFoxPayResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyPackageByFoxPayResponse>() {
    /**
     * selectName returns an index in this order, so the when branches 0 to 3 depend on it; adding
     * a key needs a new branch and a new mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg",
        "msg_code", "msg_data")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "msg")
    private val nullableDataAdapter: JsonAdapter<BuyPackageByFoxPayResponse.Data?> =
        moshi.adapter(BuyPackageByFoxPayResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<BuyPackageByFoxPayResponse>? = null

    /**
     * Capacity 48 is the exact length of the result: 21 characters of prefix, 26 of type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString (48) {
        append("GeneratedJsonAdapter(")
        append("BuyPackageByFoxPayResponse")
        append(')')
    }
    override fun fromJson(reader: JsonReader): BuyPackageByFoxPayResponse {
        var status: Int? = null
        var msg: String? = null
        var msgCode: String? = null
        var data: BuyPackageByFoxPayResponse.Data? = null
        // All bits start set, and each key found clears its own bit (status 1, msg 2, msg_code 4,
        // msg_data 8), so a key given with an explicit JSON null still counts as present; a
        // repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    msgCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning every key appeared; a body without
        // msg_code leaves bit 4 set, gives -12 and takes the reflective path below.
        if (mask0 == -16) {
            return BuyPackageByFoxPayResponse(status, msg, msgCode, data)
        }

        // The extra int and marker parameters match Kotlin's default-argument constructor; each
        // bit still set in mask0 makes it use that parameter's declared default instead of the
        // null passed in.
        val localConstructor: Constructor<BuyPackageByFoxPayResponse> = this.constructorRef ?:
        BuyPackageByFoxPayResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, String::class.java,
            BuyPackageByFoxPayResponse.Data::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(status, msg, msgCode, data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageByFoxPayResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Whether null properties are written as null or left out depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("msg_code")
        nullableStringAdapter.toJson(writer, value_.msgCode)
        writer.name("msg_data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
