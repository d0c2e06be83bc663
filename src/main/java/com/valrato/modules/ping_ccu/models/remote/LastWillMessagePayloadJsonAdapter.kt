/*
 * Reads and writes LastWillMessagePayload as a JSON object with a single msg key. fromJson uses a
 * bit mask to record whether msg was seen. If it was, the normal constructor is called; otherwise
 * the Kotlin default-argument constructor is called through reflection so that message takes its
 * default.
 */
package com.valrato.modules.ping_ccu.models.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LastWillMessagePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<LastWillMessagePayload>() {

    private val options: JsonReader.Options = JsonReader.Options.of("msg")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Cached default-argument constructor. It is volatile so that a lookup made on one thread is
     * seen by the others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LastWillMessagePayload>? = null

    override fun fromJson(reader: JsonReader): LastWillMessagePayload {
        var message: String? = null
        // With all bits set, every defaulted parameter still takes its default; bit 0 stands for
        // message.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for msg throws here instead of falling back to the
                    // default.
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "msg", reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffe is -1 with bit 0 cleared, which means msg was read, so no default is needed.
        if (mask == 0xfffffffe.toInt()) return LastWillMessagePayload(message = message!!)

        val localConstructor = constructorRef
            ?: LastWillMessagePayload::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

        return localConstructor.newInstance(message, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: LastWillMessagePayload?) {
        // A null payload throws, so callers that need null support must wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("msg")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LastWillMessagePayload)"
    }
}
