/*
 * Reads and writes BlockItemResponse.PopUpInfo. Its JSON keys type, description and title are
 * strings, and its data key holds a list of PopUpBtnInfo stored in the popUpBtnInfo property.
 * fromJson walks the object once and clears one mask bit per known key. It then calls the
 * constructor directly, or, when any key is missing, the cached reflective one that applies
 * defaults. toJson writes the four keys back in the order type, data, description, title.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockItemResponse_PopUpInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BlockItemResponse.PopUpInfo>() {

    @Volatile
    private var constructorRef: Constructor<BlockItemResponse.PopUpInfo>? = null

    /**
     * The JSON key data maps to popUpBtnInfo, not to a property called data, so renaming either
     * side means changing this list and the name written in toJson together.
     */
    private val options = JsonReader.Options.of("type", "data", "description", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * No null check follows its result, unlike the list in ContextInfo, so whatever it returns for
     * data is passed on as is.
     */
    private val popUpBtnInfoListAdapter = moshi.adapter<List<BlockItemResponse.PopUpBtnInfo>?>(Types.newParameterizedType(List::class.java, BlockItemResponse.PopUpBtnInfo::class.java), emptySet(), "popUpBtnInfo")

    override fun fromJson(reader: JsonReader): BlockItemResponse.PopUpInfo {
        var mask0 = -1
        var type: String? = null
        var popUpBtnInfo: List<BlockItemResponse.PopUpBtnInfo>? = null
        var description: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    popUpBtnInfo = popUpBtnInfoListAdapter.fromJson(reader)
                    // Bit 1 stands for the second constructor parameter, which matches List in
                    // getDeclaredConstructor below.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means all four keys were seen. An object with only type and title ends at -10, so
        // bits 1 and 2 give popUpBtnInfo and description their defaults.
        if (mask0 == -16) {
            return BlockItemResponse.PopUpInfo(
                type,
                popUpBtnInfo,
                description,
                title
            )
        }
        // Some fields are missing: use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<BlockItemResponse.PopUpInfo> = this.constructorRef
            ?: BlockItemResponse.PopUpInfo::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(type, popUpBtnInfo, description, title, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BlockItemResponse.PopUpInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        popUpBtnInfoListAdapter.toJson(writer, value_.popUpBtnInfo)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BlockItemResponse.PopUpInfo").append(')')
    }
}
