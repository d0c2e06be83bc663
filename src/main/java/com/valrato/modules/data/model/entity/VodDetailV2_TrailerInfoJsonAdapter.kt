/*
 * Converts VodDetailV2.TrailerInfo to and from a JSON object with a single optional "url" key.
 * Reading records in a one-bit mask whether "url" appeared. If it did, the primary constructor is
 * used; otherwise a cached reflective constructor applies the property's default.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] cho [VodDetailV2.TrailerInfo].
 */
@Suppress("unused")
class VodDetailV2_TrailerInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetailV2.TrailerInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<VodDetailV2.TrailerInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(VodDetailV2.TrailerInfo)"
    }

    override fun fromJson(reader: JsonReader): VodDetailV2.TrailerInfo {
        reader.beginObject()
        var url: String? = null
        // Stays -1 when "url" is absent, which sends construction down the defaults path.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // Assigns -2 outright, the same result as clearing bit 0 of -1, since only one
                    // key is tracked; a null url still counts as present.
                    mask = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // -2 means "url" was read, so its value, null or not, is passed straight to the
        // constructor.
        return if (mask == -2) {
            VodDetailV2.TrailerInfo(url)
        } else {
            val localConstructor = constructorRef
                ?: VodDetailV2.TrailerInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // With mask -1 the constructor uses the default for url; the final null fills the
            // marker parameter.
            localConstructor.newInstance(url, mask, null)
        }
    }

    /**
     * Null input throws; wrap the adapter in nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, info: VodDetailV2.TrailerInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, info.url)
        writer.endObject()
    }
}
