/*
 * Reads a JSON object into PlaylistResponse.ImageUrls through Moshi, and writes it back out. The
 * only key read is "title". fromJson keeps a bit mask that records whether that key appeared. If
 * it did, the plain constructor is called; if not, a reflectively found constructor is used so
 * that title keeps its declared default.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import utils.EmptySetUtils

class PlaylistResponse_ImageUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistResponse.ImageUrls>() {
    /**
     * For "title", selectName returns index 0; any other key name returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, EmptySetUtils.emptySet(), "title")

    /**
     * Filled on the first fromJson call that needs defaults; if two threads race here, the worst
     * case is looking the constructor up twice.
     */
    @Volatile
    private var constructorRef: Constructor<PlaylistResponse.ImageUrls>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlaylistResponse.ImageUrls)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PlaylistResponse.ImageUrls {
        var title: String? = null
        // All bits start set, and reading title clears bit 0, turning -1 into 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
            title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
        }
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value must be skipped.
                    reader.skipName()
            reader.skipValue()
        }
            }
        }
        reader.endObject()
        // The key was present, even if its value was JSON null, so whatever was read overrides the
        // default.
        if (mask0 == 0xfffffffe.toInt()) {
            return PlaylistResponse.ImageUrls(
                title = title
            )
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = PlaylistResponse.ImageUrls::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }
        // A set bit 0 tells the Kotlin default-arguments constructor to use title's default, and
        // the trailing null fills its marker parameter.
        return localConstructor.newInstance(
            title, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaylistResponse.ImageUrls?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
