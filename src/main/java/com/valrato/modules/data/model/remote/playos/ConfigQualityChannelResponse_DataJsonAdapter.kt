/*
 * Reads and writes ConfigQualityChannelResponse.Data as an object with the single key
 * quality_channel_type. fromJson keeps that key's value if it is present and skips every other
 * key. It then builds the object directly when the key was seen, or through the cached
 * default-argument constructor when it was absent. toJson always writes the one key.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigQualityChannelResponse_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigQualityChannelResponse.Data>() {
    /**
     * This is the only key recognised: selectName yields 0 for it and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quality_channel_type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "qualityChannelType")

    @Volatile
    private var constructorRef: Constructor<ConfigQualityChannelResponse.Data>? = null

    /**
     * Capacity 55 equals the built text's length: 21 + 33 + 1 characters.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ConfigQualityChannelResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigQualityChannelResponse.Data {
        reader.beginObject()
        var qualityChannelType: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    qualityChannelType = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 even for a JSON null; a repeated key simply overwrites the
                    // earlier value.
                    mask0 = mask0 and (0xfffffffe.toInt())
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means the key appeared. Otherwise the mask stays -1, and bit 0 tells the
        // default constructor to use qualityChannelType's declared default.
        if (mask0 == 0xfffffffe.toInt()) {
            return ConfigQualityChannelResponse.Data(qualityChannelType)
        } else {
            val localConstructor: Constructor<ConfigQualityChannelResponse.Data> =
                    this.constructorRef ?:
            ConfigQualityChannelResponse.Data::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The null argument fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(qualityChannelType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigQualityChannelResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quality_channel_type")
        nullableStringAdapter.toJson(writer, value_.qualityChannelType)
        writer.endObject()
    }
}
