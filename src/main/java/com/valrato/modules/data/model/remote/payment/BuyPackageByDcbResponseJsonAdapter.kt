/*
 * Reads and writes BuyPackageByDcbResponse as JSON. The two string fields use a shared string
 * adapter, and msg_data goes to the adapter Moshi provides for the nested Data class. Presence of
 * each key is tracked in a bit mask. When a key is missing, a cached reflective constructor is
 * used so the class's defaults fill it in: "" for the strings and Data() for data.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByDcbResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuyPackageByDcbResponse>() {
    /**
     * The indexes 0, 1 and 2 from selectName follow this order, so any reordering must be matched
     * in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg_code",
        "msg_content", "msg_data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Moshi resolves this adapter for Data, which handles the nested object together with its own
     * defaults.
     */
    private val nullableDataAdapter: JsonAdapter<BuyPackageByDcbResponse.Data?> =
        moshi.adapter(BuyPackageByDcbResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<BuyPackageByDcbResponse>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BuyPackageByDcbResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BuyPackageByDcbResponse {
        var code: String? = null
        var msg: String? = null
        var data: BuyPackageByDcbResponse.Data? = null
        // Bits 0, 1 and 2 stand for msg_code, msg_content and msg_data. A bit that is still set at
        // the end marks a missing key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    // An unknown key is skipped together with its value, and the loop goes on with
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -8, the value left when all three keys were present. In that case no
        // defaults are needed.
        if (mask == 0xfffffff8.toInt()) {
            return BuyPackageByDcbResponse(
                code = code,
                msg = msg,
                data = data
            )
        }
        // Example: for {"msg_code":"00"} the mask ends at -2. The resulting object has code "00",
        // msg "" and data Data().
        val localConstructor: Constructor<BuyPackageByDcbResponse> =
            this.constructorRef ?:
            BuyPackageByDcbResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, BuyPackageByDcbResponse.Data::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            code,
            msg,
            data,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, response: BuyPackageByDcbResponse?) {
        // Throws for a null value, even though the message refers to the parameter as value_.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_code")
        nullableStringAdapter.toJson(writer, response.code)
        writer.name("msg_content")
        nullableStringAdapter.toJson(writer, response.msg)
        writer.name("msg_data")
        // A null data field is passed on to the Data adapter as null. Whether the key appears in
        // the output then depends on the writer's null handling.
        nullableDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
