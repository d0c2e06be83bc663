/*
 * Converts SearchResponse to and from JSON with Moshi. fromJson parses the result and
 * channelResults arrays through list adapters that Moshi builds for the two element types. It
 * tracks which keys it saw, so missing ones fall back to the empty lists that SearchResponse
 * declares. toJson writes both keys in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
    /**
     * The order here must match the 0 and 1 branches of fromJson's selectName switch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "channelResults")

    /**
     * Moshi builds this list adapter from the element type, so each array entry is parsed by the
     * adapter registered for SearchResponse.Search.
     */
    private val nullableListOfSearchAdapter: JsonAdapter<List<SearchResponse.Search>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SearchResponse.Search::class.java
        ),
        emptySet(), "result"
    )

    private val nullableListOfSearchTvAdapter: JsonAdapter<List<SearchResponse.SearchTv>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchResponse.SearchTv::class.java
            ),
            emptySet(), "resultChannel"
        )

    /**
     * Cached after the first reflective lookup, so later partial objects skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResponse>? = null

    /**
     * The capacity 36 is the exact result length: 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchResponse").append(')') }

    override fun fromJson(reader: JsonReader): SearchResponse {
        var result: List<SearchResponse.Search>? = null
        var resultChannel: List<SearchResponse.SearchTv>? = null
        // One bit per field; a cleared bit means the field was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    result = this.nullableListOfSearchAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    resultChannel = this.nullableListOfSearchTvAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields present: no defaults needed.
        if (mask0 == -4) {
            return SearchResponse(
                result = result,
                resultChannel = resultChannel
            )
        }
        // Missing fields take their default values through the synthetic defaults constructor.
        val localConstructor: Constructor<SearchResponse> = this.constructorRef
            ?: SearchResponse::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are the two lists, the mask, then null for the marker parameter.
        return localConstructor.newInstance(result, resultChannel, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options list, whatever order the input had.
        writer.name("result")
        this.nullableListOfSearchAdapter.toJson(writer, value_.result)
        writer.name("channelResults")
        this.nullableListOfSearchTvAdapter.toJson(writer, value_.resultChannel)
        writer.endObject()
    }
}
