/*
 * Moshi adapter for BlockItemResponse that maps the keys code, msg, data and meta onto the code,
 * message, data and meta properties. data is read as a list of BlockItem and meta as
 * BlockItemResponse.MetaData, each through its own delegate. fromJson records each known key in a
 * four-bit mask, then builds the result with the plain constructor when all four keys appeared.
 * Otherwise it uses a cached reflective constructor that fills in defaults for the rest. toJson
 * writes the four keys in a fixed order and hands each value to its delegate.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.playos.BlockItem
import java.lang.reflect.Constructor

class BlockItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlockItemResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data", "meta")

    /**
     * The boxed Integer type lets a JSON null be read into code instead of failing as a primitive
     * would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    /**
     * The parameterized List type makes Moshi choose an element adapter for BlockItem rather than
     * reading untyped values.
     */
    private val nullableListOfBlockItemAdapter: JsonAdapter<List<BlockItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BlockItem::class.java), emptySet(), "data")

    private val nullableMetaDataAdapter: JsonAdapter<BlockItemResponse.MetaData?> =
            moshi.adapter(BlockItemResponse.MetaData::class.java, emptySet(), "meta")

    @Volatile
    private var constructorRef: Constructor<BlockItemResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BlockItemResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BlockItemResponse {
        var code: Int? = null
        var message: String? = null
        var data: List<BlockItem>? = null
        var meta: BlockItemResponse.MetaData? = null
        // Bits 0 to 3 stand for code, msg, data and meta, in options order.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()

                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()

                }
                2 -> {
                    data = nullableListOfBlockItemAdapter.fromJson(reader)
                    mask = mask and 4.inv()

                }
                3 -> {
                    meta = nullableMetaDataAdapter.fromJson(reader)
                    mask = mask and 8.inv()

                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared. With only code and data present the mask is -1
        // & ~1 & ~4 = -6, so bits 1 and 3 stay set and message and meta fall back to their
        // defaults.
        if (mask == -16) {
            return BlockItemResponse(code, message, data, meta)
        } else {
            // Fields missing from the JSON take their defaults through the synthetic constructor.
            val localConstructor: Constructor<BlockItemResponse> = this.constructorRef ?: BlockItemResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, List::class.java,
                    BlockItemResponse.MetaData::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(code, message, data, meta, mask, null)
        }

    }

    override fun toJson(writer: JsonWriter, value_: BlockItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        // The key written here is msg while the property is message, which mirrors the mapping in
        // fromJson.
        this.nullableIntAdapter.toJson(writer, value_.code)
        writer.name("msg")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        this.nullableListOfBlockItemAdapter.toJson(writer, value_.data)
        writer.name("meta")
        this.nullableMetaDataAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
