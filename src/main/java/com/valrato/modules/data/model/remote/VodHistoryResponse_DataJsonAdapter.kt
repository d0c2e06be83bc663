/*
 * Reads and writes VodHistoryResponse.Data, the JSON object under "chapter". It maps
 * "lastchapter_id" to lastChapterId and "items" to a list of HistoryV2 read through a Moshi
 * parameterized list adapter. fromJson clears one mask bit per key found. When a key is absent, it
 * builds the object through a cached synthetic constructor so the class defaults fill the gaps.
 * toJson writes both keys back in the same order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.HistoryV2
import java.lang.reflect.Constructor

class VodHistoryResponse_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VodHistoryResponse.Data>() {

    private val options: JsonReader.Options = JsonReader.Options.of("lastchapter_id", "items")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "lastChapterId"
    )

    private val itemsAdapter: JsonAdapter<List<HistoryV2>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HistoryV2::class.java),
        emptySet(),
        "items"
    )

    @Volatile
    private var constructorRef: Constructor<VodHistoryResponse.Data>? = null

    override fun fromJson(reader: JsonReader): VodHistoryResponse.Data {
        reader.beginObject()
        // Bit 0 stands for lastChapterId and bit 1 for items. A key present with a null value
        // still clears its bit and yields null.
        var mask = 0xffffffff.toInt()
        var lastChapterId: String? = null
        var items: List<HistoryV2>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lastChapterId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    items = itemsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared. Example: {"items":[]} leaves 0xfffffffd, so
        // bit 0 stays set and lastChapterId takes its default "", while items is the empty list
        // that was read.
        return if (mask == 0xfffffffc.toInt()) {
            // All parameters were present, so call the constructor directly
            @Suppress("UNCHECKED_CAST")
            VodHistoryResponse.Data(lastChapterId, items)
        } else {
            // If some parameters are absent, call the constructor with a mask
            val localConstructor = constructorRef ?:
                VodHistoryResponse.Data::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // The trailing null fills the DefaultConstructorMarker parameter of Kotlin's synthetic
            // constructor, and the mask selects which defaults apply.
            localConstructor.newInstance (
                lastChapterId, items, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, data: VodHistoryResponse.Data?) {
        if (data == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("lastchapter_id")
        stringAdapter.toJson(writer, data.lastChapterId)
        writer.name("items")
        itemsAdapter.toJson(writer, data.items)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length of the built text: 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("VodHistoryResponse.Data").append(')')
    }
}
