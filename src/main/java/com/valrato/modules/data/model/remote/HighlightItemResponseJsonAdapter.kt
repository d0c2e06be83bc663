/*
 * Converts JSON objects to and from HighlightItemResponse, whose only key is "result_list".
 * fromJson tracks in one mask bit whether that key appeared; if it did, the primary constructor
 * receives the parsed list, and if not, a cached reflective synthetic constructor lets the class
 * default supply an empty list. toJson writes the list back under the same key, with each
 * HighlightItem converted by the adapter Moshi holds for it.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.HighlightItem
import java.lang.reflect.Constructor

class HighlightItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<HighlightItemResponse>() {
    /**
     * Index 0 is the only match; every other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result_list")

    public override fun toString(): String {
        return "GeneratedJsonAdapter(" + "HighlightItemResponse" + ")"
    }

    @Volatile
    private var constructorRef: Constructor<HighlightItemResponse>? = null
    override fun fromJson(reader: JsonReader): HighlightItemResponse {
        var localConstructor: Constructor<HighlightItemResponse>?
        reader.beginObject()
        // Bit 0 records whether "result_list" was seen; every other bit stays set.
        var mask = -1
        var results: List<HighlightItem>? = null
        while (reader.hasNext()) {
            val selectedIndex = reader.selectName(options)
            when (selectedIndex) {
                -1 -> {
                    // Keys other than "result_list" are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here still clears the bit, so results stays null instead of
                    // becoming the default empty list.
                    results = nullableListOfHighlightItemAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                else -> {}
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so the key was present; a payload without it leaves mask at
        // -1.
        if (mask == -2) {
            return HighlightItemResponse(results)
        } else {
            localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = HighlightItemResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // With mask -1, bit 0 is set, so the synthetic constructor ignores the null results
            // and uses the default empty list.
            return localConstructor.newInstance(results, mask, null as Any?)
        }
    }

    override fun toJson(writer: JsonWriter, response: HighlightItemResponse?) {
        // Null objects are rejected; writing null requires the nullSafe wrapper.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("result_list")
            nullableListOfHighlightItemAdapter.toJson(writer, response.results)
            writer.endObject()
        }
    }

    private val nullableListOfHighlightItemAdapter: JsonAdapter<List<HighlightItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                HighlightItem::class.java
            ), emptySet(), "results"
        )
}
