/*
 * Reads and writes V3SupportCenterResponse as JSON through Moshi. fromJson matches keys against a
 * fixed option table and hands each value to a string or Data adapter from the shared Moshi
 * instance. It clears one bit of a mask for each key it sees. The mask then decides between the
 * plain constructor and a reflectively found defaults constructor, which is cached in
 * constructorRef. toJson writes the same four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class V3SupportCenterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<V3SupportCenterResponse>() {
    /**
     * The index order here must match the when branches in fromJson: msg 0, error_code 1, status
     * 2, data 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg", "error_code", "status",
            "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "msg")

    private val nullableDataAdapter: JsonAdapter<V3SupportCenterResponse.Data?> =
            moshi.adapter(V3SupportCenterResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<V3SupportCenterResponse>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("V3SupportCenterResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): V3SupportCenterResponse {
        // All bits start set, and bit n is cleared once option n is read, so a key that is present
        // with a JSON null still counts as supplied.
        var _mask = -1
        var msg: String? = null
        var code: String? = null
        var status: String? = null
        var data: V3SupportCenterResponse.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and (0x00000001).inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and (0x00000002).inv()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and (0x00000004).inv()
                }
                3 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    _mask = _mask and (0x00000008).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all four keys are seen, exactly 0xfffffff0 is left. If only msg and data arrived,
        // the mask is 0xfffffff6, and the defaults path runs with the error_code and status bits
        // still set.
        if (_mask == 0xfffffff0.toInt()) {
            return V3SupportCenterResponse(
                    msg = msg,
                    code = code,
                    status = status,
                    data = data
            )
        } else {
            // Kotlin's synthetic constructor takes the mask plus a marker and substitutes the
            // declared default for every parameter whose bit is still set. With the volatile
            // cache, concurrent first calls may each look the constructor up, which only repeats
            // the work.
            val localConstructor: Constructor<V3SupportCenterResponse> =
                    this.constructorRef ?: V3SupportCenterResponse::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            V3SupportCenterResponse.Data::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(msg, code, status, data, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: V3SupportCenterResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)

        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value.code)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)

        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)

        writer.endObject()
    }
}
