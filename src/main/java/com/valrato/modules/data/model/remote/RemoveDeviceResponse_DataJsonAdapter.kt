/*
 * Converts RemoveDeviceResponse.Data to and from JSON using its three string keys. fromJson reads
 * them through a single nullable String adapter and clears one mask bit per key seen. If all three
 * appeared, the primary constructor runs, and otherwise a reflective constructor, looked up once
 * and cached, receives the mask so each absent property falls back to its empty-string default.
 * toJson writes all three keys in the order declared.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoveDeviceResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoveDeviceResponse.Data>() {
    /**
     * Order matters: the index 0, 1 or 2 from selectName picks the branch and the mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token",
            "access_token_type", "title")

    /**
     * One adapter serves all three fields because they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")

    @Volatile
    private var constructorRef: Constructor<RemoveDeviceResponse.Data>? = null

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("RemoveDeviceResponse.Data").append(')') }

    override fun fromJson(reader: JsonReader): RemoveDeviceResponse.Data {
        var accessToken: String? = null
        var accessTokenType: String? = null
        var title: String? = null

        // Bit 0 is access_token, bit 1 access_token_type and bit 2 title, and a cleared bit means
        // the key was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->  {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 ->  {
                    accessTokenType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 ->  {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only "title" present the mask is -1 & ~4 = 0xfffffffb, so the reflective
        // path runs and both token fields become "".
        if (mask0 == 0xfffffff8.toInt()) {
            return RemoveDeviceResponse.Data(
                accessToken = accessToken,
                accessTokenType = accessTokenType,
                title = title
            )
        } else {
            // Resolved lazily so that objects with all keys present never touch reflection.
            val localConstructor: Constructor<RemoveDeviceResponse.Data> = this.constructorRef ?:
                    RemoveDeviceResponse.Data::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                accessToken,
                accessTokenType,
                title,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws, so callers that need null support must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RemoveDeviceResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        this.nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("access_token_type")
        this.nullableStringAdapter.toJson(writer, value_.accessTokenType)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
