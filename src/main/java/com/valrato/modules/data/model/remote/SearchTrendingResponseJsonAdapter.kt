/*
 * Reads and writes SearchTrendingResponse as a JSON object with a single "result" key holding a
 * list of strings. The loop stores that list and marks it present in mask0. After the object
 * closes, a present key goes to the ordinary constructor and an absent one to Kotlin's defaults
 * constructor, which is looked up by reflection and cached in constructorRef.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchTrendingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchTrendingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<SearchTrendingResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SearchTrendingResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchTrendingResponse {
        var result: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableListOfStringAdapter.fromJson(reader)
                    // Assigning the constant instead of masking gives the same value here, since
                    // bit 0 is the only bit in use.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"result": null} matches this test and yields a null result, while {} leaves
        // mask0 at -1, so the defaults constructor supplies the declared emptyList().
        if (mask0 == 0xfffffffe.toInt()) {
            return SearchTrendingResponse(
                    result = result
            )
        } else {
            // The cached constructor is reused for every later object that lacks "result".
            val localConstructor: Constructor<SearchTrendingResponse> = this.constructorRef ?:
            SearchTrendingResponse::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(
                    result,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchTrendingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableListOfStringAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
