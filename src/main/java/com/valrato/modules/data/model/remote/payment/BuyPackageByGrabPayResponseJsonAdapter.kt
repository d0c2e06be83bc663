/*
 * Reads and writes BuyPackageByGrabPayResponse for the keys status, msg and msg_data, passing the
 * nested object to whatever Data adapter the Moshi instance supplies. fromJson clears one mask bit
 * for each key it sees. It takes the direct constructor when all three keys are present and
 * otherwise invokes the default-argument constructor, which is cached in constructorRef after the
 * first lookup.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByGrabPayResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyPackageByGrabPayResponse>() {
    /**
     * This order fixes the indices 0 to 2 that the when in fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "msg_data")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "msg")
    private val nullableDataAdapter: JsonAdapter<BuyPackageByGrabPayResponse.Data?> =
        moshi.adapter(BuyPackageByGrabPayResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<BuyPackageByGrabPayResponse>? = null

    /**
     * 49 is the exact length: 21 prefix characters, 27 for the type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString (49) {
        append("GeneratedJsonAdapter(")
        append("BuyPackageByGrabPayResponse")
        append(')')
    }
    override fun fromJson(reader: JsonReader): BuyPackageByGrabPayResponse {
        var status: Int? = null
        var msg: String? = null
        var data: BuyPackageByGrabPayResponse.Data? = null
        // Bits 1, 2 and 4 stand for status, msg and msg_data; a key present with a JSON null still
        // clears its bit.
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
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three bits are cleared. For {"status":1,"msg":"ok"} the mask is -1 & ~1 &
        // ~2 = -4, bit 4 remains, and data becomes the declared default Data() rather than null.
        if (mask0 == -8) {
            return BuyPackageByGrabPayResponse(status, msg, data)
        }

        // Three property types, then the int mask and the marker that Kotlin's default-argument
        // constructor takes; a change to the class's properties must be mirrored here.
        val localConstructor: Constructor<BuyPackageByGrabPayResponse> = this.constructorRef ?:
        BuyPackageByGrabPayResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, BuyPackageByGrabPayResponse.Data::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(status, msg, data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageByGrabPayResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Always emits all three names in this order; null values follow the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("msg_data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
