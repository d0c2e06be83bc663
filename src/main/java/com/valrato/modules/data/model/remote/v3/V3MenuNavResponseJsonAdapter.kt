/*
 * Converts V3MenuNavResponse to and from JSON with Moshi. It maps the keys msg, error_code, status
 * and data onto the msg, code, status and data properties. Reading stores each value in a local
 * and clears one bit of a mask for each key it sees. The mask then decides between the plain
 * constructor and a reflective default-argument constructor, which is looked up once and cached.
 * Writing emits all four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class V3MenuNavResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<V3MenuNavResponse>() {
    /**
     * The order of the keys here sets the indices that selectName returns, so it must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg", "error_code", "status", "data")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msg")
    private val nullableListOfDataAdapter: JsonAdapter<List<V3MenuNavResponse.Data>?> = moshi.adapter(Types.newParameterizedType(List::class.java, V3MenuNavResponse.Data::class.java), emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<V3MenuNavResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("V3MenuNavResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): V3MenuNavResponse {
        var msg: String? = null
        var code: String? = null
        var status: String? = null
        var data: List<V3MenuNavResponse.Data>? = null
        // The mask starts with every bit set, and bits 0 to 3 track msg, error_code, status and
        // data. A cleared bit means the key appeared, even if its value was a JSON null. A
        // repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    data = nullableListOfDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown keys and their values, including nested ones, are discarded rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff0 only when all four low bits were cleared. For example, JSON
        // with only msg and data leaves 0xfffffff6, so the else branch runs and code and status
        // keep their defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            V3MenuNavResponse(
                msg = msg,
                code = code,
                status = status,
                data = data
            )
        } else {
            // The set bits in the mask tell this constructor which parameters to replace with
            // their declared defaults.
            val localConstructor = this.constructorRef ?: V3MenuNavResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                msg,
                code,
                status,
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: V3MenuNavResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties still pass through name(), so whether they appear in the output depends
        // on the writer's serializeNulls setting.
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("data")
        nullableListOfDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
