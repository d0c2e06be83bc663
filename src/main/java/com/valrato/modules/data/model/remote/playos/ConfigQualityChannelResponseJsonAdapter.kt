/*
 * Converts the JSON object with keys code, msg and data to and from ConfigQualityChannelResponse
 * with Moshi. fromJson walks the object once, hands each recognised value to a delegate adapter
 * for its type, and records in a bit mask which keys appeared. That mask then picks between the
 * plain constructor and Kotlin's default-argument constructor. The default-argument constructor is
 * found by reflection once and then cached. toJson writes the same three keys in a fixed order
 * through the same delegates.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.playos.ConfigQualityChannelResponse.Data
import java.lang.reflect.Constructor

class ConfigQualityChannelResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigQualityChannelResponse>() {
    /**
     * Key order fixes the indices that selectName returns: 0 for code, 1 for msg and 2 for data;
     * any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "msg")

    private val nullableDataAdapter: JsonAdapter<Data?> =
            moshi.adapter(Data::class.java, emptySet(), "data")

    /**
     * Caches the default-argument constructor after its first lookup. Concurrent first calls may
     * each look it up and store it, and any stored reference can be used.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigQualityChannelResponse>? = null

    /**
     * Capacity 50 matches the length of the built text: 21 characters of prefix, 28 of type name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ConfigQualityChannelResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigQualityChannelResponse {
        reader.beginObject()
        var code: Int? = null
        var msg: String? = null
        var data: Data? = null
        // Bit i stays set while key i is absent; -1 starts with every bit set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value must be skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    // Clearing the bit happens even when the JSON value is null, so an explicit
                    // null overrides the property's default. A repeated key overwrites the earlier
                    // value.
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
        // The mask equals ~0x7 only when all three keys were seen, so every constructor argument
        // is known.
        if (mask0 == 0xfffffff8.toInt()) {
            return ConfigQualityChannelResponse(code, msg, data)
        } else {
            // Set bits tell Kotlin's default constructor which parameters take their declared
            // defaults. For example, with only code and data present the mask is 0xfffffffa, and
            // msg gets its default.
            val localConstructor: Constructor<ConfigQualityChannelResponse> =
                    this.constructorRef ?:
            ConfigQualityChannelResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, Data::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(code, msg, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigQualityChannelResponse?) {
        // Only non-null values are accepted. Whether null fields appear in the output depends on
        // the writer's serializeNulls setting.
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
