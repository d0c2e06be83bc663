/*
 * Converts InforResponse.Data to and from JSON. It maps "block_type" to type through a string
 * adapter and "block_html" to html through the Html adapter that Moshi supplies. fromJson clears
 * one mask bit per key it sees and builds the object directly when both keys appeared. When either
 * key is missing, it uses the reflective default-argument constructor, cached after the first
 * lookup.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InforResponse_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InforResponse.Data>() {
    /**
     * Index 0 is "block_type" and index 1 is "block_html"; selectName gives -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("block_type", "block_html")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableHtmlAdapter: JsonAdapter<InforResponse.Html?> =
        moshi.adapter(InforResponse.Html::class.java, emptySet(), "html")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("InforResponse.Data").append(')') }

    override fun fromJson(reader: JsonReader): InforResponse.Data {
        var typeLocal: String? = null
        var htmlLocal: InforResponse.Html? = null
        // Bit 0 tracks type and bit 1 tracks html; a repeated key overwrites its local and clears
        // the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    typeLocal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    htmlLocal = nullableHtmlAdapter.fromJson(reader)
                    // Example: with only "block_html" present, mask0 ends as 0xfffffffd, so bit 0
                    // stays set and type falls back to its default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits clear (0xfffffffc) means every parameter was supplied, so no reflection is
        // needed.
        return if (mask0 == 0xfffffffc.toInt()) {
            InforResponse.Data(
                type = typeLocal,
                html = htmlLocal,
            )
        } else {
            // Two threads may both miss the cache and look the constructor up; each stores it in
            // constructorRef.
            val localConstructor: Constructor<InforResponse.Data> = this.constructorRef ?: InforResponse.Data::class.java.getDeclaredConstructor(String::class.java, InforResponse.Html::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                typeLocal,
                htmlLocal,
                mask0,
                /*DefaultConstructorMarker*/ null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, so callers must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: InforResponse.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("block_type")
        this.nullableStringAdapter.toJson(writer, value.type)
        // The nested Html object is written by its own adapter, inside this object.
        writer.name("block_html")
        this.nullableHtmlAdapter.toJson(writer, value.html)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<InforResponse.Data>? = null
}
