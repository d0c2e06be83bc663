/*
 * Moshi adapter for BlockItemResponse.BtnInfo that reads and writes seven keys. action, title,
 * icon and refetch_delay are strings, popup_info is a PopUpInfo, and context_info and
 * navigator_info are both ContextInfo read through one shared delegate. fromJson clears one bit of
 * a seven-bit mask for each key it sees and skips any other key. When the object ends, it uses the
 * plain constructor only if all seven keys appeared; otherwise a cached reflective constructor
 * receives the mask so the missing properties get their defaults. toJson emits the keys in the
 * same order as the options list.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockItemResponse_BtnInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlockItemResponse.BtnInfo>() {
    /**
     * Each name's index is both its branch number in fromJson and its mask bit, 2 to the power of
     * the index. Reordering the names without the branches would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "title", "popup_info", "icon", "refetch_delay", "context_info", "navigator_info")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "action")

    private val nullablePopUpInfoAdapter: JsonAdapter<BlockItemResponse.PopUpInfo?> =
        moshi.adapter(BlockItemResponse.PopUpInfo::class.java, emptySet(),
            "popUpInfo")

    /**
     * This delegate is shared by context_info and navigator_info because both hold the same type.
     */
    private val nullableContextInfoAdapter:
            JsonAdapter<BlockItemResponse.ContextInfo?> =
        moshi.adapter(BlockItemResponse.ContextInfo::class.java, emptySet(),
            "contextInfo")

    @Volatile
    private var constructorRef: Constructor<BlockItemResponse.BtnInfo>? = null

    /**
     * 47 is the exact length of the result: 21 characters of prefix, 25 of class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BlockItemResponse.BtnInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): BlockItemResponse.BtnInfo {
        var action: String? = null
        var title: String? = null
        var popUpInfo: BlockItemResponse.PopUpInfo? = null
        var icon: String? = null
        // This local is filled from the refetch_delay key and is passed to the refetchDelay
        // property by position.
        var reFetchDelay: String? = null
        var contextInfo: BlockItemResponse.ContextInfo? = null
        var navigatorInfo: BlockItemResponse.ContextInfo? = null
        // Bits 0 to 6 follow the options order, from action up to navigator_info.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping keeps unknown keys, including nested objects, from failing the
                    // parse.
                    reader.skipValue()
                }
                0 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    popUpInfo = nullablePopUpInfoAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    reFetchDelay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    contextInfo = nullableContextInfoAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    navigatorInfo = nullableContextInfoAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with bits 0 to 6 cleared. With only action and title the mask is -1 & ~1 & ~2
        // = -4, so bits 2 to 6 stay set and popUpInfo, icon, reFetchDelay, contextInfo and
        // navigatorInfo take their defaults. A key given as JSON null still clears its bit and
        // passes null.
        if (mask == -128) {
            return BlockItemResponse.BtnInfo(action, title, popUpInfo, icon, reFetchDelay,
                    contextInfo, navigatorInfo)
        } else {
            // Fields missing from the JSON take their defaults through the synthetic constructor.
            val localConstructor: Constructor<BlockItemResponse.BtnInfo> = this.constructorRef ?: BlockItemResponse.BtnInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, BlockItemResponse.PopUpInfo::class.java,
                    String::class.java, String::class.java, BlockItemResponse.ContextInfo::class.java,
                    BlockItemResponse.ContextInfo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The arguments keep the order of the lookup above. The mask goes after the seven
            // values and null goes in the marker slot.
            return localConstructor.newInstance(action, title, popUpInfo, icon, reFetchDelay,
                    contextInfo, navigatorInfo, mask, null)
        }

    }

    override fun toJson(writer: JsonWriter, value_: BlockItemResponse.BtnInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("action")
        this.nullableStringAdapter.toJson(writer, value_.action)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("popup_info")
        this.nullablePopUpInfoAdapter.toJson(writer, value_.popUpInfo)
        writer.name("icon")
        this.nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("refetch_delay")
        // Both the property refetchDelay and the fromJson local reFetchDelay map to the same
        // refetch_delay key.
        this.nullableStringAdapter.toJson(writer, value_.refetchDelay)
        writer.name("context_info")
        this.nullableContextInfoAdapter.toJson(writer, value_.contextInfo)
        writer.name("navigator_info")
        this.nullableContextInfoAdapter.toJson(writer, value_.navigatorInfo)
        writer.endObject()
    }
}
