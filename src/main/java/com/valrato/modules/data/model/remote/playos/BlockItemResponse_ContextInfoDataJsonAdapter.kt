/*
 * Reads and writes BlockItemResponse.ContextInfoData as a JSON object with the keys id, title and
 * title_toggle_off, and one shared String adapter handles all three. fromJson records in a bit
 * mask which keys appeared and uses that mask to choose between two constructors. toJson always
 * writes all three keys in a fixed order. The reflective constructor is looked up only when a key
 * is missing, and it is then kept in constructorRef for later calls.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockItemResponse_ContextInfoDataJsonAdapter(moshi: Moshi) : JsonAdapter<BlockItemResponse.ContextInfoData>() {

    @Volatile
    private var constructorRef: Constructor<BlockItemResponse.ContextInfoData>? = null

    /**
     * selectName returns the position of a name in this list, so 0, 1 and 2 must stay in step with
     * the when branches below.
     */
    private val options = JsonReader.Options.of("id", "title", "title_toggle_off")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): BlockItemResponse.ContextInfoData {
        var id: String? = null
        var title: String? = null
        var titleToggleOff: String? = null
        // Each cleared bit marks a field that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Bit 0 stands for the first constructor parameter. A repeated key clears the
                    // bit again with no further effect, and the later value wins.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    titleToggleOff = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 2 cleared is -8, so this branch runs only when every key was seen.
        // With only id and title present the mask stays at -5, and the set bit 2 makes
        // titleToggleOff take its default.
        if (mask0 == -8) {
            return BlockItemResponse.ContextInfoData(
                id,
                title,
                titleToggleOff
            )
        }
        // Some fields are missing: use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<BlockItemResponse.ContextInfoData> = this.constructorRef
            ?: BlockItemResponse.ContextInfoData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(id, title, titleToggleOff, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BlockItemResponse.ContextInfoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("title_toggle_off")
        stringAdapter.toJson(writer, value_.titleToggleOff)
        writer.endObject()
    }

    /**
     * 55 is the exact length of the result: 21 for the prefix, 33 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("BlockItemResponse.ContextInfoData").append(')')
    }
}
