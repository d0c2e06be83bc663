/*
 * Converts one suggestion object with the keys "title", "title_origin" and "title_vie" to and from
 * SearchSuggestResponse.SearchSuggest, storing "title_vie" as titleVietnam. All three keys are
 * read through one nullable String adapter. fromJson records in a three-bit mask which keys
 * appeared. If all three did, it calls the constructor directly; otherwise it uses the reflective
 * defaults constructor cached in constructorRef. toJson writes the three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchSuggestResponse_SearchSuggestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchSuggestResponse.SearchSuggest>() {
    /**
     * The option order fixes the indices 0, 1 and 2 matched in fromJson and the mask bits 0, 1 and
     * 2 cleared for each field.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "title_origin", "title_vie")

    /**
     * Shared by all three fields because each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<SearchSuggestResponse.SearchSuggest>? = null

    override fun toString(): String {
        return buildString(57) {
            append("GeneratedJsonAdapter(").append("SearchSuggestResponse.SearchSuggest")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SearchSuggestResponse.SearchSuggest {
        reader.beginObject()
        var title: String? = null
        var titleOrigin: String? = null
        var titleVietnam: String? = null
        // All bits start set, and a cleared bit means its key was read, so a JSON null stays null
        // rather than taking the default. A repeated key overwrites the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    titleOrigin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    titleVietnam = nullableStringAdapter.fromJson(reader)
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
        // 0xfffffff8 has bits 0 to 2 cleared, so the direct path is taken only when all three keys
        // were present.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SearchSuggestResponse.SearchSuggest(
                title = title,
                titleOrigin = titleOrigin,
                titleVietnam = titleVietnam
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchSuggestResponse.SearchSuggest> =
                this.constructorRef ?: SearchSuggestResponse.SearchSuggest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"title":"A"} leaves mask0 at 0xfffffffe. Bits 1 and 2 stay set, so
            // titleOrigin and titleVietnam take their declared defaults while title is "A".
            localConstructor.newInstance(title, titleOrigin, titleVietnam, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, suggest: SearchSuggestResponse.SearchSuggest?) {
        if (suggest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        // Whether null fields appear as null or lose their keys depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, suggest.title)
        writer.name("title_origin")
        nullableStringAdapter.toJson(writer, suggest.titleOrigin)
        writer.name("title_vie")
        nullableStringAdapter.toJson(writer, suggest.titleVietnam)
        writer.endObject()
    }
}
