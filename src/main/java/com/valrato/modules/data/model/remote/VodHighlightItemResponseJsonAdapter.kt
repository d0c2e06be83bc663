/*
 * Converts VodHighlightItemResponse to and from a JSON object whose videos_list array fills
 * results. Moshi supplies the list adapter for List<VodHighlightItem>. fromJson uses a one-bit
 * mask. When videos_list appears, it calls the constructor directly. Otherwise it calls the cached
 * default-argument constructor, so results keeps its default empty list.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.VodHighlightItem
import java.lang.reflect.Constructor

/**
 * Moshi adapter that serializes/deserializes a
 * VodHighlightItemResponse (videos_list -> results).
 */
class VodHighlightItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodHighlightItemResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("videos_list")

    /**
     * The adapter is built from a parameterized List type, so Moshi's VodHighlightItem adapter
     * decodes each element.
     */
    private val nullableListOfVodHighlightItemAdapter:
        JsonAdapter<List<VodHighlightItem>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            VodHighlightItem::class.java
        ),
        emptySet(),
        "results"
    )

    @Volatile
    private var constructorRef:
        Constructor<VodHighlightItemResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VodHighlightItemResponse)"

    override fun fromJson(reader: JsonReader): VodHighlightItemResponse {
        reader.beginObject()
        var results: List<VodHighlightItem>? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = nullableListOfVodHighlightItemAdapter.fromJson(reader)
                    // Assigning 0xfffffffe directly gives the same value as clearing bit 0 of -1,
                    // because there is only one field.
                    mask = 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"videos_list":null} reaches this branch with results null; {} goes to the reflective
        // path.
        if (mask == 0xfffffffe.toInt()) {
            return VodHighlightItemResponse(results)
        }
        val ctor = constructorRef ?: (VodHighlightItemResponse::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
        // A mask of -1 leaves bit 0 set, so the constructor uses listOf() for results.
        return ctor.newInstance(results, mask, null)
    }

    override fun toJson(writer: JsonWriter, response: VodHighlightItemResponse?) {
        // A null response throws; otherwise videos_list is written from results.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videos_list")
        nullableListOfVodHighlightItemAdapter.toJson(writer, response.results)
        writer.endObject()
    }
}
