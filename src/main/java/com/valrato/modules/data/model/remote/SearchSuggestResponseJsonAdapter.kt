/*
 * Reads and writes the JSON object that wraps a list of search suggestions under the single key
 * "result", handing each list element to the Moshi adapter for
 * SearchSuggestResponse.SearchSuggest. fromJson records in a bit mask whether "result" appeared.
 * It then calls the constructor directly or falls back to a reflective defaults constructor that
 * is looked up once and cached. toJson always writes the one key.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchSuggestResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchSuggestResponse>() {
    /**
     * Index 0 is "result"; selectName returns that index, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableListOfSearchSuggestAdapter:
            JsonAdapter<List<SearchSuggestResponse.SearchSuggest>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SearchSuggestResponse.SearchSuggest::class.java), emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<SearchSuggestResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SearchSuggestResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchSuggestResponse {
        reader.beginObject()
        var result_: List<SearchSuggestResponse.SearchSuggest>? = null
        // Starts with every bit set; bit 0 is cleared once "result" is read, even when its value
        // is JSON null, so an explicit null is kept rather than defaulted.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result_ = nullableListOfSearchSuggestAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping unknown keys lets extra server fields pass without failing the
                    // parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffffe only when bit 0 was cleared, that is, when "result" was present.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SearchSuggestResponse(
                result = result_
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchSuggestResponse> =
                this.constructorRef ?: SearchSuggestResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: for {} the mask stays -1, so bit 0 is set and the constructor applies the
            // declared default for result instead of the null held in result_.
            localConstructor.newInstance(
                result_,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, response: SearchSuggestResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        // Whether a null list is written as null or its key is dropped depends on the writer's
        // serializeNulls setting.
        nullableListOfSearchSuggestAdapter.toJson(writer, response.result)
        writer.endObject()
    }
}
