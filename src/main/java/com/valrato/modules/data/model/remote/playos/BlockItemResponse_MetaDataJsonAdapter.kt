/*
 * Reads and writes BlockItemResponse.MetaData from a JSON object with the keys name, block_style,
 * type and btn_info. The three string keys share one String adapter, while btn_info goes to a
 * separate adapter for the nested BlockItemResponse.BtnInfo. fromJson tracks the keys it has seen
 * in a bit mask and uses it to choose between the direct constructor and a cached reflective one
 * that applies defaults. toJson writes all four keys in the same fixed order.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockItemResponse_MetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<BlockItemResponse.MetaData>() {

    @Volatile
    private var constructorRef: Constructor<BlockItemResponse.MetaData>? = null

    private val options = JsonReader.Options.of("name", "block_style", "type", "btn_info")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Its result is stored without a null check, so whatever it returns for btn_info, null
     * included, goes straight to the constructor.
     */
    private val btnInfoAdapter: JsonAdapter<BlockItemResponse.BtnInfo?> = moshi.adapter(BlockItemResponse.BtnInfo::class.java, emptySet(), "btnInfo")

    override fun fromJson(reader: JsonReader): BlockItemResponse.MetaData {
        var mask0 = -1
        var name: String? = null
        var blockStyle: String? = null
        var type: String? = null
        var btnInfo: BlockItemResponse.BtnInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    blockStyle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    btnInfo = btnInfoAdapter.fromJson(reader)
                    // Bit 3 stands for the fourth constructor parameter, btnInfo. The bit order
                    // must match the parameter order given to getDeclaredConstructor below.
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 3 cleared is -16. If only name and type arrived, the mask is -6, and
        // its set bits 1 and 3 make blockStyle and btnInfo take their defaults.
        if (mask0 == -16) {
            return BlockItemResponse.MetaData(
                name,
                blockStyle,
                type,
                btnInfo
            )
        }
        // Some fields are missing: use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<BlockItemResponse.MetaData> = this.constructorRef
            ?: BlockItemResponse.MetaData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                BlockItemResponse.BtnInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the parameter types listed above, ending with the mask and null in
        // the marker slot.
        return localConstructor.newInstance(name, blockStyle, type, btnInfo, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BlockItemResponse.MetaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("block_style")
        stringAdapter.toJson(writer, value_.blockStyle)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("btn_info")
        btnInfoAdapter.toJson(writer, value_.btnInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BlockItemResponse.MetaData").append(')')
    }
}
