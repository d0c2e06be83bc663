/*
 * Converts SearchTopResponse.Data to and from a JSON object whose "top_vod" key holds a list of
 * SearchTopResponse.Data.Result, decoded element by element by the adapter Moshi supplies for that
 * list type. Unknown keys are skipped. A bit mask chooses between the plain constructor and the
 * reflective defaults constructor, which is cached after its first use.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchTopResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchTopResponse.Data>() {
    /**
     * selectName returns 0 for "top_vod" and -1 for any other key. The JSON name differs from the
     * Kotlin property result, so both fromJson and toJson must use this string.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("top_vod")

    private val nullableListOfResultAdapter: JsonAdapter<List<SearchTopResponse.Data.Result>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SearchTopResponse.Data.Result::class.java), emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<SearchTopResponse.Data>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SearchTopResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchTopResponse.Data {
        var result: List<SearchTopResponse.Data.Result>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableListOfResultAdapter.fromJson(reader)
                    // Repeated "top_vod" keys overwrite result, so the last one wins, and the bit
                    // is simply cleared again.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return SearchTopResponse.Data(
                    result = result
            )
        } else {
            // @Volatile lets a constructor looked up by one thread be seen by others. Two threads
            // racing here may each look it up and store an equal value.
            val localConstructor: Constructor<SearchTopResponse.Data> = this.constructorRef ?:
            SearchTopResponse.Data::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(
                    result,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchTopResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("top_vod")
        nullableListOfResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
