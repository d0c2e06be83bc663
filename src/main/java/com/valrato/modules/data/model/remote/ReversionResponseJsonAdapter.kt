/*
 * Converts ReversionResponse to and from JSON with Moshi, using the keys msg, revision and code.
 * fromJson records in a bit mask which keys it saw. It calls the plain constructor only when all
 * three keys were seen; otherwise it uses a cached default-arguments constructor. toJson always
 * writes the three keys in that same order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ReversionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReversionResponse>() {
    /**
     * selectName returns a key's index in this list, so this order must match the 0, 1 and 2
     * branches in fromJson; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg", "revision", "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "msg"
    )

    /**
     * The boxed Integer type lets a JSON null be read into the nullable code field.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "code"
    )

    /**
     * Looked up on the first fromJson call that lacks a key, then reused; volatile, so a
     * constructor stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ReversionResponse>? = null

    /**
     * The capacity 39 is the exact result length: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ReversionResponse").append(')') }

    override fun fromJson(reader: JsonReader): ReversionResponse {
        var msg: String? = null
        var revision: String? = null
        var code: Int? = null
        // One bit per field; a cleared bit means the field was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    msg = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    revision = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    code = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields present: no defaults needed.
        if (mask0 == -8) {
            return ReversionResponse(
                msg = msg,
                revision = revision,
                code = code
            )
        }
        // Missing fields take their default values through the synthetic defaults constructor.
        val localConstructor: Constructor<ReversionResponse> = this.constructorRef
            ?: ReversionResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are the three fields, then the mask that selects which defaults apply,
        // then null for the marker parameter.
        return localConstructor.newInstance(msg, revision, code, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ReversionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are passed to the writer too; whether they appear in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("msg")
        this.nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("revision")
        this.nullableStringAdapter.toJson(writer, value_.revision)
        writer.name("code")
        this.nullableIntAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
