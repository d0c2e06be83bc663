/*
 * Converts JSON objects with optional "landscape" and "title" string keys to and from
 * VodDetailV2.ImageUrls. A two-bit presence mask chooses between the primary constructor and a
 * cached reflective defaults constructor.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] cho [VodDetailV2.ImageUrls].
 */
@Suppress("unused")
class VodDetailV2_ImageUrlsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetailV2.ImageUrls>() {

    private val options: JsonReader.Options = JsonReader.Options.of("landscape", "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "landscape")

    @Volatile
    private var constructorRef: Constructor<VodDetailV2.ImageUrls>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(VodDetailV2.ImageUrls)"
    }

    override fun fromJson(reader: JsonReader): VodDetailV2.ImageUrls {
        reader.beginObject()
        var landscape: String? = null
        var title: String? = null
        // Bit 0 tracks "landscape" and bit 1 tracks "title". A body with only "landscape" ends at
        // -2, and title then takes its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are skipped, so extra fields in the
                    // payload do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    landscape = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared, so every property came from JSON, even if as null, and
        // no reflection is needed.
        return if (mask == -4) {
            VodDetailV2.ImageUrls(landscape, title)
        } else {
            val localConstructor = constructorRef
                ?: VodDetailV2.ImageUrls::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The mask tells the constructor which parameters still need defaults; the null fills
            // the marker parameter.
            localConstructor.newInstance(landscape, title, mask, null)
        }
    }

    /**
     * Null input throws. Both keys are always written, and null handling is left to the writer.
     */
    override fun toJson(writer: JsonWriter, urls: VodDetailV2.ImageUrls?) {
        if (urls == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("landscape")
        nullableStringAdapter.toJson(writer, urls.landscape)
        writer.name("title")
        nullableStringAdapter.toJson(writer, urls.title)
        writer.endObject()
    }
}
