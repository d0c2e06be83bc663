/*
 * Converts between a JSON object with optional "id" and "name" keys and
 * VodDetail.RelatedVod.Genre, using one nullable string adapter for both. fromJson clears bit 0 or
 * bit 1 of mask0 as each key appears, then picks either the plain constructor or a cached
 * constructor that fills in defaults. toJson writes both keys back in the same order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodDetail_RelatedVod_GenreJsonAdapter(moshi: Moshi) :
    JsonAdapter<VodDetail.RelatedVod.Genre>() {
    /**
     * In fromJson, index 0 ("id") owns bit 0x1 and index 1 ("name") owns bit 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Cached after the first payload that lacks a key; the volatile field makes the stored
     * Constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<VodDetail.RelatedVod.Genre>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"VodDetail.RelatedVod.Genre"})"

    override fun fromJson(reader: JsonReader): VodDetail.RelatedVod.Genre {
        var id: String? = null
        var name: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Every field was present: use the primary constructor; otherwise let defaults fill the gaps.
        return if (mask0 == 0xfffffffc.toInt()) {
            // Both keys were seen: -1 with bits 0 and 1 cleared is 0xfffffffc.
            VodDetail.RelatedVod.Genre(
                id = id,
                name = name
            )
        } else {
            // Example: {"name":"Drama"} leaves mask0 at 0xfffffffd, so bit 0 stays set and this
            // constructor applies the default for id while name keeps "Drama". A JSON null for
            // either key still clears its bit and is passed as null.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<VodDetail.RelatedVod.Genre> =
              this.constructorRef ?:
              VodDetail.RelatedVod.Genre::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { this@VodDetail_RelatedVod_GenreJsonAdapter.constructorRef = this }
            localConstructor.newInstance(
                id,
                name,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VodDetail.RelatedVod.Genre?) {
        // A null Genre is rejected; wrap the adapter with nullSafe() to allow one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
