/*
 * Reads and writes BlockItemResponse.ContextInfo, whose only JSON key is data, a list whose
 * elements go to the adapter Moshi supplies for ContextInfoData. fromJson rejects an explicit null
 * for data but lets the key be absent, and in that case the constructor with defaults fills it in.
 * toJson always writes the key.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockItemResponse_ContextInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BlockItemResponse.ContextInfo>() {

    @Volatile
    private var constructorRef: Constructor<BlockItemResponse.ContextInfo>? = null

    private val options = JsonReader.Options.of("data")

    private val contextInfoDataListAdapter = moshi.adapter<List<BlockItemResponse.ContextInfoData>>(Types.newParameterizedType(List::class.java, BlockItemResponse.ContextInfoData::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): BlockItemResponse.ContextInfo {
        var data: List<BlockItemResponse.ContextInfoData>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails with an error naming both the property and the JSON
                    // key, so data is never null once the mask changes.
                    data = contextInfoDataListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                    // With a single field the mask is set directly: -2 is -1 with bit 0 cleared.
                    mask0 = -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return BlockItemResponse.ContextInfo(
                data = data!!
            )
        }
        // "data" is missing: use the synthetic constructor so its default applies.
        val localConstructor: Constructor<BlockItemResponse.ContextInfo> = this.constructorRef
            ?: BlockItemResponse.ContextInfo::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // This point is reached only when data was absent, so data is null and mask0 is still -1,
        // which tells the constructor to use the default for data.
        return localConstructor.newInstance(data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BlockItemResponse.ContextInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        contextInfoDataListAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("BlockItemResponse.ContextInfo").append(')')
    }
}
