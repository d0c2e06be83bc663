/*
 * Converts a JSON object with an optional result array into a SearchSuggestKeywordResponse and
 * back. Each array item is handed to the adapter Moshi resolves for SearchSuggestKeyword. While
 * reading, a single mask bit tracks whether result was present; if it was absent, the defaults
 * constructor fills in an empty list.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchSuggestKeywordResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchSuggestKeywordResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * Built from a parameterized List of SearchSuggestKeyword, so Moshi returns a list adapter
     * whose elements use the adapter registered for that type.
     */
    private val nullableListOfSearchSuggestKeywordAdapter: JsonAdapter<List<SearchSuggestKeywordResponse.SearchSuggestKeyword>?> =
            moshi.adapter(Types.newParameterizedType(
            List::class.java, SearchSuggestKeywordResponse.SearchSuggestKeyword::class.java),
            emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<SearchSuggestKeywordResponse>? = null

    /**
     * 50 is 21 for the prefix, plus 28 for the type name, plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SearchSuggestKeywordResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchSuggestKeywordResponse {
        var result: List<SearchSuggestKeywordResponse.SearchSuggestKeyword>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated result key overwrites the earlier value, and unknown keys are skipped
            // together with their values, even nested ones.
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableListOfSearchSuggestKeywordAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A present result, even a null one, clears bit 0 and leads to the direct constructor. For
        // {} the mask stays at -1, so the defaults constructor sees bit 0 set and substitutes
        // emptyList().
        if (mask == 0xfffffffe.toInt()) {
            return SearchSuggestKeywordResponse(
                    result = result
            )
        }
        val localConstructor: Constructor<SearchSuggestKeywordResponse> =
                this.constructorRef ?:
                        SearchSuggestKeywordResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                result,
                mask,
                null
        )
    }

    /**
     * Throws on a null response; a null result list is passed to the list adapter to be written.
     */
    override fun toJson(writer: JsonWriter, response: SearchSuggestKeywordResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableListOfSearchSuggestKeywordAdapter.toJson(writer, response.result)
        writer.endObject()
    }
}
