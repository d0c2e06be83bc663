/*
 * Converts JSON objects to and from HighlightResponse, reading only the "result" key. fromJson
 * clears mask bit 0 when that key appears and builds the object directly; when the key is absent
 * it calls a cached reflective synthetic constructor, which substitutes the class default of an
 * empty list. toJson writes the list under "result", and each Highlight element goes through the
 * adapter Moshi holds for that type.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.Highlight
import java.lang.reflect.Constructor

class HighlightResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<HighlightResponse>() {
    /**
     * The key is "result", unlike "result_list" in the item response, so payloads for the two
     * types are not interchangeable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    public override fun toString(): String {
        return "GeneratedJsonAdapter(" + "HighlightResponse" + ")"
    }

    @Volatile
    private var constructorRef: Constructor<HighlightResponse>? = null
    override fun fromJson(reader: JsonReader): HighlightResponse {
        var localConstructor: Constructor<HighlightResponse>?
        reader.beginObject()
        // Only bit 0 matters: set means "result" has not appeared yet.
        var mask = -1
        var results: List<Highlight>? = null
        while (reader.hasNext()) {
            val selectedIndex = reader.selectName(options)
            when (selectedIndex) {
                -1 -> {
                    // Any other key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null clears the bit too, leaving results null rather than
                    // empty.
                    results = nullableListOfHighlightAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                else -> {}
            }
        }
        reader.endObject()
        // -2 is 1.inv(), reached only after "result" was read; otherwise mask is still -1.
        if (mask == -2) {
            return HighlightResponse(results)
        } else {
            localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = HighlightResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The set bit 0 in mask makes the synthetic constructor replace the null results with
            // the default empty list.
            return localConstructor.newInstance(results, mask, null as Any?)
        }
    }

    override fun toJson(writer: JsonWriter, response: HighlightResponse?) {
        // Throws for a null object; use nullSafe to write null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("result")
            nullableListOfHighlightAdapter.toJson(writer, response.results)
            writer.endObject()
        }
    }

    private val nullableListOfHighlightAdapter: JsonAdapter<List<Highlight>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Highlight::class.java
            ), emptySet(), "results"
        )
}
