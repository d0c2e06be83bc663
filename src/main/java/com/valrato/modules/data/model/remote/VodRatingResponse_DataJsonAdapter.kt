/*
 * Converts between a JSON object and VodRatingResponse.Data by reading only the content key and
 * skipping any other. The content array is handed to a list adapter whose elements are parsed as
 * VodRatingResponse.Content. If content is absent, the default-arguments constructor runs and the
 * list takes its empty default. A present null leaves it null.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodRatingResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodRatingResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    /**
     * Builds the List<Content> type so that Moshi returns a list adapter that reads each element
     * as VodRatingResponse.Content.
     */
    private val nullableListOfContentAdapter: JsonAdapter<List<VodRatingResponse.Content>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            VodRatingResponse.Content::class.java), emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<VodRatingResponse.Data>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("VodRatingResponse.Data").append(')') }

    override fun fromJson(reader: JsonReader): VodRatingResponse.Data {
        var content: List<VodRatingResponse.Content>? = null
        // Only bit 0 matters here; it is cleared when the content key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableListOfContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means content was read, whether as an array or as null, so the value is
        // passed through as it is.
        if (mask0 == 0xfffffffe.toInt()) {
            return VodRatingResponse.Data(
                content = content
            )
        } else {
            // MutableList::class.java and List::class.java are both java.util.List at runtime, so
            // this lookup matches the constructor's List parameter.
            val localConstructor: Constructor<VodRatingResponse.Data> =
                constructorRef ?:
                    VodRatingResponse.Data::class.java.getDeclaredConstructor(
                        MutableList::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // With bit 0 still set, the content argument is ignored and the declared empty list is
            // used.
            return localConstructor.newInstance(
                content,
                mask0,
                null
            )
        }
    }

    /**
     * Writes a single content key. A null object throws unless the adapter is wrapped with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: VodRatingResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("content")
        nullableListOfContentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
