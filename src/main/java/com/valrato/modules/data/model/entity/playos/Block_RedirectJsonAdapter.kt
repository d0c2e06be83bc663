/*
 * Reads and writes a Block.Redirect as a JSON object with the keys type, id and view_more_limit,
 * all as nullable strings. fromJson matches each key by its position in options and records which
 * keys it saw in a bit mask. It then calls the plain constructor when all three keys appeared, or
 * a cached reflective constructor otherwise. toJson writes the same three keys back in a fixed
 * order.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Block_RedirectJsonAdapter(moshi: Moshi) : JsonAdapter<Block.Redirect>() {
    /**
     * These positions are the numbers the when branches in fromJson match on, so reordering the
     * names means renumbering the branches and their bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "view_more_limit")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    @Volatile
    private var constructorRef: Constructor<Block.Redirect>? = null
    override fun fromJson(reader: JsonReader): Block.Redirect {
        var type: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var idx = -1
        var id: String? = null
        var viewMoreLimit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    idx = idx and 0x1.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idx = idx and 0x2.inv()
                }
                2 -> {
                    viewMoreLimit = nullableStringAdapter.fromJson(reader)
                    idx = idx and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // With three fields the mask starts at -1 and loses bits 0x1, 0x2 and 0x4, so -1 and not 7
        // gives -8 only when every key was read. A key sent as null still clears its bit, so the
        // null replaces the default.
        return if (idx == -8) {
            Block.Redirect(type, id, viewMoreLimit,)
        } else {
            // Missing fields fall back to their defaults through the synthetic constructor
            val localConstructor = constructorRef
                ?: Block.Redirect::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(type, id, viewMoreLimit, idx, null)
        }
    }
    override fun toJson(writer: JsonWriter, value: Block.Redirect?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("view_more_limit")
        nullableStringAdapter.toJson(writer, value.viewMoreLimit)
        writer.endObject()
    }
    override fun toString(): String {
        // 36 is the exact length of GeneratedJsonAdapter(Block.Redirect).
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("Block.Redirect").append(')').toString()
    }
}
