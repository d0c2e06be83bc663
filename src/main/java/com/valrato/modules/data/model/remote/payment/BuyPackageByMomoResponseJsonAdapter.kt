/*
 * Converts the top-level package purchase reply between JSON and BuyPackageByMomoResponse, and
 * hands the msg_data object to whatever adapter Moshi provides for Data. fromJson records the keys
 * it saw in a bitmask. When all three keys appear it calls the constructor directly. Otherwise the
 * cached default-argument constructor fills in the missing ones with status 0, an empty msg and a
 * fresh Data().
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByMomoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyPackageByMomoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "msg", "msg_data")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "msg")

    /**
     * Resolved through moshi, so nested msg_data parsing follows whichever adapter is registered
     * for Data.
     */
    private val nullableDataAdapter: JsonAdapter<BuyPackageByMomoResponse.Data?> =
            moshi.adapter<BuyPackageByMomoResponse.Data?>(BuyPackageByMomoResponse.Data::class.java,
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<BuyPackageByMomoResponse>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("BuyPackageByMomoResponse").append(')') }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BuyPackageByMomoResponse {
        var status: Int? = null
        var msg: String? = null
        var data: BuyPackageByMomoResponse.Data? = null
        // Bits 0, 1 and 2 stand for status, msg and msg_data. Each bit is cleared when its key is
        // read, even if the value is JSON null, which then yields null instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits cleared gives 0xFFFFFFF8. For example, JSON with only status leaves mask0
        // at 0xFFFFFFFE, so msg and data take their defaults through the else branch.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            BuyPackageByMomoResponse(
                status = status,
                msg = msg,
                data = data
            )
        } else {
            // Found by reflection on first use and stored in the volatile constructorRef.
            // Concurrent first calls may each look it up, and the last write is kept.
            val localConstructor: Constructor<BuyPackageByMomoResponse> =
                this.constructorRef
                    ?: BuyPackageByMomoResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, BuyPackageByMomoResponse.Data::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(status, msg, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageByMomoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
