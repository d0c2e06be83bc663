/*
 * Converts JSON objects with the keys trans_id and status_code to and from
 * BuyPackageByFoxPayResponse.Data, and one String adapter serves both values. Parsing tracks in a
 * bitmask which keys were seen. It uses the plain constructor only when both keys appeared;
 * otherwise a cached reflective constructor applies the defaults for the missing ones.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByFoxPayResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyPackageByFoxPayResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trans_id", "status_code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "transId")

    @Volatile
    private var constructorRef: Constructor<BuyPackageByFoxPayResponse.Data>? = null

    /**
     * Capacity 53 equals the built length: 21 for the prefix, 31 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString (53) {
        append("GeneratedJsonAdapter(")
        append("BuyPackageByFoxPayResponse.Data")
        append(')')
    }
    override fun fromJson(reader: JsonReader): BuyPackageByFoxPayResponse.Data {
        var transId: String? = null
        var statusCode: String? = null
        // Bit 1 clears for trans_id and bit 2 for status_code; unknown keys leave the mask
        // unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    statusCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both low bits are cleared; a body holding only trans_id gives -2, so
        // status_code gets its default through the constructor below.
        if (mask0 == -4) {
            return BuyPackageByFoxPayResponse.Data(transId, statusCode)
        }

        // The parameter list is the two properties plus the int mask and the marker that Kotlin's
        // default-argument constructor expects.
        val localConstructor: Constructor<BuyPackageByFoxPayResponse.Data> = this.constructorRef ?:
        BuyPackageByFoxPayResponse.Data::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(transId, statusCode, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageByFoxPayResponse.Data?) {
        // Throws for null, so callers writing an absent Data need the nullSafe wrapper that the
        // message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("trans_id")
        nullableStringAdapter.toJson(writer, value_.transId)
        writer.name("status_code")
        nullableStringAdapter.toJson(writer, value_.statusCode)
        writer.endObject()
    }
}
