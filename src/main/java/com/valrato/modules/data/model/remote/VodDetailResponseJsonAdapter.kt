/*
 * Maps a VodDetailResponse to and from a JSON object whose keys status, message and data fill the
 * properties status, message and result. The nested message and data objects go through adapters
 * obtained from the Moshi instance. fromJson records in a three-bit mask which keys appeared. If
 * any key is missing, it falls back to the cached reflective default-argument constructor.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.VodDetailV2
import java.lang.reflect.Constructor

/**
 * Moshi adapter for VodDetailResponse (status, message, data).
 */
class VodDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetailResponse>() {

    /**
     * Each key's position in this list is the selectName result handled by the branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "message", "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Nested objects are handed to whatever adapters Moshi holds for Message and VodDetailV2.
     */
    private val nullableMessageAdapter: JsonAdapter<VodDetailResponse.Message?> =
        moshi.adapter(VodDetailResponse.Message::class.java, emptySet(), "message")

    private val nullableVodDetailV2Adapter: JsonAdapter<VodDetailV2?> =
        moshi.adapter(VodDetailV2::class.java, emptySet(), "result")

    @Volatile
    private var constructorRef:
        Constructor<VodDetailResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VodDetailResponse)"

    override fun fromJson(reader: JsonReader): VodDetailResponse {
        reader.beginObject()
        var status: String? = null
        var message: VodDetailResponse.Message? = null
        var result: VodDetailV2? = null
        // Bit 0 is status, bit 1 is message and bit 2 is result. Reading a key clears its bit,
        // even when the value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableMessageAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    result = nullableVodDetailV2Adapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has the low three bits cleared, meaning all three keys were present.
        if (mask == 0xfffffff8.toInt()) {
            return VodDetailResponse(status, message, result)
        }
        // Example: with only status and data present, the mask is 0xfffffffd. The set bit 1 makes
        // this constructor use message's declared default. The lookup runs once and is then
        // cached.
        val ctor = constructorRef ?: (VodDetailResponse::class.java.getDeclaredConstructor(
            String::class.java,
            VodDetailResponse.Message::class.java,
            VodDetailV2::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
        return ctor.newInstance(status, message, result, mask, null)
    }

    override fun toJson(writer: JsonWriter, response: VodDetailResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The result property goes out under the key data, the same key fromJson reads it from.
        writer.name("status"); nullableStringAdapter.toJson(writer, response.status)
        writer.name("message"); nullableMessageAdapter.toJson(writer, response.message)
        writer.name("data"); nullableVodDetailV2Adapter.toJson(writer, response.result)
        writer.endObject()
    }
}
