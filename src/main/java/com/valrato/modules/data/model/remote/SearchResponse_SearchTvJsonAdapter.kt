/*
 * Reads and writes a search result entry as a JSON object with the keys _id, img and name, each a
 * nullable string. fromJson records in a bit mask which keys appeared. When all three appeared it
 * calls the plain constructor; otherwise it calls a defaults constructor, found by reflection once
 * and then cached. toJson writes the three keys back in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchResponse_SearchTvJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResponse.SearchTv>() {
    /**
     * The option indexes 0, 1 and 2 map to id, thumb and title, and selectName returns -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "img",
            "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Volatile, so that a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResponse.SearchTv>? = null

    /**
     * The capacity 45 is the exact length: 21 for the prefix, 23 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SearchResponse.SearchTv").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResponse.SearchTv {
        var id: String? = null
        var thumb: String? = null
        var title: String? = null
        // Each key that is read clears its bit: bit 0 for id, bit 1 for thumb and bit 2 for title.
        // A key present with a JSON null still clears its bit, so the null is kept instead of the
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    thumb = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only _id present, mask is 0xfffffffe, so this check fails. The defaults
        // constructor then sees bits 1 and 2 set, and thumb and title take their declared
        // defaults.
        if (mask == 0xfffffff8.toInt()) {
            return SearchResponse.SearchTv(
                    id = id,
                    thumb = thumb,
                    title = title
            )
        }
        val localConstructor: Constructor<SearchResponse.SearchTv> =
                this.constructorRef ?:
                        SearchResponse.SearchTv::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                id,
                thumb,
                title,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, tv: SearchResponse.SearchTv?) {
        if (tv == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, tv.id)
        writer.name("img")
        nullableStringAdapter.toJson(writer, tv.thumb)
        writer.name("name")
        nullableStringAdapter.toJson(writer, tv.title)
        writer.endObject()
    }
}
