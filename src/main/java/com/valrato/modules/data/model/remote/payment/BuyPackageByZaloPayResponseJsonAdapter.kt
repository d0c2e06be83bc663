/*
 * Reads and writes the top-level ZaloPay purchase reply with Moshi. fromJson walks the object
 * once, handing status and msg to shared Int and String adapters and msg_data to the adapter Moshi
 * supplies for Data, and it clears one mask bit for each key it finds. The mask then picks the
 * plain constructor or a cached defaults-aware one. toJson writes the three keys back.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.payment.BuyPackageByZaloPayResponse.Data
import java.lang.reflect.Constructor

class BuyPackageByZaloPayResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyPackageByZaloPayResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "msg_data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "msg")

    /**
     * Nested msg_data parsing is left to this adapter from the Moshi instance, and a JSON null
     * here yields a null Data rather than the default Data().
     */
    private val nullableBuyPackageByZaloPayResponseDataAdapter: JsonAdapter<Data?> =
            moshi.adapter(Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<BuyPackageByZaloPayResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"BuyPackageByZaloPayResponse"})"

    override fun fromJson(reader: JsonReader): BuyPackageByZaloPayResponse {
        var status: Int? = null
        var msg: String? = null
        var data: Data? = null
        // Each bit still set marks a field absent from the JSON, so its default applies
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: 0 is status, 1 is msg, 2 is msg_data, and -1 is
            // any other key, which is skipped with its value. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    data = nullableBuyPackageByZaloPayResponseDataAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were present. For example, a
        // reply with only status gives mask0 = -2, so msg becomes "" and data becomes Data().
        return if (mask0 == -8) {
            BuyPackageByZaloPayResponse(
                status = status,
                msg = msg,
                data = data
            )
        } else {
            // This constructor takes the three values, then the mask whose set bits select
            // defaults, then a marker argument passed as null.
            val localConstructor: Constructor<BuyPackageByZaloPayResponse> = this.constructorRef
                    ?: BuyPackageByZaloPayResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                status,
                msg,
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageByZaloPayResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, and a null data goes through the nested adapter.
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("msg_data")
        nullableBuyPackageByZaloPayResponseDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
