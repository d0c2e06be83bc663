/*
 * Reads and writes BlockItemResponse.PopUpBtnInfo, a two-key JSON object whose id and title both
 * go through one String adapter. fromJson skips unknown keys and tracks the seen keys in a two-bit
 * mask. If either key is missing, it builds the object through a reflective constructor cached in
 * constructorRef, so the missing key takes its default. toJson always writes both keys.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockItemResponse_PopUpBtnInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BlockItemResponse.PopUpBtnInfo>() {

    @Volatile
    private var constructorRef: Constructor<BlockItemResponse.PopUpBtnInfo>? = null

    private val options = JsonReader.Options.of("id", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): BlockItemResponse.PopUpBtnInfo {
        var id: String? = null
        var title: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4. An object holding only title leaves the mask at -3,
        // so bit 0 makes id use its default.
        if (mask0 == -4) {
            return BlockItemResponse.PopUpBtnInfo(
                id,
                title
            )
        }
        // Some fields are missing: use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<BlockItemResponse.PopUpBtnInfo> = this.constructorRef
            ?: BlockItemResponse.PopUpBtnInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passing mask0 as the int argument is what selects the defaults, and null fills the
        // trailing marker parameter.
        return localConstructor.newInstance(id, title, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BlockItemResponse.PopUpBtnInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * 52 is the exact length of the result: 21 for the prefix, 30 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("BlockItemResponse.PopUpBtnInfo").append(')')
    }
}
