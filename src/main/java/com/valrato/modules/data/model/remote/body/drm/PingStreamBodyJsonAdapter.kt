/*
 * Converts PingStreamBody to and from a JSON object keyed session and last_session. fromJson
 * clears one bit of mask0 for each key it reads. When both keys arrive it builds the object
 * directly; otherwise it passes the mask to a reflectively found constructor that fills the
 * missing fields with their defaults. One string adapter serves both fields, and the reflective
 * constructor is cached in constructorRef after its first lookup.
 */
package com.valrato.modules.data.model.remote.body.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PingStreamBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PingStreamBody>() {
    /**
     * The order of these names fixes the indices 0 and 1 used by the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("session", "last_session")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "session")

    @Volatile
    private var constructorRef: Constructor<PingStreamBody>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append(
                "PingStreamBody"
            ).append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PingStreamBody {
        reader.beginObject()
        var session: String? = null
        var lastSession: String? = null
        // Bit 0 tracks session and bit 1 tracks lastSession; a bit that is still set means that
        // field was not read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields never
                    // make parsing fail.
                    reader.skipValue()
                }

                0 -> {
                    session = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session",
                        "session", reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    lastSession = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastSession",
                        "last_session", reader)
                    // Example: if only last_session is present, -1 and -3 gives -3, so bit 0 stays
                    // set and session takes its default.
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // -4 has both low bits cleared, meaning both keys were read with non-null values.
        if (mask0 == -4) {
            return PingStreamBody(
                session = session!!,
                lastSession = lastSession!!
            )
        } else {
            @Suppress("DEPRECATION")
            val constructor = this.constructorRef ?: PingStreamBody::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter that sets this constructor apart from
            // the primary one.
            return constructor.newInstance(
                session,
                lastSession,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: PingStreamBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both fields are written every time, even when they hold their default values.
        writer.beginObject()
        writer.name("session")
        stringAdapter.toJson(writer, value.session)
        writer.name("last_session")
        stringAdapter.toJson(writer, value.lastSession)
        writer.endObject()
    }
}
