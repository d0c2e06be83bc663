/*
 * Reads and writes UpdateConfigQualityChannelBody as a JSON object with the single key
 * quality_channel_type. fromJson records in a bit mask whether that key appeared. If it did,
 * fromJson calls the primary constructor; if not, it calls a reflectively found constructor that
 * takes the mask. toJson always writes the key, and the reflective constructor is looked up once
 * and then kept in constructorRef.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateConfigQualityChannelBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateConfigQualityChannelBody>() {
    /**
     * The position of each name here is the index that selectName returns and that fromJson
     * branches on; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quality_channel_type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "qualityChannelType")

    /**
     * Volatile, so a constructor cached by one thread is seen by others. Concurrent first calls
     * may each do the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateConfigQualityChannelBody>? = null

    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(")
            append("UpdateConfigQualityChannelBody")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UpdateConfigQualityChannelBody {
        reader.beginObject()
        var qualityChannelType: String? = null
        // All bits set means every parameter still needs its default. Reading the key clears bit
        // 0, so -1 and -2 gives -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to a default. A
                    // repeated key just overwrites the earlier value, and clearing the bit again
                    // changes nothing.
                    qualityChannelType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qualityChannelType", "quality_channel_type", reader)
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // -2 means the key was read with a non-null value, so the !! below cannot fail.
        if (mask0 == -2) {
            return UpdateConfigQualityChannelBody(
                qualityChannelType = qualityChannelType!!
            )
        } else {
            @Suppress("DEPRECATION")
            val constructor = this.constructorRef ?: UpdateConfigQualityChannelBody::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return constructor.newInstance(
                qualityChannelType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: UpdateConfigQualityChannelBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quality_channel_type")
        stringAdapter.toJson(writer, value.qualityChannelType)
        writer.endObject()
    }
}
