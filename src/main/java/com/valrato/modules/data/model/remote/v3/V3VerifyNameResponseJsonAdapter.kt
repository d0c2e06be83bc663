/*
 * Converts V3VerifyNameResponse to and from a JSON object with keys msg, error_code and status,
 * the middle one stored as code. fromJson reads all three values through one nullable string
 * adapter and tracks in mask0 which keys appeared. If all three did, the data class constructor is
 * called directly. Otherwise a cached constructor that takes the mask lets absent fields keep
 * their declared defaults instead of becoming null.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class V3VerifyNameResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<V3VerifyNameResponse>() {
    /**
     * The index order msg, error_code, status must match the when cases below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg", "error_code", "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "msg")

    /**
     * Cached after the first object read with a key missing; it is volatile so other threads see
     * the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<V3VerifyNameResponse>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("V3VerifyNameResponse").append(')') }

    override fun fromJson(reader: JsonReader): V3VerifyNameResponse {
        var msg: String? = null
        var code: String? = null
        var status: String? = null
        reader.beginObject()
        // Each field read clears its bit; any bit left set means that field takes its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe equals clearing bit 0, and the next two cases clear bits 1 and 2
                    // in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null clears the bit too, so code stays null instead of taking
                    // its default.
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Keys outside options are consumed and discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: {"msg":"x","status":null} leaves mask0 at 0xfffffffa, not 0xfffffff8, so
        // the reflective branch runs; code takes its default while status stays null.
        if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return V3VerifyNameResponse(
                    msg = msg,
                    code = code,
                    status = status
            )
        } else {
            // The looked-up constructor takes the three strings, the int mask and a marker
            // parameter, which newInstance passes as null.
            val localConstructor: Constructor<V3VerifyNameResponse> = this.constructorRef ?:
                    V3VerifyNameResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(
                    msg,
                    code,
                    status,
                    mask0,
                    null
            )
        }
    }

    /**
     * Rejects null rather than writing it, so nullSafe() is needed for nullable values. Keys are
     * written in the same order they are read.
     */
    override fun toJson(writer: JsonWriter, value_: V3VerifyNameResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
