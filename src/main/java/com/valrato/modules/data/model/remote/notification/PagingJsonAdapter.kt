/*
 * Moshi adapter for Paging. fromJson reads page, total and total_page into boxed Ints and clears
 * one mask bit for each key it sees. It then builds Paging directly when all three keys appeared,
 * or through the cached reflected defaults constructor otherwise. toJson writes the three keys in
 * that order.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PagingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Paging>() {
    /**
     * Indices 0, 1 and 2 map to page, totalItem and totalPage in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "total", "total_page")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "page")

    @Volatile
    private var constructorRef: Constructor<Paging>? = null

    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Paging")
            append(')')
        }

    override fun fromJson(reader: JsonReader): Paging {
        var page: Int? = null
        var totalItem: Int? = null
        var totalPage: Int? = null
        // Starts with every bit set; bits 0 to 2 belong to page, totalItem and totalPage.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1u.inv()).toInt()
                }
                1 -> {
                    totalItem = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2u.inv()).toInt()
                }
                2 -> {
                    totalPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4u.inv()).toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"page":null,"total":5,"total_page":1} clears all three bits, so this path runs
        // and page stays null instead of becoming 1.
        if (mask0 == 0xfffffff8.toInt()) {
            return Paging(page, totalItem, totalPage)
        }
        // Example: {"total":40} leaves the mask at 0xfffffffd; bits 0 and 2 stay set, so page
        // becomes 1 and totalPage becomes 0 while totalItem is 40.
        val localConstructor: Constructor<Paging> = this.constructorRef ?:
                Paging::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The trailing null fills the marker parameter of the defaults constructor.
        return localConstructor.newInstance(
            page,
            totalItem,
            totalPage,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Paging?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Unknown keys that fromJson skipped are not kept, so the output holds only these three
        // keys.
        writer.beginObject()
        writer.name("page")
        nullableIntAdapter.toJson(writer, value.page)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.totalItem)
        writer.name("total_page")
        nullableIntAdapter.toJson(writer, value.totalPage)
        writer.endObject()
    }
}
