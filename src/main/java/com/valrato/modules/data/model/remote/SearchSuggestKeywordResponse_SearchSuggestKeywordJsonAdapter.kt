/*
 * Maps one suggestion entry between SearchSuggestKeyword and a JSON object with the keys keyword,
 * logo and logo_focus, using one shared nullable string adapter. fromJson clears one mask bit for
 * each key it sees. When all three keys appear it calls the constructor directly; otherwise it
 * calls the Kotlin defaults constructor by reflection, caching it in constructorRef, so missing
 * keys become empty strings. toJson writes all three keys and passes any null values to the string
 * adapter.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchSuggestKeywordResponse_SearchSuggestKeywordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchSuggestKeywordResponse.SearchSuggestKeyword>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keyword", "logo",
            "logo_focus")

    /**
     * One adapter serves all three string keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "keyword")

    @Volatile
    private var constructorRef: Constructor<SearchSuggestKeywordResponse.SearchSuggestKeyword>? =
            null

    /**
     * 71 is 21 for the prefix, plus 49 for the type name, plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("SearchSuggestKeywordResponse.SearchSuggestKeyword").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchSuggestKeywordResponse.SearchSuggestKeyword {
        var keyword: String? = null
        var logo: String? = null
        var logoFocus: String? = null
        // Starts with every bit set; bits 0, 1 and 2 stand for keyword, logo and logoFocus, in
        // constructor order.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    keyword = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    logoFocus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"keyword":"a","logo":null} clears bits 0 and 1, giving 0xfffffffc. The check
        // fails, and the defaults constructor keeps logo as null but sets logoFocus to an empty
        // string because bit 2 is still set.
        if (mask == 0xfffffff8.toInt()) {
            return SearchSuggestKeywordResponse.SearchSuggestKeyword(
                    keyword = keyword,
                    logo = logo,
                    logoFocus = logoFocus
            )
        }
        // The trailing Int mask and marker parameters match the synthetic constructor Kotlin
        // provides for default arguments, and null is passed for the marker.
        val localConstructor: Constructor<SearchSuggestKeywordResponse.SearchSuggestKeyword> =
                this.constructorRef ?:
                        SearchSuggestKeywordResponse.SearchSuggestKeyword::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                keyword,
                logo,
                logoFocus,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, keyword: SearchSuggestKeywordResponse.SearchSuggestKeyword?) {
        if (keyword == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyword")
        nullableStringAdapter.toJson(writer, keyword.keyword)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, keyword.logo)
        writer.name("logo_focus")
        nullableStringAdapter.toJson(writer, keyword.logoFocus)
        writer.endObject()
    }
}
