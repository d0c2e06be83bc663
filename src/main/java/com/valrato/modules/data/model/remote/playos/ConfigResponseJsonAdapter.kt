/*
 * Maps the JSON object with keys code, msg and data to ConfigResponse and back using Moshi. During
 * reading, unknown keys are skipped and each known key clears one bit of a mask. If any bit
 * remains set, construction goes through Kotlin's default-argument constructor, which is reflected
 * once and kept in a volatile field. Writing emits all three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.playos.ConfigResponse.Data
import java.lang.reflect.Constructor

class ConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigResponse>() {
    /**
     * The position in this list is the index that selectName returns: code 0, msg 1, data 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "msg")

    private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java,
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ConfigResponse>? = null

    /**
     * 36 is exactly the built text's length: 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ConfigResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigResponse {
        reader.beginObject()
        var code: Int? = null
        var msg: String? = null
        var data: Data? = null
        // Starts with all bits set; bits 0 to 2 mark code, msg and data as still missing.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so the name and its
                    // value are skipped together.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
            }
        }
        reader.endObject()
        // The mask equals ~0x7 once all three keys were read, including keys whose value was JSON
        // null.
        if (mask0 == 0xfffffff8.toInt()) {
            return ConfigResponse(code, msg, data)
        } else {
            // For example, if only msg arrived the mask is 0xfffffffd, so code and data take their
            // declared defaults. The final null passed to newInstance fills the marker parameter.
            val localConstructor: Constructor<ConfigResponse> =
                    this.constructorRef ?: ConfigResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java,
                Data::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(code, msg, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigResponse?) {
        // Rejects null; null property values are handed to the delegates, and the writer's
        // serializeNulls setting decides whether they are written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
