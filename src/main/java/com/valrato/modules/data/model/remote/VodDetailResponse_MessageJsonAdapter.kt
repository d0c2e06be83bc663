/*
 * Maps VodDetailResponse.Message to and from a JSON object with nullable title and content
 * strings. It uses the same mask scheme as the other adapters. When both keys appear, it calls the
 * plain constructor. Otherwise it calls the cached default-argument constructor, so missing keys
 * take their declared defaults.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that serializes/deserializes a Message
 * (title, content).
 */
class VodDetailResponse_MessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetailResponse.Message>() {

    /**
     * selectName returns 0 for title and 1 for content, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<VodDetailResponse.Message>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(VodDetailResponse.Message)"

    override fun fromJson(reader: JsonReader): VodDetailResponse.Message {
        reader.beginObject()
        var title: String? = null
        var content: String? = null
        // Bit 0 tracks title and bit 1 tracks content. A cleared bit means the key appeared, even
        // with a null value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Keys outside the options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a mask of 0xfffffffc, meaning both keys were read, avoids reflection.
        if (mask == 0xfffffffc.toInt()) {
            return VodDetailResponse.Message(title, content)
        }
        // With {"title":"t"}, the mask ends as 0xfffffffe; the set bit 1 gives content its
        // declared default.
        val ctor = constructorRef ?: (VodDetailResponse.Message::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
        return ctor.newInstance(title, content, mask, null)
    }

    override fun toJson(writer: JsonWriter, message: VodDetailResponse.Message?) {
        // Null input throws; to write null instead, callers wrap the adapter with nullSafe().
        if (message == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, message.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, message.content)
        writer.endObject()
    }
}
