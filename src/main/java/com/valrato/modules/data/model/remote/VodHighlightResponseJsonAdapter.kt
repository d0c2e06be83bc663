/*
 * Converts a JSON object whose only recognized key is "result" to and from VodHighlightResponse,
 * reading that key's value as a list of VodHighlight through a Moshi list adapter. fromJson
 * records in a bit mask whether the key appeared. It then picks either the plain constructor or a
 * cached constructor that fills in defaults. toJson writes the same key back.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.VodHighlight
import java.lang.reflect.Constructor

class VodHighlightResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VodHighlightResponse>() {

    /**
     * Index 0 maps the JSON key "result" to the results property, and selectName returns -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultsAdapter: JsonAdapter<List<VodHighlight>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, VodHighlight::class.java),
        emptySet(),
        "results"
    )

    @Volatile
    private var constructorRef: Constructor<VodHighlightResponse>? = null

    override fun fromJson(reader: JsonReader): VodHighlightResponse {
        reader.beginObject()
        // Starts with every bit set. Bit 0 is cleared once "result" is read, even when its value
        // is null, so an explicit null stays null instead of taking a default.
        var mask = 0xffffffff.toInt()
        var results: List<VodHighlight>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    results = resultsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means only bit 0 was cleared. Any set bit passed to Kotlin's synthetic
        // default-arguments constructor tells it to use the declared default for that parameter.
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters were present, so call the constructor directly
            @Suppress("UNCHECKED_CAST")
            VodHighlightResponse(
                results = results
            )
        } else {
            // If some parameters are absent, call the constructor with a mask
            val localConstructor = constructorRef
                                   ?: VodHighlightResponse::class.java.getDeclaredConstructor(
                                       List::class.java,
                                       java.lang.Integer.TYPE,
                                       Util.DEFAULT_CONSTRUCTOR_MARKER
                                   ).also {
                                       constructorRef = it
                                   }
            localConstructor.newInstance(
                results,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null response instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, response: VodHighlightResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("result")
        resultsAdapter.toJson(writer, response.results)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length of the built text: 21 characters for
     * "GeneratedJsonAdapter(", 20 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("VodHighlightResponse").append(')')
    }
}
