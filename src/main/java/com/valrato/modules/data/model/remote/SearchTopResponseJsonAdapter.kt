/*
 * Reads and writes a SearchTopResponse as a JSON object whose only known key, "data", is passed to
 * the Moshi adapter for SearchTopResponse.Data. fromJson records in a bit mask which constructor
 * parameters were present. It then builds the object through the ordinary constructor, or, when
 * the key is missing, through Kotlin's defaults constructor, which is found by reflection and
 * cached in constructorRef. toJson writes the same single key back.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchTopResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchTopResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableDataAdapter: JsonAdapter<SearchTopResponse.Data?> =
        moshi.adapter(SearchTopResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<SearchTopResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SearchTopResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchTopResponse {
        var data: SearchTopResponse.Data? = null
        // Every bit starts set, and bit 0 is cleared once "data" is read, even when its value is
        // null, so a present null stays null instead of taking the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableDataAdapter.fromJson(reader)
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
            return SearchTopResponse(
                data = data
            )
        } else {
            // A missing "data" leaves mask0 at -1, and the defaults constructor treats set bit 0
            // as "use the declared default for data". The trailing null fills the marker
            // parameter.
            val localConstructor: Constructor<SearchTopResponse> =
                this.constructorRef ?: SearchTopResponse::class.java.getDeclaredConstructor(
                    SearchTopResponse.Data::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchTopResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
